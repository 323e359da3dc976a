/*
 * Feeds a list view with one row per MyPerformanceQueuePojo, showing its no-update-since-days
 * value and its lead count in two text views and shading rows in alternating colors. getView
 * inflates a row only when no recycled view is given, and caches its text views in a ViewHolder
 * stored as the view's tag so later binds skip the lookups. The list given to the constructor is
 * read directly, so changes to it show after the next notify.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.MyPerformanceQueuePojo;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;

public class PerformanceQueueAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private ArrayList<MyPerformanceQueuePojo> mApplicantList;
	private Context context;

	/**
	 * Keeps the caller's list by reference; the inflater is built from the same context.
	 */
	public PerformanceQueueAdapter(Context context,ArrayList<MyPerformanceQueuePojo> mApplicantList) {
		this.mApplicantList = mApplicantList;
		this.context=context;
		layoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return mApplicantList.size();
	}

	@Override
	public Object getItem(int position) {
		return mApplicantList.get(position);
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
			// With a null root the row is returned unattached, and the layout_ attributes on its
			// root in XML are not applied.
			convertView = layoutInflater.inflate(R.layout.list_view_queue_row,
					null);
			holder.status = (TextView) convertView
					.findViewById(R.id.status);
			holder.month = (TextView) convertView
					.findViewById(R.id.month);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyPerformanceQueuePojo mMyPerformanceQueuePojo = (MyPerformanceQueuePojo) getItem(position);

		// A null element leaves both texts as they were on the recycled row.
		if (mMyPerformanceQueuePojo != null) {
			if (!TextUtils.isEmpty(mMyPerformanceQueuePojo.getNoUpdateSinceDays())) {
				holder.status.setText(mMyPerformanceQueuePojo.getNoUpdateSinceDays());
			} else {
				// A single space is written rather than nothing, which still overwrites text left
				// by the row's previous item.
				holder.status.setText(" ");
			}
			if (mMyPerformanceQueuePojo.getLeadCount() != null) {
				// String.valueOf hands setText a string, so a count of 7 is shown as "7".
				holder.month.setText(String.valueOf(mMyPerformanceQueuePojo.getLeadCount()));
			} else {
				holder.month.setText(" ");
			}
		}
		// Position 0 and 2 get the first color and 1 the second; it is set on every bind because
		// recycled rows keep their old background.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(Color.parseColor("#e9e4e1"));
		} else {
			convertView.setBackgroundColor(Color.parseColor("#fcf7f4"));
		}
		return convertView;
	}

	public class ViewHolder {

		private TextView status;
		private TextView month;
	}
	
	/**
	 * Makes the item's date an underlined link over its whole length, tinted with a color resource
	 * from another package, whose click only writes a debug log; a date of "0" is left untouched.
	 */
	private void setSpannableString(ViewHolder holder,	final ApplicantDetails applicantDetails) {
		if (!(applicantDetails.getDate().equals("0") && applicantDetails
				.getDate().equals("0"))) {
			SpannableString spanString = new SpannableString(
					applicantDetails.getDate());
			ClickableSpan clickableSpan = new ClickableSpan() {
				public void onClick(View textView) {
					Log.d("tag", "click span");
				}

				public void updateDrawState(TextPaint ds) {
					ds.setColor(context.getResources().getColor(
							com.solvavel.crop.R.color.blue));
					ds.setUnderlineText(true);
				}
			};

			spanString.setSpan(clickableSpan, 0, applicantDetails.getDate()
					.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.month.setText(spanString);
			// LinkMovementMethod lets the text view pass touches to the clickable span; without it
			// the span is drawn but never fires.
			holder.month.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

}
