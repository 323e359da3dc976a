/*
 * Shows a location on a map and returns the device's current fix to the caller. onCreate takes the
 * location from the "view" extras when given, else the newest last known fix, and shows its
 * coordinates; the map arrives later through onMapReady. showLocation runs at both points and on
 * new fixes, and draws the marker only once map is set. Between onResume and onPause the activity
 * receives GPS and network updates; onLocationChanged always updates current but moves shown only
 * while shown was following current. Tag returns current, not shown.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.helper.LocationHelper;
import com.solvavel.ensource_lasco.R;

/**
 * Tags the device's current location. Started for a result by the pin-location fields of the lead
 * forms and by Add Contact; "Tag" returns RESULT_OK with the double extras "latitude" and
 * "longitude". With the extra "view" true, the location passed in the String extras "latitude"
 * and "longitude" is shown first.
 */
public class TagLocationActivity extends FragmentActivity implements OnMapReadyCallback,
		LocationListener {

	/**
	 * Log tag for every error this screen logs.
	 */
	private final String TAG = "TagLocationActivity";
	/**
	 * Queried in this order by lastKnownLocation; on equal fix times the earlier provider wins
	 * because the comparison there is strict.
	 */
	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER,
			LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER };
	private LocationManager locationManager;
	private GoogleMap map;
	private TextView coordinatesView;
	private Button tagButton, backBtn, homeBtn, nextBtn, saveBtn, resetBtn;
	private ToggleButton logOut;
	/** The shown location; null until one is known. */
	private LatLng shown;
	/** The device's current location; null until a fix is known. */
	private LatLng current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tag_location);
		// The one manager used for last known fixes, and for starting and stopping updates in
		// onResume and onPause.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		assignIdsToViews();
		setActionToViews();

		Bundle extras = getIntent().getExtras();
		// A missing "latitude" or "longitude" string makes parseDouble throw, as does non-numeric
		// text; the catch leaves shown null so the current location is shown instead.
		if (extras != null && extras.getBoolean("view", false)) {
			try {
				shown = new LatLng(Double.parseDouble(extras.getString("latitude")),
						Double.parseDouble(extras.getString("longitude")));
			} catch (Exception e) {
				Log.e(TAG, "No tagged location to show", e);
			}
		}
		// May still be null here; a later fix in onLocationChanged fills it in.
		current = lastKnownLocation();
		if (shown == null) {
			shown = current;
		}
		// The map is not ready yet, so only the coordinates text changes at this point.
		showLocation();

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.tagLocationMap);
		// onMapReady is called later with the map, which then draws the marker.
		mapFragment.getMapAsync(this);
	}

	private void assignIdsToViews() {
		coordinatesView = (TextView) findViewById(R.id.tagLocationCoordinates);
		tagButton = (Button) findViewById(R.id.tagLocationButton);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		// These three get no listener here, so they are only dimmed.
		nextBtn.setAlpha(0.6f);
		saveBtn.setAlpha(0.6f);
		resetBtn.setAlpha(0.6f);
	}

	private void setActionToViews() {
		tagButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a fix nothing is returned; the screen stays open with a short notice.
				if (current == null) {
					Toast.makeText(TagLocationActivity.this, R.string.leads_tag_location_unknown,
							Toast.LENGTH_SHORT).show();
					return;
				}
				Intent result = new Intent();
				// Returned as double extras, while the "view" input is read as String extras.
				result.putExtra("latitude", current.latitude);
				result.putExtra("longitude", current.longitude);
				// The result is set before finish so the caller receives it.
				setResult(Activity.RESULT_OK, result);
				finish();
			}
		});
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		homeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(TagLocationActivity.this, HomeActivity.class));
				finish();
			}
		});
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(TagLocationActivity.this);
			}
		});
	}

	/**
	 * The newest last known fix of the platform providers, else the one LocationHelper keeps; null
	 * when neither has a fix.
	 */
	private LatLng lastKnownLocation() {
		// Example: a GPS fix at time 1000 and a network fix at 2000 give the network fix. A
		// provider that throws is logged and skipped, so the others are still tried.
		Location best = null;
		for (String provider : PROVIDERS) {
			try {
				Location l = locationManager.getLastKnownLocation(provider);
				if (l != null && (best == null || l.getTime() > best.getTime())) {
					best = l;
				}
			} catch (Exception e) {
				Log.e(TAG, "No last known location from " + provider, e);
			}
		}
		if (best != null) {
			return new LatLng(best.getLatitude(), best.getLongitude());
		}
		// A stored 0.0, 0.0 counts as no value; any nonzero coordinate is enough, so (0.0, 5.2) is
		// used.
		if (LocationHelper.latitude != 0.0 || LocationHelper.longitude != 0.0) {
			return new LatLng(LocationHelper.latitude, LocationHelper.longitude);
		}
		return null;
	}

	private void showLocation() {
		if (shown == null) {
			// Without a location the text says it is unknown and the map is left as it is.
			coordinatesView.setText(R.string.leads_tag_location_unknown);
			return;
		}
		coordinatesView.setText(getString(R.string.leads_tag_location_coordinates,
				shown.latitude, shown.longitude));
		// map stays null until onMapReady, so calls made earlier only update the text.
		if (map != null) {
			// Clearing first keeps a single marker on the map after each new location.
			map.clear();
			map.addMarker(new MarkerOptions().position(shown).title(getString(R.string.leads_tag_location_title)));
			// The camera jumps straight to the location at zoom level 15.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(shown, 15));
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		map = googleMap;
		map.getUiSettings().setZoomControlsEnabled(true);
		// Draws the marker for any location already known before the map was ready.
		showLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only GPS and network are asked for updates; with a minimum time and distance of 0 every
		// fix they report is delivered. Disabled providers are skipped, and one that throws is
		// logged without stopping the other.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER,
				LocationManager.NETWORK_PROVIDER }) {
			try {
				if (locationManager.isProviderEnabled(provider)) {
					locationManager.requestLocationUpdates(provider, 0, 0, this);
				}
			} catch (Exception e) {
				Log.e(TAG, "No location updates from " + provider, e);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// Stops all updates to this listener while paused; onResume registers them again.
			locationManager.removeUpdates(this);
		} catch (Exception e) {
			Log.e(TAG, "Error while stopping location updates", e);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// Decided before current changes: shown following current means the device's own position
		// is on screen. Example: shown = current = (10.0, 20.0) and a new fix (10.1, 20.0) moves
		// the marker; a location (5.0, 5.0) passed through "view" stays on screen while current
		// moves.
		boolean followCurrent = shown == null || shown.equals(current);
		current = new LatLng(location.getLatitude(), location.getLongitude());
		if (followCurrent) {
			shown = current;
			showLocation();
		}
	}

	/**
	 * The status and provider callbacks are needed by LocationListener and do nothing here.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
