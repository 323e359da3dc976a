/*
 * Renders the drop-down rows of an ArrayAdapter of strings using the login_autofill_dropdown
 * layout, putting each string in its text_name TextView. The superclass keeps the strings and
 * supplies getItem.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

public class AutofillAdaptor extends ArrayAdapter<String> {

	private Context context;
	private ArrayList<String> items;
	private TextView nameText;

	public AutofillAdaptor(Context context, int resource,
			int textViewResourceId, List<String> strings) {
		super(context, resource, textViewResourceId, strings);

		this.context = context;
		// The cast requires the caller to pass an ArrayList; any other List type throws
		// ClassCastException here.
		this.items = (ArrayList<String>) strings;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.login_autofill_dropdown, null);
		}

		String valueItem = getItem(position);
		if (valueItem != null) {

			// The TextView is looked up on every call rather than cached on the row.
			nameText = (TextView) convertView.findViewById(R.id.text_name);
		}

		nameText.setText(valueItem);
		return convertView;
	}

}
