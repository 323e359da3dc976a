package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ensource_lasco.R;

import java.util.List;

/**
 * Spinner adapter for the customer types, shown in the spinnervalue layout. The first entry is
 * the "-- Customer Type --" prompt the caller puts in front. The item id is the position.
 */
public class CustomerTypeSpinnerAdapter extends BaseAdapter {

	private Context context;
	private List<String> data;

	public CustomerTypeSpinnerAdapter(Context context, List<String> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public String getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.spinnervalue, parent, false);
		}
		((TextView) convertView.findViewById(R.id.spinnerValue)).setText(data.get(position));
		return convertView;
	}
}
