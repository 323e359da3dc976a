/*
 * Shows one lead's stored location on a Google map. onCreate wires the header buttons and reads a
 * GeoLocationLeadPojo from the "geoLocationValue" extra. It converts the pojo's latitude and
 * longitude strings into geoLatLon only when both are present and non-empty. It then requests the
 * map asynchronously. onMapReady, which runs after onCreate has set geoLatLon, reads that field to
 * decide whether a marker is drawn. Any failure in reading or parsing the location is logged and
 * leaves geoLatLon null, so the map still appears without a marker.
 */
package com.solvavel.e2e.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.ensource_lasco.R;
import com.solvavel.geoLocation.GeoLocationLeadPojo;

public class ViewGeoLocationMapActivity extends FragmentActivity implements OnMapReadyCallback {

	private GoogleMap mMap;
	private Button backBtn, homeBtn, nextBtn, resetBtn, submitBtn, saveBtn;
	private ToggleButton  logOut;
	private GeoLocationLeadPojo geo;
	/**
	 * Stays null unless both coordinates parse; onMapReady uses null to skip the marker and camera
	 * move.
	 */
	private LatLng geoLatLon = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_geo_location_map);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		// Save, reset and next are only dimmed here and get no listeners in this class.
		saveBtn.setAlpha(0.6f);
		resetBtn.setAlpha(0.6f);
		nextBtn.setAlpha(0.6f);

		//Click Listeners
		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ACTION_DOWN returns true so this listener also receives ACTION_UP, where the
				// dimmed button is restored and the action runs.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					backBtn.setAlpha(1);
					final ViewGeoLocationMapActivity act = ViewGeoLocationMapActivity.this;
					AlertDialog.Builder builder = E2EHelper.defaultDialog(act, "Are you sure you want to go to the previous page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Confirming calls onBackPressed, which returns to the previous
							// screen.
							onBackPressed();
						}
					});

					AlertDialog dialog = builder.create();
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

					dialog.show();
					return true;

				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha(0.6f);
					return true;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha(1);
					final ViewGeoLocationMapActivity act = ViewGeoLocationMapActivity.this;
					AlertDialog.Builder builder = E2EHelper.defaultDialog(act, "Are you sure you want to go to the home page ?");
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							Intent i = new Intent(ViewGeoLocationMapActivity.this, HomeActivity.class);
							// Home starts HomeActivity and then finishes this screen so it is not
							// left behind it.
							startActivity(i);
							finish();
						}
					});

					AlertDialog dialog = builder.create();
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

					dialog.show();
					return true;
				}
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonHelper.logout(ViewGeoLocationMapActivity.this);
			}
		});

		try {
			// The outer catch covers missing extras or a wrong parcelable type. A null geo fails
			// inside the inner try at geo.getLatitude() and is logged there.
			geo = (GeoLocationLeadPojo) getIntent().getExtras().getParcelable("geoLocationValue");
			System.out.println(geo);
			try {
				if (geo.getLatitude() != null &&
				    geo.getLongitude() != null &&
					!geo.getLatitude().isEmpty() &&
					!geo.getLongitude().isEmpty())
				{
					// For example "12.5" and "-61.2" give LatLng(12.5, -61.2). A value such as
					// "abc" throws NumberFormatException, which is caught below.
					geoLatLon = new LatLng(Double.parseDouble(geo.getLatitude()),
										   Double.parseDouble(geo.getLongitude()));
				}
			} catch (Exception e) {
				Log.e("MapActivity", "error while fetching list of my receipt details", e);
			}
		} catch (Exception e) {
			Log.e("MapActivity", "error while fetching list of my receipt details", e);
		}

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// getMapAsync delivers the map later through onMapReady on this activity.
		mapFragment.getMapAsync(this);
	}

	/**
	 * Manipulates the map once available.
	 * Enables zooming and, if the lead's location is known, marks it and moves the camera there.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		mMap = googleMap;
		mMap.getUiSettings().setZoomControlsEnabled(true);
		mMap.getUiSettings().setZoomGesturesEnabled(true);

		if (geoLatLon != null) {
			mMap.addMarker(new MarkerOptions().position(geoLatLon).title("Deposited Location").snippet("Example Position"));
			// The camera jumps without animation to the marker at zoom level 13. The marker's
			// title and snippet are fixed strings, not taken from the lead.
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(geoLatLon, 13));
		}
	}
}
