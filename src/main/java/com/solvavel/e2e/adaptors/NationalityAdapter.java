/*
 * Supplies Nationality names to a spinner-style view, one text row per element of the held list.
 * getView inflates the row layout only when no recycled view is given and caches its text view in
 * a ViewHolder kept as the row tag. remove deletes an element under a lock and then tells
 * observers that the data changed.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Nationality;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class NationalityAdapter extends BaseAdapter{

	private List<Nationality> data;
	/**
	 * Obtained from the system service on the first inflation rather than in the constructor.
	 */
	private LayoutInflater inflater; 
	private Context context;
	/**
	 * Shared by all getView calls; each call replaces it, so it only holds the holder for the
	 * latest row.
	 */
	private ViewHolder holder;
	private final Object mLock = new Object();
	private boolean mNotifyOnChange = true;
	public NationalityAdapter(Context context,List<Nationality> data){
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return this.data.size();
		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Nationality getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads the list directly; a position outside 0 to size minus 1 throws.
		Nationality refrence = data.get(position);
	    holder = new ViewHolder();

		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with false uses the parent for layout params without attaching the
			// row; the adapter view adds it itself.
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		if(refrence != null){
			holder.value.setText(refrence.getName());
		}
		
		return convertView;
	}
	
	public void remove(GenericSpinnerData object) {
        // The lock covers only the removal; getView and getCount read the list without it.
        synchronized (mLock) {
            if (data != null) {
            	this.data.remove(object);
            } else {
            	data.remove(object);
            }
        }
        // The notification happens after the lock is released; mNotifyOnChange starts as true.
        if (mNotifyOnChange) notifyDataSetChanged();
    }

	private class ViewHolder {
		TextView value;
	}

}
