/*
 * Binds RecentUpdate items to rows showing a lead's first name and product with phone and map
 * icons, in alternating background colors. Rows are inflated once and reused through a ViewHolder
 * kept in the view's tag. Touches on both icons go to the context, which must be a
 * MyLeadsRecentUpdatesActivity because the adapter casts it to one.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.activity.MyLeadsRecentUpdatesActivity;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class RecentUpdatesAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private List<RecentUpdate> list;
	/**
	 * Used for inflation and also as the touch listener for the icons.
	 */
	Context context;

	public RecentUpdatesAdapter(Context context, List<RecentUpdate> list) {
		super();
		this.list = list;
		this.context = context;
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

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null root the row is unattached and the layout_ attributes on its root in XML
			// are not applied.
			convertView = layoutInflater.inflate(R.layout.recent_updates_row,
					null);
			holder.leadNameTV = (TextView) convertView
					.findViewById(R.id.leadNameTV);
			holder.productNameTV = (TextView) convertView
					.findViewById(R.id.productNameTV);
			holder.phoneIV = (ImageView) convertView.findViewById(R.id.phoneIV);
			holder.mapIV = (ImageView) convertView.findViewById(R.id.mapIV);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RecentUpdate recentUpdateObj = (RecentUpdate) getItem(position);
		if (recentUpdateObj != null) {

			// Text is set only when the value is non-null, non-empty and not the literal string
			// "null". Otherwise the name is cleared.
			if((recentUpdateObj.getFirstName()!=null && !recentUpdateObj
					.getFirstName().equals(""))&&(!recentUpdateObj
							.getFirstName().equals("null"))){
			holder.leadNameTV.setText(recentUpdateObj.getFirstName());
			} else {
			holder.leadNameTV.setText("");
			}
			// Same rule as the name: missing, empty or "null" products clear the text.
			if((recentUpdateObj.getProduct()!=null && !recentUpdateObj
					.getProduct().equals(""))&&(!recentUpdateObj
							.getProduct().equals("null"))){
			holder.productNameTV.setText(recentUpdateObj.getProduct());
			} else {
			holder.productNameTV.setText("");
			}
			// Looks the icons up again on each bind, replacing the cached references with the same
			// views of this row.
			holder.phoneIV = (ImageView) convertView.findViewById(R.id.phoneIV);
			holder.mapIV = (ImageView) convertView.findViewById(R.id.mapIV);
		}
		// Even positions get the first color; it is set each time because recycled rows keep their
		// previous background.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(Color.parseColor("#e9e4e1"));
		} else {
			convertView.setBackgroundColor(Color.parseColor("#fcf7f4"));
		}
		// Listeners are set on every bind, replacing those from the row's earlier item; a context
		// of any other type throws ClassCastException here.
		holder.mapIV.setOnTouchListener((MyLeadsRecentUpdatesActivity)context);
		holder.phoneIV.setOnTouchListener((MyLeadsRecentUpdatesActivity) context);
		return convertView;
	}

	public class ViewHolder {
		private TextView leadNameTV;
		private TextView productNameTV;
		private ImageView phoneIV;
		private ImageView mapIV;
	}
}
