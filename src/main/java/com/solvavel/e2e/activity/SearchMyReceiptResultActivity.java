/*
 * Shows the receipt search results held by the application object in a list, and lets the user
 * sort them by receipt date, amount or customer name. onCreate binds the views, reads the list,
 * builds the adapter and then attaches the listeners; onResume builds the adapter again from the
 * same list. Each header click sorts that list in place with one of the inner comparators and then
 * sets the adapter on the list view again. The first click on a header sorts ascending, and each
 * later click flips the direction through that header's boolean flag. Tapping a row opens
 * IssueReceiptActivity with the chosen receipt.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.adaptors.SearchMyReceiptAdapter;
import com.solvavel.e2e.helper.ApplicationHelper;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.ensource_lasco.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class SearchMyReceiptResultActivity extends Activity {

	private final String FEATURENAME = "My Receipts";
	private final String TAG = "SearchMyReceiptResultActivity";
	/**
	 * The only data source for the screen: the adapter is built from this list and the comparators
	 * reorder it in place. It stays null if reading it from the application object fails.
	 */
	private ArrayList<MyReceiptsDetails> myReceiptResultList;
	SearchMyReceiptAdapter adapter;
	public static final String RESULT_LIST = "resultList";
	private ListView listView;
	private String result;
	private ToggleButton logOut;
	private Button backBtn, homeBtn, nextBtn, resetBtn, saveBtn;
	private ImageView myBankLogo;
	private TextView recDateText, amtText, cNameText;
	/**
	 * For each header, false means the next click sorts ascending and true means it sorts
	 * descending.
	 */
	private boolean ptpbool=false,amtbool=false,bktbool=false,areabool=false,cNamebool=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_myreceipts_result);
		// An empty builder gives a VM policy that detects and penalizes nothing, and it replaces
		// whatever VM policy was set before.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		inialisationAllView();
		try {
			myReceiptResultList = (ArrayList<MyReceiptsDetails>) ((ApplicationHelper) getApplicationContext())
					.getMyReceiptList();

		} catch (Exception e) {
			Log.e(TAG, "error while fetching list of my receipt details", e);
		}
		// The adapter is built only for a non-empty list, so an empty or missing result leaves the
		// list view with no adapter.
		if (myReceiptResultList != null && myReceiptResultList.size() > 0) {
			displayResultList();
		}
		clickListener();
	}

	@Override
	public void onUserInteraction() {
		// Any touch or key event on this screen cancels the shared counter; onResume and onPause
		// start it again.
		EcollectHelper.COUNTER_CLASS.cancel();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so on first launch the adapter is built twice.
		// After returning from IssueReceiptActivity, the rows are rebuilt from the current order
		// of the list.
		if (myReceiptResultList != null && myReceiptResultList.size() > 0) {

			displayResultList();
		}

		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {

		super.onPause();
		EcollectHelper.COUNTER_CLASS.start();

	}

	private void inialisationAllView() {
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		listView = (ListView) findViewById(R.id.searchMyReceiptListView);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		recDateText = (TextView) findViewById(R.id.recDateText);
		amtText = (TextView) findViewById(R.id.amtText);
		cNameText = (TextView) findViewById(R.id.cNamerecText);
		// These three buttons are only dimmed; this class sets no handler on them.
		nextBtn.setAlpha(0.5f);
		saveBtn.setAlpha(0.5f);
		resetBtn.setAlpha(0.5f);
	}

	private void clickListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				MyReceiptsDetails item = (MyReceiptsDetails) listView
						.getItemAtPosition(position);
				// Paints the tapped row orange before leaving the screen.
				view.setBackgroundColor(Color.parseColor("#FFA500"));
				if (item != null) {
					Intent i = new Intent(SearchMyReceiptResultActivity.this,
							IssueReceiptActivity.class);
					Bundle bundle = new Bundle();
					// The receipt object is put in the intent under the key "myReceiptDetails", so
					// the receiving screen must read it with that same key.
					i.putExtra("myReceiptDetails", item);
					i.putExtras(bundle);
					startActivity(i);
				} else {
					CommonHelper.showCustomAlert(
							SearchMyReceiptResultActivity.this
									.getApplicationContext(),
							SearchMyReceiptResultActivity.this.getLayoutInflater(),
							FEATURENAME, "No data found");
				}

			}
		});
		
		amtText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!amtbool){
					try{
						amtbool=true;
						// Setting the adapter again makes the list view redraw in the new order.
						// If the sort throws, the exception is printed and the flag keeps its new
						// value.
						Collections.sort(myReceiptResultList, new ptpComparatorbyamountasc());
						listView.setAdapter(adapter);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				else{
					try{
						amtbool=false;
						Collections.sort(myReceiptResultList, new ptpamtComparatorbyamountdesc());
						listView.setAdapter(adapter);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		});
		
		
		cNameText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!cNamebool){
					cNamebool=true;
					try{
						// Sorts by customer name with String.compareTo, which is case-sensitive:
						// "Zoe" sorts before "adam". A null name throws during the sort, and the
						// catch below prints it.
						Collections.sort(myReceiptResultList, new ptpComparatorbyAreaasc());
						listView.setAdapter(adapter);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				else{
					cNamebool=false;
					try{
						Collections.sort(myReceiptResultList, new ptpComparatorbyAreadesc());
						listView.setAdapter(adapter);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		});
		
		recDateText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!ptpbool){
					try{
						ptpbool=true;
						Collections.sort(myReceiptResultList, new ptpComparatorbyptpDateAsc());
						listView.setAdapter(adapter);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				else{
					try{
						ptpbool=false;
						Collections.sort(myReceiptResultList, new ptpComparatorbyptpDatedesc()); 
						listView.setAdapter(adapter);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		});
		
		
		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(SearchMyReceiptResultActivity.this);
			}
		});

		backBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					// Returning true for ACTION_DOWN is what makes the view deliver the matching
					// ACTION_UP. Other actions return false and leave the alpha as it is.
					case MotionEvent.ACTION_DOWN:
						backBtn.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						backBtn.setAlpha(1.0f);
						Intent i = new Intent(SearchMyReceiptResultActivity.this,
								SearchMyReceiptActivity.class);
						startActivity(i);
						// Finishing here removes the results screen from the back stack, the same
						// as onBackPressed.
						finish();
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
						homeBtn.setAlpha(1.0f);
						Intent i = new Intent(SearchMyReceiptResultActivity.this,
								HomeActivity.class);
						// Unlike the back button, this does not call finish, so the results screen
						// stays on the back stack under HomeActivity.
						startActivity(i);
						return true;
				}
				return false;
			}
		});

		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						boolean netConnectvity = CommonHelper
								.isOnline(getApplicationContext());
						// The browser is opened only when CommonHelper reports a connection;
						// otherwise an alert titled with TAG is shown.
						if (netConnectvity) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://www.finance-portal.example/financial/"));
							startActivity(browserIntent);
						} else {
							CommonHelper.showCustomAlert(
									getApplicationContext(), getLayoutInflater(),
									TAG,
									"Need internet connection to complete this action.");
						}

						return true;
				}
				return false;
			}
		});
	}

	private void displayResultList() {
		try {
			// A new adapter is created on every call, replacing the one the header listeners set
			// again after sorting.
			adapter = new SearchMyReceiptAdapter(getApplicationContext(),
					myReceiptResultList);
			listView.setAdapter(adapter);
		} catch (Exception e) {
			Log.e(TAG, "error while seeting data to adapter", e);
		}
	}

	@Override
	public void onBackPressed() {
		// Going back always opens a fresh search screen and finishes this one, rather than relying
		// on the back stack.
		Intent searchReceipt = new Intent(SearchMyReceiptResultActivity.this,
				SearchMyReceiptActivity.class);
		startActivity(searchReceipt);
		finish();
	}

	class ptpComparatorbyptpDatedesc implements Comparator<MyReceiptsDetails>{

		@Override
		public int compare(MyReceiptsDetails lhs, MyReceiptsDetails rhs) {
			
			int flag=0;
			// The pattern needs the full date and time with a literal T between them; a value with
			// only a date fails to parse and falls to the catch.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String dateOne = lhs.getReceiptDate();
			String dateTwo = rhs.getReceiptDate();
			Date newdateOne = null;
			Date newdateTwo = null;
			try {
				// a missing date sorts first; both missing count as equal
				if(dateOne==null || dateOne.equalsIgnoreCase("")) {
					if(dateTwo==null || dateTwo.equalsIgnoreCase("")) {

					} else {
						flag = -1;
					}
				} else {
					if(dateTwo==null || dateTwo.equalsIgnoreCase("")) {
						flag = 1;
					} else {
						newdateOne = sdf.parse(dateOne);
						newdateTwo = sdf.parse(dateTwo);
						// The arguments are swapped compared with the ascending comparator, so
						// later dates come first. Because of the branches above, missing dates
						// still sort before dated ones in this direction too.
						flag = newdateTwo.compareTo(newdateOne);
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
				// This fallback is reached only when both strings are non-empty, so it orders the
				// raw strings in reverse instead of the parsed dates.
				flag=dateTwo.compareTo(dateOne);
			}

			return flag;
		}
		
	}
	
	class ptpamtComparatorbyamountdesc implements Comparator<MyReceiptsDetails>{

		@Override
		public int compare(MyReceiptsDetails lhs, MyReceiptsDetails rhs) {
		
			// Each amount is widened to double and compared with Double.compareTo. For amounts 50
			// and 20, this descending comparator gives b.compareTo(a) = 20 vs 50, a negative
			// result, so 50 is placed first.
			Double a=(double) lhs.getAmount();
			Double b=(double) rhs.getAmount();
			
			return  b.compareTo(a);
		}
		
	
	}
	
	class ptpComparatorbyamountasc implements Comparator<MyReceiptsDetails>{

		@Override
		public int compare(MyReceiptsDetails lhs, MyReceiptsDetails rhs) {
		
			Double a=(double) lhs.getAmount();
			Double b=(double) rhs.getAmount();
			
			// For lhs 50 and rhs 20, a.compareTo(b) is positive, so 20 is placed before 50.
			return  a.compareTo(b);
		}
		
	
	}
	
	class ptpComparatorbyAreadesc implements Comparator<MyReceiptsDetails>{

		@Override
		public int compare(MyReceiptsDetails lhs, MyReceiptsDetails rhs) {
		
			String a=lhs.getCustomerName();
			String b=rhs.getCustomerName();
			
			// Reverses the ascending name order: "adam" sorts before "Zoe" because lowercase
			// letters compare above uppercase ones.
			return  b.compareTo(a);
		}
		
	
	}
	
	class ptpComparatorbyAreaasc implements Comparator<MyReceiptsDetails>{

		@Override
		public int compare(MyReceiptsDetails lhs, MyReceiptsDetails rhs) {
		
			String a=lhs.getCustomerName();
			String b=rhs.getCustomerName();
			
			return  a.compareTo(b);
		}
		
	
	}
	
	class ptpComparatorbyptpDateAsc implements Comparator<MyReceiptsDetails>{

		@Override
		public int compare(MyReceiptsDetails lhs, MyReceiptsDetails rhs) {
			int flag=0;
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String dateOne = lhs.getReceiptDate();
			String dateTwo = rhs.getReceiptDate();
			Date newdateOne = null;
			Date newdateTwo = null;
			try {
			
				// a missing date sorts first; both missing count as equal
				if(dateOne==null || dateOne.equalsIgnoreCase("")) {
					if(dateTwo==null || dateTwo.equalsIgnoreCase("")) {
					} else {
						flag = -1;
					}
				} else {
					if(dateTwo==null || dateTwo.equalsIgnoreCase("")) {
						flag = 1;
					} else {
						newdateOne = sdf.parse(dateOne);
						newdateTwo = sdf.parse(dateTwo);
						// Compares the parsed instants, so the earlier receipt gets a negative
						// result and is placed first.
						flag = newdateOne.compareTo(newdateTwo);
					}
				}
				
	
			} catch (ParseException e) {
				e.printStackTrace();
				// If either string does not match the pattern, the raw strings are compared
				// instead. This orders correctly only while both strings use the same fixed-width
				// layout.
				flag=dateOne.compareTo(dateTwo);
			}

			return flag;
		}
	
		
	}


}
