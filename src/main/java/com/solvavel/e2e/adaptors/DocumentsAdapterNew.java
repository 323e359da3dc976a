/*
 * Lists preview document profiles, showing each profile's identification type id as the text of a
 * button in documents_row. A row is inflated only when no recycled view is supplied, and its
 * button is cached in a ViewHolder stored as the view tag. The button's click listener is set
 * again on each bind.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class DocumentsAdapterNew extends BaseAdapter {

	private Context context;
	private List<PreviewDocProfile> data;
	private ViewHolder holder;
	private LayoutInflater inflater;

	public DocumentsAdapterNew(Context context, List<PreviewDocProfile> data) {
		super();
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// The constructor keeps the list reference it was given, so the row count follows that
		// list's current size.
		return data.size();
	}

	@Override
	public PreviewDocProfile getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final PreviewDocProfile pojo = getItem(position);
		// Used only when a row is inflated; recycled rows take their holder from the tag.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.documents_row, parent,
					false);
			holder.value = (Button) convertView.findViewById(R.id.buttonId);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		

		if (pojo != null) {
			// A null profile leaves the recycled button showing the previous row's text.
			holder.value.setText(pojo.getProfileIdentificationTypeId());
		}

		holder.value
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						
					}
				});



		return convertView;
	}

	/**
	 * Holds the single button found at inflate time, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		Button value;
	}

}
