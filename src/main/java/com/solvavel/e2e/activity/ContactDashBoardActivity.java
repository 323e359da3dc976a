/*
 * Shows the contact dashboard, whose two buttons open either the add-contact screen or the contact
 * search screen; the activity is itself the click listener for both and dispatches on view id.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.solvavel.ensource_lasco.R;

public class ContactDashBoardActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_dashbord_activity);

		initViews();

	}

	private void initViews() {
		Button addContactButton = findViewById(R.id.addcontactbtn);
		Button searchContactButton = findViewById(R.id.searchContactbtn);

		addContactButton.setOnClickListener(this);
		searchContactButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any id other than the two buttons reaches default and does nothing.
		switch (v.getId()) {
		case R.id.addcontactbtn:
			startActivity(new Intent(this, AddContactActivity.class));
			break;
		case R.id.searchContactbtn:
			startActivity(new Intent(this, ContactSearchActivity.class));
			break;
		default:
			break;
		}
	}
}
