/*
 * Feeds a list view with one row per CurrentMonthDetail, pairing its application status with its
 * lead count. Rows are inflated only when the list offers none to recycle. Their two text views
 * are looked up once and cached in a ViewHolder kept as the row tag, and each call refills the
 * texts and sets a background that alternates with the position.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.CurrentMonthDetail;
import com.solvavel.ensource_lasco.R;

public class MyFunnelListViewAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater=null;
	Context context;

	private CurrentMonthDetail[] list;

	/**
	 * The array is kept by reference; getCount and getItem read it directly, so its length at draw
	 * time decides how many rows are asked for.
	 */
	public MyFunnelListViewAdapter(Context context, CurrentMonthDetail[] list){
		this.list = list;
		this.context=context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.length;
	}

	@Override
	public Object getItem(int position) {
		return list[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		CurrentMonthDetail currentMonthDetail = null;
		ViewHolder holder = null;

		// Only rows inflated here get a ViewHolder tag, which the recycled branch casts back
		// without checking.
		if (rowView == null) {
			holder = new ViewHolder();
			rowView = layoutInflater.inflate(R.layout.myfunnel_list_view_column_row, null);
			holder.grpWorkFlows=(TextView) rowView.findViewById(R.id.grpworkflows);
			holder.noOfCases=(TextView) rowView.findViewById(R.id.noofcases);
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag(); 
		}
		currentMonthDetail = (CurrentMonthDetail)getItem(position);
		// A null element skips both setText calls, so only the background is updated for that row.
		if(currentMonthDetail != null) {
			holder.grpWorkFlows.setText(currentMonthDetail.getApplicationStatus());
			holder.noOfCases.setText(currentMonthDetail.getLeadCount());
		}
		// Even positions take the first colour and odd positions the second; it is reapplied every
		// call because recycled rows carry their old colour.
		if (position % 2 == 0){
			rowView.setBackgroundColor(Color.parseColor("#e9e4e1"));
		} else {
			rowView.setBackgroundColor(Color.parseColor("#fcf7f4"));
		}
		return rowView;
	}

	/**
	 * Holds the looked-up text views so a recycled row needs no further findViewById calls.
	 */
	public class ViewHolder {
		private TextView grpWorkFlows,noOfCases;
	}
}
