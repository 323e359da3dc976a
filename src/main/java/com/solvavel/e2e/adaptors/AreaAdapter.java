/*
 * Adapts a list of Area objects for a spinner-style view, with one spinnervalue row per item
 * showing the area's description. The adapter holds the caller's list itself, so the count and the
 * items track that list. remove edits the list in place and then refreshes the attached views.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class AreaAdapter extends BaseAdapter {
	private List<Area> data;
	private Context context;
	private ViewHolder holder;
	private LayoutInflater inflater;
	private boolean mNotifyOnChange = true;
	private final Object mLock = new Object();

	public AreaAdapter(Context context, List<Area> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final Area currentItem = (Area) getItem(position);
		// A new holder is built on every call, but it is replaced by the tagged holder when the
		// row is recycled.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating against the parent without attaching gives the row the parent's layout
			// parameters.
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (currentItem != null) {
			holder.value.setText(currentItem.getDescription());
		}
		return convertView;
	}

	private class ViewHolder {
		TextView value;
	}

	public int getCount() {
		return this.data.size();
	}

	public Area getItem(int position) {
		return this.data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	
	/**
	 * List.remove matches by equals, so an Area is removed only if it equals the given
	 * GenericSpinnerData. mNotifyOnChange is never changed in this class, so removal is always
	 * followed by a refresh.
	 */
	public void remove(GenericSpinnerData object) {
		synchronized (mLock) {
			if (this.data != null) {
				data.remove(object);
			} else {
				data.remove(object);
			}
		}
		if (mNotifyOnChange)
			notifyDataSetChanged();
	}

}
