/*
 * Shows receipts, each row filling six text views with date, number, customer account, customer
 * name, amount and payment status, and shading rows alternately. getView inflates a row only when
 * none is recycled and keeps its views in a ViewHolder on the tag. The list passed in is held by
 * reference and read on every call.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

public class SearchMyReceiptAdapter extends BaseAdapter {

	private final String TAG = "SearchMyReceiptAdapter";
	private Context context;
	private List<MyReceiptsDetails> myReceiptsDetailsList;
	/**
	 * Overwritten on each getView, so only the last bound row's holder is kept.
	 */
	private ViewHolder holder;
	
	/**
	 * Two backgrounds chosen by position modulo the array length.
	 */
	private int[] colors = new int[] {Color.parseColor("#e9e4e1"),Color.parseColor("#fcf7f4")};
	
	public class ViewHolder{
		private TextView receiptDateTv;
		private TextView receiptNumTv;
		private TextView customerAccTv;
		private TextView customerNameTv;
		private TextView amountTv;
		private TextView paymentStatusTv;
	}
	
	public SearchMyReceiptAdapter(Context context, ArrayList<MyReceiptsDetails> myReceiptsDetailsList) {
	
		this.context = context;
		this.myReceiptsDetailsList = myReceiptsDetailsList;
	}

	@Override
	public int getCount() {
		return myReceiptsDetailsList.size();
	}

	@Override
	public MyReceiptsDetails getItem(int position) {
		return myReceiptsDetailsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MyReceiptsDetails myReceiptsDetails = myReceiptsDetailsList.get(position);
		holder = new ViewHolder();
		
		if(convertView==null){
		
			LayoutInflater inflater  = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With a null root the layout_ attributes on the row's root in XML are not applied.
			convertView = inflater.inflate(R.layout.myreceipt_itemlist, null);
			
			holder.receiptDateTv = (TextView) convertView.findViewById(R.id.receiptdateTextView);
			holder.receiptNumTv = (TextView) convertView.findViewById(R.id.receiptNumTextView);
			holder.customerAccTv = (TextView) convertView.findViewById(R.id.customerAccountTV);
			holder.customerNameTv = (TextView) convertView.findViewById(R.id.customerNameTV);
			holder.amountTv = (TextView)convertView.findViewById(R.id.amountTV);
			holder.paymentStatusTv = (TextView)convertView.findViewById(R.id.paymentstatusTv);
			
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		
		if (myReceiptsDetails != null) {
		
			holder.receiptDateTv.setText(IssueReceiptHelper.converDateFormat(myReceiptsDetails.getReceiptDate()));	
	    	
	    	try {
				// Null, the literal "null" and empty dates clear the field; others are reformatted
				// by IssueReceiptHelper. A failure in that conversion is logged and also clears
				// the field.
				if((myReceiptsDetails.getReceiptDate()!= null)
						&& (!myReceiptsDetails.getReceiptDate().equals("null")) && !myReceiptsDetails.getReceiptDate().equals("")){
					
					holder.receiptDateTv.setText(IssueReceiptHelper.converDateFormat(myReceiptsDetails.getReceiptDate()));	
				}
				else{
					holder.receiptDateTv.setText("");
				}
				
				
			} catch (Exception e) {
				Log.e(TAG, "error while parsing date ", e);
				
				holder.receiptDateTv.setText("");
				
			}
	    	
	    	
			holder.receiptNumTv.setText(myReceiptsDetails.getReceiptNo());
			// Prefixes four zeros to the account number as stored, so 12345 shows as 000012345.
			holder.customerAccTv.setText("0000"+myReceiptsDetails.getCustomerAccountNo());
			holder.customerNameTv.setText(myReceiptsDetails.getCustomerName());
			// Appending an empty string turns the amount into its string form, so setText always
			// receives text.
			holder.amountTv.setText(myReceiptsDetails.getAmount()+"");
			holder.paymentStatusTv.setText(myReceiptsDetails.getPaymentStatus());

		}

		//Set Alternate Row Color in List View
		
		int colorPos = position % colors.length;
		// Position 0 gets colors[0], 1 gets colors[1], and 2 wraps back to colors[0].
		convertView.setBackgroundColor(colors[colorPos]);
				
		return convertView;
	}

}
