/*
 * Lists NextWorkFlowStatusPojo entries as spinnervalue rows, each showing the next workflow status
 * text. The caller's list is held directly, so getCount and getItem reflect it as it changes. Rows
 * are recycled through a ViewHolder saved as the view's tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.commons.pojo.NextWorkFlowStatusPojo;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class ChangeToAppStatusAdapter extends BaseAdapter {
	private List<NextWorkFlowStatusPojo> data;
	private Context context;
	private ViewHolder holder;
	private LayoutInflater inflater;

	public ChangeToAppStatusAdapter(Context context, List<NextWorkFlowStatusPojo> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final NextWorkFlowStatusPojo currentItem = (NextWorkFlowStatusPojo) getItem(position);
		// A holder is built on every call, but recycled rows replace it with the one stored in
		// their tag.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating against the parent without attaching gives the row the parent's layout
			// parameters, while the adapter view attaches the row itself.
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry leaves whatever text a recycled row already shows.
		if (currentItem != null) {
			holder.value.setText(currentItem.getNextWorkFlowStatus());
			
		}
		return convertView;
	}

	private class ViewHolder {
		TextView value;
	}

	public int getCount() {
		return this.data.size();
	}

	public NextWorkFlowStatusPojo getItem(int position) {
		return this.data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	
	
	
}
