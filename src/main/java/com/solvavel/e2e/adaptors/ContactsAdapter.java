/*
 * Shows ContactSearchPojo entries in contacts_row_item_layout rows with name, product text, mobile
 * number and region. Each row also has map, message, phone, delete and convert icons. Row views
 * are cached in a ViewHolder kept in the row's tag. The icons' touches are not handled here: the
 * Context passed to the constructor must implement View.OnTouchListener, and it is set on every
 * icon. The count and the items come from the list passed in, which is held by reference.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.pojo.ContactSearchPojo;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private ViewHolder mViewHolder;
	private List<ContactSearchPojo> mContactList;
	/**
	 * A copy of the contact list taken at construction; later changes to mContactList do not reach
	 * it.
	 */
	private ArrayList<ContactSearchPojo> mSearchContactList;

	/**
	 * The given list is kept by reference and also copied once into mSearchContactList; a null
	 * list throws on that copy.
	 */
	public ContactsAdapter(Context context, List<ContactSearchPojo> contactList) {
		mContext = context;
		mContactList = contactList;
		mSearchContactList = new ArrayList<ContactSearchPojo>();
		mSearchContactList.addAll(mContactList);
	}

	@Override
	public int getCount() {
		return mContactList.size();
	}

	@Override
	public Object getItem(int position) {
		return mContactList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactSearchPojo contactSearchPojo = (ContactSearchPojo) mContactList
				.get(position);
		// mViewHolder is a shared field overwritten on every call, so it holds the current row's
		// views only until the next getView.
		mViewHolder = new ViewHolder();
		if (convertView == null) {
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.contacts_row_item_layout,
					parent, false);
			mViewHolder.mContactNameTV = (TextView) convertView
					.findViewById(R.id.contactNameTV);
			mViewHolder.mProgramNameTV = (TextView) convertView
					.findViewById(R.id.productNameTV);
			mViewHolder.mPhoneImage = (ImageView) convertView
					.findViewById(R.id.phoneImage);
			mViewHolder.mMapImage = (ImageView) convertView
					.findViewById(R.id.temp_map);
			mViewHolder.mMessageImage = (ImageView) convertView
					.findViewById(R.id.temp_message);
			mViewHolder.delete = (ImageView) convertView.findViewById(R.id.delete);
			mViewHolder.tvMobile = (TextView) convertView.findViewById(R.id.tvMobile);
			mViewHolder.tvRegion = (TextView) convertView.findViewById(R.id.tvRegion);
			mViewHolder.convertToContact = (ImageView) convertView.findViewById(R.id.convertToContact);
			
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		if (contactSearchPojo != null) {
			// Prints the contact's toString to standard output on every bind.
			System.out.println(contactSearchPojo+"InAdpater");
			mViewHolder.mContactNameTV.setText(contactSearchPojo.getName());
			// The parts are joined with single spaces, so group Loans, product Home and
			// sub-product Fixed give "Loans Home Fixed"; a null part appears as the text null.
			mViewHolder.mProgramNameTV
					.setText(contactSearchPojo.getProductGroupName() + " "
							+ contactSearchPojo.getProductName() + " "
							+ contactSearchPojo.getSubProductName());
			mViewHolder.tvMobile.setText(contactSearchPojo.getMobile());
			mViewHolder.tvRegion.setText(contactSearchPojo.getRegionName());
			
		}

		// Touches on the row icons are handled by the hosting activity
		mViewHolder.mMapImage.setFocusable(false);
		// The context (ContactActivity or ContactSearchResultActivity) handles the touches.
		// Listeners are set on every bind, so recycled rows get them again.
		mViewHolder.mMapImage.setOnTouchListener((View.OnTouchListener) mContext);
		// Each cast, like the one above, throws ClassCastException when the Context is not a
		// View.OnTouchListener. The listeners are set even when the entry is null.
		mViewHolder.mMessageImage.setOnTouchListener((View.OnTouchListener) mContext);
		mViewHolder.mPhoneImage.setOnTouchListener((View.OnTouchListener) mContext);
		mViewHolder.delete.setOnTouchListener((View.OnTouchListener) mContext);
		mViewHolder.convertToContact.setOnTouchListener((View.OnTouchListener) mContext);
		
		return convertView;
	}

	private class ViewHolder {
		private TextView mContactNameTV;

		private TextView mProgramNameTV;

		private TextView tvMobile;

		private TextView tvRegion;

		private ImageView mPhoneImage;

		private ImageView mMapImage;

		private ImageView mMessageImage;

		private ImageView delete;

		private ImageView convertToContact;

	}
}
