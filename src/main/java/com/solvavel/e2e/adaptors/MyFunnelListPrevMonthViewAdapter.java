/*
 * Feeds a list view with one row per LastMonthDetail, showing its application status beside two
 * counts. getView reuses a recycled row when the list hands one back. It finds the three text
 * views only once per inflated row and keeps them in a ViewHolder stored as the row's tag, then
 * fills them and sets a background that alternates by position.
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

import com.solvavel.e2e.pojo.LastMonthDetail;
import com.solvavel.ensource_lasco.R;

public class MyFunnelListPrevMonthViewAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater layoutInflater=null;
	private LastMonthDetail[] list;

	/**
	 * The array is held by reference, not copied, so changes the caller makes to its elements show
	 * on the next redraw; getCount reads its length every time.
	 */
	public MyFunnelListPrevMonthViewAdapter(Context context, LastMonthDetail[] list){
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

		// Ids are plain positions, so an id follows the slot, not the element, if the array
		// contents move.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		LastMonthDetail relationship = null;
		ViewHolder holder = null;

		// The tag is set only on rows inflated here, so a recycled row is taken to have been built
		// by this adapter and to carry a ViewHolder.
		if (rowView == null) {

			holder = new ViewHolder();
			rowView = layoutInflater.inflate(R.layout.list_view_prevmonth_column_row, null);
			holder.grpWorkFlowsTV=(TextView) rowView.findViewById(R.id.grpworkflows);
			holder.noofcasesCurrentMonth=(TextView) rowView.findViewById(R.id.noofcasescurrentmonth);
			holder.noofcasesPreviousMonth=(TextView) rowView.findViewById(R.id.noofcasespreviousmonth);
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}
		relationship = (LastMonthDetail)getItem(position);
		// For a null element the three texts are left as they are; only the background below is
		// set.
		if(relationship != null) {
			holder.grpWorkFlowsTV.setText(relationship.getApplicationStatus());
			holder.noofcasesCurrentMonth.setText(relationship.getCurrentLeadCount());
			holder.noofcasesPreviousMonth.setText(relationship.getLastLeadCount());
        }
		// The colour is set on every call because a recycled row keeps whatever colour it last
		// had; positions 0 and 2 get the first colour, 1 and 3 the second.
		if (position % 2 == 0){
			rowView.setBackgroundColor(Color.parseColor("#e9e4e1"));
		} else {
			rowView.setBackgroundColor(Color.parseColor("#fcf7f4"));
		}
		return rowView;
	}

	public class ViewHolder {
		private TextView grpWorkFlowsTV, noofcasesCurrentMonth, noofcasesPreviousMonth;
	}
}
