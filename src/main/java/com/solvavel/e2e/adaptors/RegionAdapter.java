/*
 * Supplies Region names to a spinner through the spinnervalue layout and a ViewHolder kept in each
 * row's tag. remove drops an entry from the backing list under a lock and then refreshes the view.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Region;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class RegionAdapter extends BaseAdapter{

	/**
	 * Guards changes made to data through remove.
	 */
	private final Object mLock = new Object();
	private class ViewHolder
	{
		TextView value;
	}
	/**
	 * Starts true and nothing here changes it, so every remove notifies.
	 */
	private boolean mNotifyOnChange = true;

	private LayoutInflater inflater ;
	private Context context ;
	private ViewHolder holder;
	private List<Region> data;


	public RegionAdapter(Context context,List<Region> data) {

		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Region getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Region namevalue =  data.get(position);
		holder = new ViewHolder();

		if (convertView == null) {

			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent,false);

			holder.value = (TextView)convertView.findViewById(R.id.spinnerValue);

			convertView.setTag(holder);

		}
		else {

			holder = (ViewHolder)convertView.getTag();
		}

		if(namevalue!=null){
			holder.value.setText(namevalue.getName());
		}
		return convertView;
	}
	
	/**
	 * List.remove matches by equals, so the list shrinks only when an element equals the given
	 * GenericSpinnerData; when none does, the list stays the same but the view is still notified.
	 * The caller's list object is the one changed.
	 */
	public void remove(GenericSpinnerData data) {
		synchronized (mLock) {
			if (this.data != null) {
				this.data.remove(data);
			} else {
				this.data.remove(data);
			}
		}
		// Runs after the lock is released, so observers do not run while holding it.
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

}
