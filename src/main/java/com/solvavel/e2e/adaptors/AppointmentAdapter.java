/*
 * Binds each ApplicantDetails entry to a list_view_appointment_row showing appointment date,
 * application number, name and mobile number, with a call icon and a map icon. Views are cached in
 * a ViewHolder stored as the row's tag, so each bind must set or clear every field and listener.
 * Otherwise a recycled row would show the previous applicant's data. The call icon dials the
 * stored number through ACTION_CALL only when CALL_PHONE is granted, and the map icon opens a maps
 * URL built from the stored coordinates. Rows alternate between two background colours by
 * position.
 */
package com.solvavel.e2e.adaptors;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;

public class AppointmentAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private Context context;
	private ArrayList<ApplicantDetails> mApplicantList;

	public AppointmentAdapter(Context context,
			ArrayList<ApplicantDetails> applicantList) {
		mApplicantList = applicantList;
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

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(
					R.layout.list_view_appointment_row, null);

			viewHolder.appointmentDate = (TextView) convertView
					.findViewById(R.id.appointment_date);
			viewHolder.applicantNumber = (TextView) convertView
					.findViewById(R.id.application_number);
			viewHolder.mobileNumber = (TextView) convertView
					.findViewById(R.id.mobile_number);
			viewHolder.firstName = (TextView) convertView
					.findViewById(R.id.first_name);
			viewHolder.lastName = (TextView) convertView
					.findViewById(R.id.LastName);
			viewHolder.callView = (ImageView) convertView
					.findViewById(R.id.my_app_call);
			viewHolder.locationView = (ImageView) convertView
					.findViewById(R.id.location);

			convertView.setTag(viewHolder);

		} else {

			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Declared final so the click listeners below can capture it; each listener reads this
		// applicant's values when tapped, not when bound.
		final ApplicantDetails currentItem = (ApplicantDetails) getItem(position);

		if (currentItem != null) {

			if (!TextUtils.isEmpty(currentItem.getAppointmentDate())) {
				// If DateHelper.dateFormaterInClinet throws, the raw stored date string is shown
				// instead.
				try {
					String date = DateHelper.dateFormaterInClinet(currentItem
							.getAppointmentDate());
					viewHolder.appointmentDate.setText(date);
				} catch (Exception e) {
					viewHolder.appointmentDate.setText(currentItem
							.getAppointmentDate());
				}
			} else {
				viewHolder.appointmentDate.setText(" ");
			}
			if (!TextUtils.isEmpty(currentItem.getApplicationNumber())) {
				viewHolder.applicantNumber.setText(currentItem
						.getApplicationNumber());
			} else {
				viewHolder.applicantNumber.setText(" ");
			}
			if (!TextUtils.isEmpty(currentItem.getFirstName())) {
				viewHolder.firstName.setText(currentItem.getFirstName());
			} else {
				viewHolder.firstName.setText(" ");
			}

			if (!TextUtils.isEmpty(currentItem.getLastName())) {
				viewHolder.lastName.setText(currentItem.getLastName());
			} else {
				viewHolder.lastName.setText(" ");
			}

			if (!TextUtils.isEmpty(currentItem.getMobileNumber())) {

				viewHolder.mobileNumber.setText(currentItem.getMobileNumber());
				// A new listener replaces any listener from an earlier bind, so a recycled row
				// dials its current applicant.
				viewHolder.callView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent callIntent;
						// Failures while building or starting the call intent are printed and
						// swallowed, so the tap then simply does nothing.
						try {
							callIntent = new Intent(Intent.ACTION_CALL);
							// For example, a mobile number of 5551234 gives the URI tel:5551234.
							callIntent.setData(Uri.parse("tel:"
									+ currentItem.getMobileNumber()));
							// Without the call permission the click does nothing
							if (ActivityCompat.checkSelfPermission(context,
									Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
								return;
							}
							context.startActivity(callIntent);
						} catch (Exception e) {
							e.printStackTrace();

						}

					}
				});
			} else {
				viewHolder.mobileNumber.setText(" ");
				// Removing the listener and then clearing clickability stops a recycled row from
				// dialling a previous applicant's number. setOnClickListener itself marks a view
				// clickable, so setClickable(false) must come after it.
				viewHolder.callView.setOnClickListener(null);
				viewHolder.callView.setClickable(false);
			}

			// The map action is wired only when both coordinates are non-empty; otherwise it is
			// removed the same way as the call action.
			if (!TextUtils.isEmpty(currentItem.getLatitude())
					&& !TextUtils.isEmpty(currentItem.getLongitude())) {

				viewHolder.locationView
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Coordinates are parsed at tap time rather than at bind time, so
								// a stored value such as "18" appears in the URL as 18.0.
								double latitude = Double.valueOf(currentItem
										.getLatitude());
								double longitude = Double.valueOf(currentItem
										.getLongitude());
								String url = "http://maps.google.com/maps?q=loc:"
										+ latitude
										+ ","
										+ longitude
										+ " ("
										+ currentItem.getFirstName() + ")";

								Intent mapIntent = new Intent(
										android.content.Intent.ACTION_VIEW,
										Uri.parse(url));

								context.startActivity(mapIntent);

							}
						});

			} else {
				viewHolder.locationView.setOnClickListener(null);
				viewHolder.locationView.setClickable(false);
			}
		}

		// Alternating shades by position match the other list adapters, with even rows taking the
		// first colour.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(Color.parseColor("#e9e4e1"));
		} else {
			convertView.setBackgroundColor(Color.parseColor("#fcf7f4"));
		}

		return convertView;
	}

	public class ViewHolder {
		private TextView appointmentDate;

		private TextView applicantNumber;

		private TextView mobileNumber;

		private TextView firstName;

		private TextView lastName;

		private ImageView callView;

		private ImageView locationView;

	}

}
