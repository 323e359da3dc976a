/*
 * Lists document types as rows, each with the type name, an upload button, a view button and a
 * location icon. Button clicks are routed to whichever of four activity types the adapter's
 * context is. getView inflates documents_row only when no recycled view exists and caches the row
 * widgets in a ViewHolder tag. On every call it then rebinds the name, the button visibility and
 * the click listeners, since a recycled row keeps whatever the previous position set. Clicks do
 * nothing in a context that is not one of those activity types.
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

public class DocumentsAdapter extends BaseAdapter {

	/**
	 * Serves both as the inflater source and as the click target; its runtime class decides which
	 * activity methods the buttons call.
	 */
	private Context context;
	/**
	 * Read by position on every bind; its size is the row count.
	 */
	private List<DocumentPojo> data;
	/**
	 * Points only at the row currently being bound; each row's own holder lives in its view tag.
	 */
	private ViewHolder holder;
	private LayoutInflater inflater;

	public DocumentsAdapter(Context context, List<DocumentPojo> data) {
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
		// Used only on the inflate path; a recycled row's holder replaces it from the tag.
		holder = new ViewHolder();
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.documents_row, parent,
					false);
			holder.value = (TextView) convertView.findViewById(R.id.buttonId);
			holder.mIsDocumentUploadedBtn = (Button) convertView
					.findViewById(R.id.addView);
			holder.viewBtn = (Button) convertView.findViewById(R.id.mView);
			holder.mLocationViewBtn = (ImageView) convertView
					.findViewById(R.id.locationViewId);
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
				// The span runs from the name's length to the full length, so only the added " *"
				// is red; the name "PAN" gives "PAN *" with a span from 3 to 5.
				ss1.setSpan(new ForegroundColorSpan(Color.RED), startIndex,
						finalStrForRequiredFieldsEndIndex, 0);
				holder.value.setText(ss1, TextView.BufferType.SPANNABLE);
			} else {
				// Setting plain text also clears any red span left by a recycled row that showed a
				// required document.
				holder.value.setText(pojo.getProfileIdentificationTypeName());
			}

			

			// Compares against the shared static document-type list at the same position; the size
			// > position check keeps get(position) in range when that list is shorter than this
			// adapter's list.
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
					// A match needs equal identification ids, ignoring case, and at least one file
					// in that entry's file list.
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
		// set on every bind because a recycled row keeps its previous state.
		if(context instanceof PreviewDocumentActivity){
			holder.viewBtn.setVisibility(View.VISIBLE);
			holder.mLocationViewBtn.setVisibility(View.VISIBLE);
		} else{
			holder.viewBtn.setVisibility(View.GONE);
			holder.mLocationViewBtn.setVisibility(View.GONE);
		}
		
		// Listeners are reattached on every bind so that a click uses this position's pojo,
		// captured as final, rather than the row the recycled view last showed.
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

		// The visibility set above hides this button in every context except
		// PreviewDocumentActivity, so the preview branch is the only one a user can reach.
		holder.viewBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// In the two upload activities this opens the location screen. In
				// PreviewDocumentActivity it opens the preview instead.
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

		// Visible only under PreviewDocumentActivity, like the view button; each of the three
		// activity branches hands the pojo to its openLocationActivity.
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

		return convertView;
	}

	/**
	 * Per-row widget cache kept as the row view's tag, so findViewById runs only when a row is
	 * first inflated.
	 */
	private class ViewHolder {
		TextView value;
		Button viewBtn;
		Button mIsDocumentUploadedBtn;
		ImageView mLocationViewBtn;
	}

}
