/*
 * Lists product programs and narrows them by a search text. The constructor keeps the caller's
 * list as the shown list and copies its items into a second list that is the full set for filter.
 * filter clears the shown list in place, refills it from the copy with items whose program name or
 * product contains the text ignoring case, and notifies the view. getView formats each program
 * into five text views and shades rows alternately.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductProgramAdapter extends BaseAdapter {

	private static final String TAG = "Product Program Adapter";

	private Context mContext;
	private List<ProductProgramPojo> mProductProgramList;
	/**
	 * Snapshot taken once at construction; filter rebuilds only from it, so items added to the
	 * shown list later are dropped by the next filter.
	 */
	private ArrayList<ProductProgramPojo> mSearchProgramList;

	private ViewHolder mViewHolder;
	private LayoutInflater mInflater;

	/**
	 * Row backgrounds, picked by position modulo two.
	 */
	private int[] colors = new int[] { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") };

	public ProductProgramAdapter(Context context,
			List<ProductProgramPojo> mProductProgramList) {
		this.mContext = context;
		this.mProductProgramList = mProductProgramList;
		this.mSearchProgramList = new ArrayList<ProductProgramPojo>();
		mSearchProgramList.addAll(mProductProgramList);
	}

	@Override
	public int getCount() {
		return mProductProgramList.size();
	}

	@Override
	public Object getItem(int position) {
		return mProductProgramList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProductProgramPojo mProgramPojo = mProductProgramList.get(position);
		mViewHolder = new ViewHolder();

		if (convertView == null) {

			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.product_program_row_item,
					parent, false);

			mViewHolder.mProgramNameTV = (TextView) convertView
					.findViewById(R.id.programNameTV);

			mViewHolder.mProductNameTV = (TextView) convertView
					.findViewById(R.id.productNameTV);
			mViewHolder.mProductDiscriptionTV = (TextView) convertView
					.findViewById(R.id.programDiscriptionTV);

			mViewHolder.mValidityPeriodFromTV = (TextView) convertView
					.findViewById(R.id.validityFromTV);

			mViewHolder.mValidityPeriodToTV = (TextView) convertView
					.findViewById(R.id.validityToTV);
			convertView.setTag(mViewHolder);

		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		if (mProgramPojo != null) {

			// firstLetterCaps upper-cases only the first character, so "fixed" becomes "Fixed".
			mViewHolder.mProgramNameTV.setText("Program Name : "
					+ firstLetterCaps(mProgramPojo.getProductProgramName()));
			mViewHolder.mProductNameTV.setText(firstLetterCaps(mProgramPojo
					.getProduct()) + " | Interest Rate "+mProgramPojo.getInterestRate()+"%");
			
			// The description is cut to 20 characters plus "..."; a shorter text makes substring
			// throw and the catch shows it whole, so a 12-character description appears unchanged.
			// A null description also lands in the catch, where concatenation prints "null".
			try {
				mViewHolder.mProductDiscriptionTV
				.setText("Description : "+mProgramPojo.getDescription().substring(0, 20) + "...");	
			} catch (Exception e) {
				mViewHolder.mProductDiscriptionTV
				.setText("Description : "+mProgramPojo.getDescription());
			}
			
			
			// Both validity dates go through DateHelper's formatter before display.
			mViewHolder.mValidityPeriodFromTV.setText(DateHelper
					.dateFormaterInClinet(mProgramPojo.getStartDate()));
			mViewHolder.mValidityPeriodToTV.setText(DateHelper
					.dateFormaterInClinet(mProgramPojo.getLastDate()));
		}

		// Set Alternate Row Color in List View

		int colorPos = position % colors.length;
		convertView.setBackgroundColor(colors[colorPos]);

		return convertView;
	}

	private class ViewHolder {
		private TextView mProgramNameTV;
		private TextView mProductNameTV;
		private TextView mProductDiscriptionTV;
		private TextView mValidityPeriodFromTV;
		private TextView mValidityPeriodToTV;
	}

	/**
	 * Works on the caller's list object itself, so after a filter that list holds only the
	 * matches.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		mProductProgramList.clear();
		// An empty query restores every item from the snapshot.
		if (charText.length() == 0) {
			mProductProgramList.addAll(mSearchProgramList);
		} else {

			for (ProductProgramPojo pojo : mSearchProgramList) {

				// Both sides are lower-cased with the default locale, so a query "LOAN" matches a
				// product "Home loan".
				if (pojo.getProgramName().toLowerCase(Locale.getDefault())
						.contains(charText)
						|| pojo.getProduct().toLowerCase(Locale.getDefault())
								.contains(charText)) {
					mProductProgramList.add(pojo);
				}
			}
		}
		ProductProgramAdapter.this.notifyDataSetChanged();
	}

	/**
	 * Returns the input with its first character upper-cased; an empty string throws inside and
	 * comes back as is, and null comes back as null.
	 */
	public static String firstLetterCaps(String data) {

		try {

			String firstLetter = data.substring(0, 1).toUpperCase();
			String restLetters = data.substring(1, data.length());
			data = firstLetter + restLetters;
		} catch (Exception e) {

		}
		return data;
	}

}
