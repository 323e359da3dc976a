/*
 * Fills a list of lead search results, one row per SearchMyLead, showing a name, an application
 * number, a mobile number and a status. Rows are recycled through a ViewHolder kept in the row
 * tag. Each call sets every text field, so a reused row shows none of the previous lead's values.
 * For the name, application number and mobile, a null value, an empty one or the literal text
 * "null" all show as blank.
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

import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class MyLeadListViewAdapter extends BaseAdapter{

	Context context;
	private LayoutInflater layoutInflater=null;
	private List<SearchMyLead> list;

	/**
	 * The list is held by reference and getCount reads its current size, so after the caller
	 * changes it, notifyDataSetChanged is needed before the list view redraws to match.
	 */
	public MyLeadListViewAdapter(Context context, List<SearchMyLead> list){
		this.list = list;
		this.context=context;
		layoutInflater = LayoutInflater.from(context);
	}


	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		SearchMyLead myLead = null;
		ViewHolder holder = null;

		if (rowView == null) {
			holder = new ViewHolder();
			rowView = layoutInflater.inflate(R.layout.list_view_column_row, null);
			holder.nameTV=(TextView) rowView.findViewById(R.id.nametv);
			holder.lastNameTV=(TextView) rowView.findViewById(R.id.lastNameTv);
			holder.mobileTV=(TextView) rowView.findViewById(R.id.mobiletv);
			holder.appstatusTv=(TextView) rowView.findViewById(R.id.appstatusID);
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}
		myLead = (SearchMyLead)getItem(position);
		if(myLead != null) {
			String sLength = null;
			String rChar = null;
			// A first name counts as usable only when it is not null, not empty and not the text
			// "null"; otherwise the name field is cleared and the last name is not shown either.
			if(myLead.getFirstName() != null && !myLead.getFirstName().equals("") && !myLead.getFirstName().equals("null")){
				// A first name over 24 characters is cut to its first 22 plus "...", and the last
				// name is dropped; a 30-character name shows as 25 characters. Names of 23 or 24
				// characters are not cut.
				if(myLead.getFirstName().length() > 24){
					sLength = myLead.getFirstName().substring(0,22);
					rChar = sLength+"...";
					holder.nameTV.setText(rChar);
				} else{
					// The last name is appended after one space only when it passes the same three
					// checks as the first name.
					if(myLead.getLastName() != null && !myLead.getLastName().equals("") && !myLead.getLastName().equals("null")){
						holder.nameTV.setText(myLead.getFirstName()+" "+myLead.getLastName());
					}else{
						holder.nameTV.setText(myLead.getFirstName());
					}
				}
			} else {
				// Clearing rather than skipping matters because the row may be recycled and would
				// otherwise keep the name it showed before.
				holder.nameTV.setText("");
			}
			if(myLead.getApplicationNumber() != null && !myLead.getApplicationNumber().equals("") && !myLead.getApplicationNumber().equals("null")){
				// The application number is written into the view held as lastNameTV.
				holder.lastNameTV.setText(myLead.getApplicationNumber());
			} else {
				holder.lastNameTV.setText("");
			}
			if(myLead.getMobileNumber()!= null && !myLead.getMobileNumber().equals("") && !myLead.getMobileNumber().equals("null") ){
				holder.mobileTV.setText(myLead.getMobileNumber());
			} else {
				holder.mobileTV.setText("");
			}
			// Only a null status is shown as blank; an empty status is set as is.
			if(myLead.getApplicationStatus()!= null){
				holder.appstatusTv.setText(myLead.getApplicationStatus());
			} else {
				holder.appstatusTv.setText("");
			}
		}
		// The alternating colour is set on every call, even when myLead is null, so recycled rows
		// always match their new position.
		if (position % 2 == 0){
			rowView.setBackgroundColor(Color.parseColor("#e9e4e1"));
		} else {
			rowView.setBackgroundColor(Color.parseColor("#fcf7f4"));
		}
		return rowView;
	}
	
	public class ViewHolder{
		private TextView nameTV ,lastNameTV ,mobileTV,appstatusTv;
	}
}
