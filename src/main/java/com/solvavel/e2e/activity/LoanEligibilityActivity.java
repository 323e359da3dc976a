/*
 * Lets a user check whether an applicant qualifies for a loan. onCreate binds the views, fills the
 * product spinner from the cached list and then wires the buttons. On Check, validate tests the
 * fields in a fixed order and stops at the first failure. Only when every field passes and the
 * device is online does createJsonObject build the body that ServerAPIWrapper posts, with this
 * activity as the callback. onTaskCompleted sends the eligibility reply to showResult, which
 * colours and fills resultTextView. valueOf is shared by validation and the request body, so both
 * read the fields the same way.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loan eligibility check. The product comes from the list HelpBaseActivity cached under
 * "productList"; the applicant's age, income, current EMIs and the loan asked for are checked
 * against the ranges of the E2EConstants messages, then sent to the server, whose verdict is shown.
 */
@SuppressLint("ClickableViewAccessibility")
public class LoanEligibilityActivity extends Activity implements OnTaskCompleted
{
	/**
	 * Used as the log tag and as the title of every alert this screen shows.
	 */
	private static final String	TAG	= "Loan Eligibility";

	private Button				backButton, saveButton, dashBoardButton, resetButton, forwardButton, checkButton;
	private ToggleButton		logOut;
	private ImageView			myBankLogo;
	private Spinner				productSpinner;
	private EditText			ageEditText, incomeEditText, emisEditText, loanAmountEditText, loanTermEditText, interestRateEditText;
	private TextView			resultTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_eligibility);

		// Views must be bound first, because loadProducts and setActionOnView use the fields it
		// fills.
		initializeViews();
		loadProducts();
		setActionOnView();
	}

	private void initializeViews()
	{
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		productSpinner = (Spinner) findViewById(R.id.eligibilityProductSpinner);
		ageEditText = (EditText) findViewById(R.id.eligibilityAgeET);
		incomeEditText = (EditText) findViewById(R.id.eligibilityIncomeET);
		emisEditText = (EditText) findViewById(R.id.eligibilityEmisET);
		loanAmountEditText = (EditText) findViewById(R.id.eligibilityLoanAmountET);
		loanTermEditText = (EditText) findViewById(R.id.eligibilityLoanTermET);
		interestRateEditText = (EditText) findViewById(R.id.eligibilityInterestRateET);
		checkButton = (Button) findViewById(R.id.checkEligibilityBtn);
		resultTextView = (TextView) findViewById(R.id.eligibilityResultTV);

		// Save and next are only dimmed; no listener is attached to them here.
		saveButton.setAlpha(0.6f);
		forwardButton.setAlpha(0.6f);
	}

	/**
	 * Row 0 of the spinner is the empty "nothing selected" row.
	 */
	private void loadProducts()
	{
		List<Product> products = new ArrayList<Product>();
		try
		{
			// An empty or missing preference gives Gson nothing to read, so it returns null, and
			// the null check below leaves an empty list. A malformed string throws instead, and
			// the catch leaves the list empty.
			Product[] productArray = new Gson().fromJson(getSharedPreferences("productList", MODE_PRIVATE).getString("productArray", ""), Product[].class);
			if (productArray != null)
			{
				products.addAll(Arrays.asList(productArray));
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "Error while convert JSON to Object", e);
		}
		// The product adapter is wrapped so that the placeholder row comes first, even when the
		// product list is empty.
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(new ProductSpinnerAdapter(this, products), R.layout.emptylayout, this));
		productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
	}

	private void setActionOnView()
	{
		// Returning true on ACTION_DOWN is what makes Android deliver the matching ACTION_UP. Down
		// dims the view and up restores it and acts, so the same pattern repeats on every touch
		// button below.
		myBankLogo.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						// The external page is opened only when the device is online; otherwise
						// the user gets an alert instead.
						if (CommonHelper.isOnline(getApplicationContext()))
						{
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lender.example/financial/")));
						}
						else
						{
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
						}
						return true;
				}
				return false;
			}
		});

		logOut.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				CommonHelper.logout(LoanEligibilityActivity.this);
			}
		});

		backButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						backButton.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						backButton.setAlpha(1.0f);
						// Closing this screen returns to whichever activity opened it.
						finish();
						return true;
				}
				return false;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						dashBoardButton.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						dashBoardButton.setAlpha(1.0f);
						// Opens HomeActivity at once, with no confirmation dialog, and closes this
						// screen.
						startActivity(new Intent(LoanEligibilityActivity.this, HomeActivity.class));
						finish();
						return true;
				}
				return false;
			}
		});

		resetButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						resetButton.setAlpha(0.6f);
						return true;
					case MotionEvent.ACTION_UP:
						resetButton.setAlpha(1.0f);
						// Selection 0 is the placeholder row. The previous verdict is cleared
						// along with every input.
						productSpinner.setSelection(0);
						ageEditText.setText("");
						incomeEditText.setText("");
						emisEditText.setText("");
						loanAmountEditText.setText("");
						loanTermEditText.setText("");
						interestRateEditText.setText("");
						resultTextView.setText("");
						return true;
				}
				return false;
			}
		});

		checkButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Input is checked before connectivity, so a bad field is reported even when the
				// device is offline.
				String error = validate();
				if (error != null)
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, error);
				}
				else if (E2EHelper.isOnline(LoanEligibilityActivity.this))
				{
					// The old verdict is cleared before posting, so it is not left on screen while
					// the new reply is pending.
					resultTextView.setText("");
					ServerAPIWrapper.postLoanEligibilityData(LoanEligibilityActivity.this, createJsonObject());
				}
				else
				{
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
				}
			}
		});
	}

	/**
	 * An empty field counts as -1, so it fails its range.
	 */
	private double valueOf(EditText editText)
	{
		try
		{
			// Surrounding spaces are trimmed, so " 35 " reads as 35.0. Text such as "abc" or
			// "12,000" throws and is caught below.
			return Double.parseDouble(editText.getText().toString().trim());
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	/**
	 * Returns the message of the first field out of its range, or null when all are in range.
	 */
	private String validate()
	{
		// A null selected item is taken to mean no product was chosen.
		if (productSpinner.getSelectedItem() == null)
		{
			return E2EConstants.SELECT_PRO_ERR;
		}
		double age = valueOf(ageEditText);
		// Both bounds are inclusive: 21 and 60 pass, while 20.5 fails. An empty field reads as -1
		// and fails here.
		if (age < 21 || age > 60)
		{
			return E2EConstants.APP_AGE_ERR_MSG;
		}
		double income = valueOf(incomeEditText);
		if (income < 25000 || income > 1000000)
		{
			return E2EConstants.GROSS_MONTHLY_INCOME_ERR_MSG;
		}
		double emis = valueOf(emisEditText);
		// Zero is allowed, but an empty field (-1) is not, so the user must type 0 when there are
		// no EMIs.
		if (emis < 0 || emis > 500000)
		{
			return E2EConstants.TOTAL_CURRENT_EMIS_ERR_MSG;
		}
		// The loan amount only has to be positive; there is no upper bound.
		if (valueOf(loanAmountEditText) <= 0)
		{
			return E2EConstants.MANDATORY_FIELDS_ERR;
		}
		double loanTerm = valueOf(loanTermEditText);
		// A term of 240 passes and 240.5 fails.
		if (loanTerm <= 0 || loanTerm > 240)
		{
			return E2EConstants.LOAN_TERM_ERR_MSG;
		}
		double interestRate = valueOf(interestRateEditText);
		// Zero gets its own message, while an empty field (-1) falls through to the range message
		// below. For example, "0" gives INTEREST_RATE_ERR and "" gives INTEREST_RATE_ERR_MSG.
		if (interestRate == 0)
		{
			return E2EConstants.INTEREST_RATE_ERR;
		}
		if (interestRate < 0 || interestRate > 20)
		{
			return E2EConstants.INTEREST_RATE_ERR_MSG;
		}
		return null;
	}

	private String createJsonObject()
	{
		JSONObject json = new JSONObject();
		try
		{
			// This runs only after validate returned null, so a product is selected at this point.
			Product product = (Product) productSpinner.getSelectedItem();
			json.put("productId", product.getId());
			json.put("productName", product.getName());
			// Age and term are sent as truncated ints, so 35.9 is sent as 35; the other values are
			// sent as doubles.
			json.put("applicantAge", (int) valueOf(ageEditText));
			json.put("grossMonthlyIncome", valueOf(incomeEditText));
			json.put("totalCurrentEmis", valueOf(emisEditText));
			json.put(E2EConstants.LOAN_AMOUNT, valueOf(loanAmountEditText));
			json.put("loanTerm", (int) valueOf(loanTermEditText));
			json.put("interestRate", valueOf(interestRateEditText));
		}
		catch (JSONException e)
		{
			// If a put fails, the fields added so far are still returned and posted.
			Log.e(TAG, "Error in createJsonObject", e);
		}
		return json.toString();
	}

	@Override
	public void onTaskCompleted(String url, String response, int statusCode)
	{
		// The 401 check comes before the URL check, so a session timeout on any call shows the
		// timeout dialog.
		if (statusCode == 401)
		{
			CommonHelper.sessionTimeoutDialog(this);
		}
		else if (url.equals(E2EConstants.POST_LOAN_ELIGIBILITY_DATA))
		{
			// A status of 0 is reported as a failed connection.
			if (statusCode == 0)
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
			}
			else if (statusCode == 200 || statusCode == 201 || statusCode == 400)
			{
				showResult(response, statusCode);
			}
			else
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
	}

	/**
	 * An eligible applicant sees "Condition satisfied" with the EMI and the largest loan the
	 * income allows; otherwise the server's message is shown.
	 */
	private void showResult(String response, int statusCode)
	{
		try
		{
			JSONObject result = new JSONObject(response);
			// A 400 reply always takes the red branch, even if it says eligible. A missing
			// "eligible" flag reads as false.
			if (statusCode != 400 && result.optBoolean("eligible"))
			{
				resultTextView.setTextColor(android.graphics.Color.rgb(0, 128, 0));
				// optString gives "" for a missing key, so a partial reply still shows the labels.
				resultTextView.setText(E2EConstants.LOAN_CONDITION_OK + "\nEMI: " + result.optString("emi")
						+ "\nEligible loan amount: " + result.optString("eligibleLoanAmount"));
			}
			else
			{
				resultTextView.setTextColor(android.graphics.Color.RED);
				resultTextView.setText(result.optString("message"));
			}
		}
		catch (JSONException e)
		{
			Log.e(TAG, "Error while convert JSON to Object", e);
			// A body that is not a JSON object ends here and is reported with its status code.
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
		}
	}
}
