/*
 * Help menu offering two routes: the FAQ screen and a loan-eligibility flow. The FAQ button opens
 * FrequentlyAskedQuestionActivity when online. The loan-eligibility button requests a product list
 * for one fixed product id. In onTaskCompleted, a successful product reply is stored raw in
 * SharedPreferences "productList" under "productArray", and LoanEligibilityActivity opens if at
 * least one product was parsed. The back and home buttons both open HomeActivity, and a 401 reply
 * shows the session-timeout dialog.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.ensource_lasco.R;

public class HelpBaseActivity extends Activity implements OnTaskCompleted {
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private Button backButton;
    private Button saveButton;
    private Button dashBoardButton;
    private Button resetButton;
    private Button forwardButton;
    /**
     * These two buttons are the menu's entries. The other buttons are the shared toolbar.
     */
    private Button loanEligibilityImageView, FrequentlyAQs;
    private static final String TAG = "Help";
    /**
     * Alert title used for the two menu entries, while TAG titles the logo's offline alert.
     */
    private static final String FEATURE_NAME = "Help";
    private static final String ERROR_MESS = "Error code : ";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_dashboard);
        // Installs a VM policy with no detections, for the whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        initializeViews();
        setActionOnView();
    }

    private void initializeViews() {
        logOut = (ToggleButton) this.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) this.findViewById(R.id.backbutton);
        saveButton = (Button) this.findViewById(R.id.savebtn);
        dashBoardButton = (Button) this.findViewById(R.id.homebutton);
        resetButton = (Button) this.findViewById(R.id.resetbtn);
        forwardButton = (Button) this.findViewById(R.id.nextbtn);
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        // These toolbar slots have no role on this screen and get no listeners, so they are shown
        // dimmed.
        resetButton.setAlpha(0.6f);
        loanEligibilityImageView = (Button) findViewById(R.id.loaneligibility);
        FrequentlyAQs = (Button) findViewById(R.id.helpFAQs);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
    }

    private void setActionOnView() {

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN is what lets the logo receive ACTION_UP. Any other
                // action returns false and keeps the current alpha.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.finance-portal.example/financial/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper
                                    .showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                            TAG,
                                            "Need internet connection to complete this action.");
                        }
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6f);
                        return true;
                }
                return false;
            }
        });
        loanEligibilityImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is requested when offline. The fixed id is passed as-is to
                // getProductList, and its reply comes back through onTaskCompleted in the
                // GET_PRODUCTS branch.
                if (CommonHelper.isOnline(getApplicationContext())) {
                    String loanEligibilityProductID = "4EE68207B1F6468F865511BC41A907D6";
                    ServerAPIWrapper.getProductList(HelpBaseActivity.this, loanEligibilityProductID);
                } else {
                    CommonHelper
                            .showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                    FEATURE_NAME,
                                    "Need internet connection to complete this action.");
                }

            }
        });
        FrequentlyAQs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the connection before opening the FAQ screen, and that screen checks
                // again before it fetches.
                if (CommonHelper.isOnline(getApplicationContext())) {
                    Intent intent = new Intent(HelpBaseActivity.this, FrequentlyAskedQuestionActivity.class);
                    startActivity(intent);
                } else {
                    CommonHelper
                            .showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                    FEATURE_NAME,
                                    "Need internet connection to complete this action.");
                }
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(HelpBaseActivity.this);
            }
        });

        // Unlike the FAQ screens, back here starts HomeActivity instead of calling onBackPressed,
        // so it behaves the same as the home button.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:

                        backButton.setAlpha(1.0f);
                        Intent intentHistory = new Intent(HelpBaseActivity.this, HomeActivity.class);
                        startActivity(intentHistory);
                        return true;
                    case MotionEvent.ACTION_DOWN:

                        backButton.setAlpha(.6f);
                        return true;
                }
                return false;
            }
        });
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        Intent intent = new Intent(HelpBaseActivity.this,
                                HomeActivity.class);
                        startActivity(intent);
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(.6f);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Only replies whose service name contains GET_PRODUCTS are handled after the 401 check. Code
     * 0 means no connection, 200 or 201 means success, and any other code is shown with the
     * generic error text.
     */
    @Override
    public void onTaskCompleted(String serviceName, String responseData,
                                int responseCode) {
        if (responseCode == 401) {
            CommonHelper.sessionTimeoutDialog(this);
        } else {
            // Other service names are ignored.
            if (serviceName.contains(E2EConstants.GET_PRODUCTS)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {

                    // Parsing happens before caching, so a malformed body throws here and the
                    // stored value is left unchanged.
                    Product[] productArray = new Gson()
                            .fromJson(
                                    responseData,
                                    Product[].class);

                    // Cache the raw product list for the loan eligibility screen
                    SharedPreferences preferences = getSharedPreferences(
                            "productList",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("productArray",
                            responseData);
                    // commit writes synchronously, so the new value is stored before
                    // LoanEligibilityActivity is started below.
                    editor.commit();
                    // An empty array still overwrites the cache, for example with "[]", but opens
                    // no screen and shows no message.
                    if (productArray.length > 0) {
                        Intent loanEligibilityIntent = new Intent(
                                HelpBaseActivity.this,
                                LoanEligibilityActivity.class);

                        startActivity(loanEligibilityIntent);
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", responseCode + " Unknown Error. Contact Administrator. ");
                }
            }
        }
    }
}
