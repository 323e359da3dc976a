/*
 * Feeds a ListView with one row per ApplicantDetails entry, showing its application status and
 * lead count. Each row also shows the lead count from the ApplicantMonthDetails entry at the same
 * position. The two lists are matched only by index, and the row count comes from the applicant
 * list alone, so a shorter month list leaves blank month cells. getView inflates
 * list_view_applicant_row for new rows and caches its three TextViews in a ViewHolder stored as
 * the row's tag. Rows alternate between two background colours by even or odd position.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.solvavel.e2e.pojo.ApplicantMonthDetails;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;

public class ApplicantAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private Context context;
	private ArrayList<ApplicantDetails> mApplicantList;
	/**
	 * Read by the same index as mApplicantList, but it may hold fewer entries than that list.
	 */
	private ArrayList<ApplicantMonthDetails> mApplicantmonthList;

	public ApplicantAdapter(
			Context context,
			ArrayList<ApplicantDetails> applicantList,
			ArrayList<ApplicantMonthDetails> applicantmonthlist) {
		mApplicantList = applicantList;
		mApplicantmonthList = applicantmonthlist;
		this.context = context;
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
		ViewHolder viewHolder;

		// A fresh row is inflated and its views are looked up once; a recycled row reuses the
		// holder saved in its tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.list_view_applicant_row, null);

			viewHolder.status = (TextView) convertView.findViewById(R.id.status);
			viewHolder.date = (TextView) convertView.findViewById(R.id.date);
			viewHolder.month = (TextView) convertView.findViewById(R.id.month);

			convertView.setTag(viewHolder);

		} else {

			viewHolder = (ViewHolder) convertView.getTag();
		}

		ApplicantDetails currentItem = (ApplicantDetails) getItem(position);

		ApplicantMonthDetails currentMonthItem = null;
		// An index past the end of the month list throws here and leaves currentMonthItem null,
		// which the month block below turns into a blank.
		try {
			currentMonthItem = mApplicantmonthList.get(position);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (currentItem != null) {

			if (!TextUtils.isEmpty(currentItem.getApplicationStatus())) {
				viewHolder.status.setText(currentItem.getApplicationStatus());
			} else {
				// Every branch writes some text, so a recycled row never keeps the previous row's
				// values.
				viewHolder.status.setText(" ");
			}

			if (!TextUtils.isEmpty(currentItem.getLeadCount())) {
				viewHolder.date.setText(currentItem.getLeadCount());

			} else {
				viewHolder.date.setText(" ");
			}

			// When currentMonthItem is null the call below throws, and the catch shows a blank
			// month instead.
			try {
				if (currentMonthItem.getLeadCount() != null) {
					viewHolder.month.setText(currentMonthItem.getLeadCount()
							+ "");

				} else {
					viewHolder.month.setText(" ");
				}
			} catch (Exception e) {
				viewHolder.month.setText(" ");
			}
		}

		// Even positions get the first colour and odd ones the second, so rows 0, 2 and 4 share
		// one shade.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(Color.parseColor("#e9e4e1"));
		} else {
			convertView.setBackgroundColor(Color.parseColor("#fcf7f4"));
		}
		return convertView;
	}

	public class ViewHolder {
		private TextView status;

		private TextView date;

		private TextView month;

	}

	/**
	 * Makes the whole of text a clickable, underlined span in the month cell unless text equals
	 * "0"; text must not be null. LinkMovementMethod is what routes taps on the TextView to the
	 * span's onClick.
	 */
	private void setSpannableString(ViewHolder viewHolder, String text) {
		if (!text.equals("0")) {

			SpannableString mSpanStr = new SpannableString(text);
			mSpanStr.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					Log.d("tag", "click span");
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setColor(context.getResources().getColor(
							com.solvavel.crop.R.color.blue));
					ds.setUnderlineText(true); // set to false to remove
												// underline
				}
			}, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.month.setText(mSpanStr);
			viewHolder.month.setMovementMethod(LinkMovementMethod.getInstance());

		}
	}

}
