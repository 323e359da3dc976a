/*
 * Lists document types as rows with a name, upload, view, location and share controls, using
 * documents_row_whatsapp, which adds a share button. Each row is inflated once, cached in a
 * ViewHolder tag, and fully rebound on every getView call because recycled rows keep earlier
 * state. Required documents show a red asterisk, and the upload button is disabled for documents
 * whose pojo reports it came from the API. Upload, view and location clicks are routed by the
 * context's activity type. The share click is forwarded only when that context is
 * PreviewDocumentActivity.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class DocumentsAdapterWhatsapp extends BaseAdapter {

	/**
	 * Source of the inflater and target of every click; its runtime class picks which activity
	 * method runs.
	 */
	private Context context;
	/**
	 * Read by position on each bind; its size is the row count.
	 */
	private List<DocumentPojo> data;
	/**
	 * Refers only to the row being bound at the moment; each row's own holder is kept in its view
	 * tag.
	 */
	private ViewHolder holder;
	private LayoutInflater inflater;

	public DocumentsAdapterWhatsapp(Context context, List<DocumentPojo> data) {
		super();
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public DocumentPojo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final DocumentPojo pojo = getItem(position);
		// Filled only on the inflate path; on reuse the holder from the tag replaces it.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.documents_row_whatsapp, parent,
					false);
			holder.value = (TextView) convertView.findViewById(R.id.buttonId);
			holder.mIsDocumentUploadedBtn = (Button) convertView
					.findViewById(R.id.addView);
			holder.viewBtn = (Button) convertView.findViewById(R.id.mView);
			holder.mLocationViewBtn = (ImageView) convertView
					.findViewById(R.id.locationViewId);
			holder.sharewhatsapp = (Button) convertView.findViewById(R.id.sharewhatsapp);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		

		if (pojo != null) {
			System.out.println("Document Name : "
					+ pojo.getProfileIdentificationTypeName());
			System.out.println("pojo.getIsRequired() : " + pojo.isRequiredDoc());
			if (pojo.isRequiredDoc() == true) {

				// Required documents get a red asterisk after the name
				int startIndex = pojo.getProfileIdentificationTypeName()
						.length();
				String finalStrForRequiredFields = pojo
						.getProfileIdentificationTypeName() + " *";

				int finalStrForRequiredFieldsEndIndex = finalStrForRequiredFields
						.length();
				SpannableString ss1 = new SpannableString(
						finalStrForRequiredFields);
				// The red span starts at the name's length and ends at the full length, covering
				// only " *"; "PAN" becomes "PAN *" with the span from 3 to 5.
				ss1.setSpan(new ForegroundColorSpan(Color.RED), startIndex,
						finalStrForRequiredFieldsEndIndex, 0);
				holder.value.setText(ss1, TextView.BufferType.SPANNABLE);
			} else {
				// Plain text replaces any red span left by a recycled required-document row.
				holder.value.setText(pojo.getProfileIdentificationTypeName());
			}

			
			
			// Both branches set the state because a recycled row may carry a disabled button from
			// an API document; a disabled button ignores clicks, so its listener below does not
			// fire.
			if(pojo.isFromAPI()){
				holder.mIsDocumentUploadedBtn.setEnabled(false);
			}else{
				holder.mIsDocumentUploadedBtn.setEnabled(true);
			}

			// Looks up the shared static document-type list at the same position; the size >
			// position test keeps get(position) in range when that list is shorter.
			if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE != null
					&& UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
				System.out.println("get view: "
						+ UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size());
				System.out.println("position: " + position);
				if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > position) {
					System.out
							.println("Identification Id: "
									+ UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE
											.get(position)
											.getIdentificationId());
					System.out.println("Pojo Identification Id: "
							+ pojo.getProfileIdentificationTypeId());
					System.out.println("List of File size: "
							+ UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE
									.get(position).getListOfFiles().size());
					// Counts as matched only when the identification ids are equal, ignoring case,
					// and that entry holds at least one file.
					if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.get(position)
							.getIdentificationId()
							.equalsIgnoreCase(pojo.getProfileIdentificationTypeId())
							&& UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.get(
									position).getListOfFiles().size() > 0) {
						System.out.println("I am green1");
					} else {
						System.out.println("I am red1");
					}

				} else {
					System.out.println("I am red2");
				}

			} else {
				if (!TextUtils.isEmpty(pojo.getIsRequired())) {
					if (pojo.getIsRequired().equalsIgnoreCase("true")) {
					} else {
					}
				}
			}
		}
		
		// The view and location buttons are shown only for PreviewDocumentActivity. Visibility is
		// set on every bind so that recycled rows do not keep stale state.
		if(context instanceof PreviewDocumentActivity){
			holder.viewBtn.setVisibility(View.VISIBLE);
			holder.mLocationViewBtn.setVisibility(View.VISIBLE);
		} else{
			holder.viewBtn.setVisibility(View.GONE);
			holder.mLocationViewBtn.setVisibility(View.GONE);
		}
		
		// Listeners are reattached on every bind so each click uses this position's final pojo,
		// not the document the recycled row last showed.
		holder.mIsDocumentUploadedBtn
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (context instanceof UploadDocumentsE2EActivity) {
							((UploadDocumentsE2EActivity) context)
									.openCommonUploadActivity(pojo);
						} else if (context instanceof MyleadsUploadDocsActivity) {
							((MyleadsUploadDocsActivity) context)
									.openCommonUploadActivity(pojo);
						}else if(context instanceof PreviewDocumentActivity){
							((PreviewDocumentActivity) context)
							.openCommonUploadActivity(pojo);
								
						}
						else if(context instanceof PreviewAndUploadDocsActivity){
							((PreviewAndUploadDocsActivity) context)
							.openCommonUploadActivity(pojo);
								
						}
					}
				});

		// Hidden by the visibility step above in every context but PreviewDocumentActivity, so
		// only its preview branch can be reached by a user.
		holder.viewBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The upload activities open the location screen. PreviewDocumentActivity opens the
				// preview instead.
				if (context instanceof UploadDocumentsE2EActivity) {
					((UploadDocumentsE2EActivity) context)
							.openLocationActivity(pojo);
				} else if (context instanceof MyleadsUploadDocsActivity) {
					((MyleadsUploadDocsActivity) context)
							.openLocationActivity(pojo);
				}else if(context instanceof PreviewDocumentActivity){
					((PreviewDocumentActivity) context)
					.openPreviewUploadActivity(pojo);
				}
				else if(context instanceof PreviewAndUploadDocsActivity){
					 
				}
			}
		});

		// Shown only under PreviewDocumentActivity; each of the three activity branches passes the
		// pojo to its own openLocationActivity.
		holder.mLocationViewBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (context instanceof UploadDocumentsE2EActivity) {
					((UploadDocumentsE2EActivity) context)
							.openLocationActivity(pojo);
				} else if (context instanceof MyleadsUploadDocsActivity) {
					((MyleadsUploadDocsActivity) context)
							.openLocationActivity(pojo);
				}else if(context instanceof PreviewDocumentActivity){
					((PreviewDocumentActivity) context)
					.openLocationActivity(pojo);
				}
				else if(context instanceof PreviewAndUploadDocsActivity){
					 
				}
			}
		});

		// Share does something only when hosted by PreviewDocumentActivity; its visibility is
		// never changed here, so it keeps whatever the layout sets.
		holder.sharewhatsapp
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (context instanceof PreviewDocumentActivity) {
							((PreviewDocumentActivity) context)
									.shareDocWhatsapp(pojo);
						}
					}
				});

		return convertView;
	}

	/**
	 * Row widget cache stored as the view tag, so the five findViewById lookups run only on
	 * inflation.
	 */
	private class ViewHolder {
		TextView value;
		Button viewBtn;
		Button mIsDocumentUploadedBtn;
		ImageView mLocationViewBtn;
		Button sharewhatsapp;
	}

}
