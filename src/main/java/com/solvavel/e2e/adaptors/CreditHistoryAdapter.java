/*
 * Binds an array of account summaries to list rows, one row per element, showing its account
 * number, current balance and outstanding amount. getView inflates list_view_cradit_row only when
 * no recycled view is passed in. It caches the three text views in a ViewHolder stored as the
 * row's tag, and on reuse reads that holder back instead of searching the layout again.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.AcSummary;
import com.solvavel.ensource_lasco.R;

public class CreditHistoryAdapter extends BaseAdapter{

	private ViewHolder holder;
	private final Object mLock = new Object();
	private LayoutInflater inflater;
	private boolean mNotifyOnChange = true;
	private Context context;
	private AcSummary[] data;

	public CreditHistoryAdapter(Context context, AcSummary[] data) {
		super();
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// Row count is the length of the array reference kept from the constructor, so a null
		// array would throw here.
		return data.length;
	}

	@Override
	public AcSummary getItem(int position) {
		return data[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item ID.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AcSummary data = getItem(position);
		// This fresh holder is filled only on the inflate path; on the recycle path it is replaced
		// by the one stored in the tag.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.list_view_cradit_row, parent, false);
			holder.account = (TextView) convertView.findViewById(R.id.account);
			holder.amount = (TextView) convertView.findViewById(R.id.amount);
			holder.outStandingAmount = (TextView) convertView
					.findViewById(R.id.outstandingamount);
			

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null element leaves the recycled row's previous texts in place.
		if (data != null) {
			holder.account.setText(data.getAccountNumber());
			holder.amount.setText(data.getCurrentBalance());
			holder.outStandingAmount.setText(data.getOutstandingAmount());
		}

		// The background is set on every bind because a recycled row keeps the previous row's
		// color; position 3 gets the first color, position 4 the second.
		if (position%2 == 1) {
            convertView.setBackgroundColor(Color.parseColor("#fcf7f4"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#e9e4e1"));
        }
		
		return convertView;
	}

	private class ViewHolder {
		public TextView account, amount, outStandingAmount;
	}

}
