/*
 * Shows a searchable list of FAQs from the server and opens a details screen for the tapped entry.
 * onCreate finds the views, binds an adapter over the still-empty list, wires the listeners, and
 * then asks for the full list if the device is online. Replies come back through onTaskCompleted,
 * which routes by service name, replaces mFrequentlyAskedQuestionList with a new ArrayList and
 * builds a new adapter over it. The search button sends the trimmed, URI-encoded text, and reset
 * clears the field and the list and fetches the full list again. A 401 from any reply shows the
 * session-timeout dialog before anything else is checked.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.FrequentlyAskedQuestionAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is passed to ServerAPIWrapper as the OnTaskCompleted receiver. onTaskCompleted then
 * gets the service name, the raw response body and a status code, and these drive every change to
 * the list after onCreate.
 */
public class FrequentlyAskedQuestionActivity extends Activity implements BundleConstants,
        OnTaskCompleted {

    private ListView mFrequentlyAskedQuestionListView;
    private EditText mFrequentlyAskedQuestionSearchET;
    private FrequentlyAskedQuestionAdapter mFAQAdapter;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private Button backButton;
    private Button saveButton;
    private Button dashBoardButton;
    private Button resetButton;
    private Button forwardButton;
    /**
     * Backing list for the adapter. It starts empty, so the first bind in onCreate shows an empty
     * list until a reply arrives. Success handlers assign a new ArrayList here instead of filling
     * the old one, so the adapter has to be rebuilt after each assignment.
     */
    private List<FrequentlyAskedQuestionPojo> mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
    /**
     * Title shown on the offline alerts raised from this screen.
     */
    private String TAG = "FAQ's";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frequently_asked_question_layout);
        // Installs a VM policy built with no detections enabled. The policy applies to the whole
        // process, not just this screen, and it replaces any VM policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        initializeViews();
        // Binds the empty list now so the ListView has an adapter before any reply or item click
        // arrives.
        fillFrequentlyAskedQuestionListView();
        setEventListeners();
        // Fetches only when online. Otherwise the list stays empty and an alert explains why.
        if (E2EHelper.isOnline(FrequentlyAskedQuestionActivity.this)) {
            ServerAPIWrapper.getViewFaqs(this);
        } else {
            CommonHelper
                    .showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                            "Need internet connection to complete this action.");
        }
    }

    /**
     * Must run after setContentView, because every lookup reads the layout set there. An id
     * missing from that layout makes findViewById return null, and the setter calls below would
     * then throw.
     */
    private void initializeViews() {
        logOut = (ToggleButton) this.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) this.findViewById(R.id.backbutton);
        saveButton = (Button) this.findViewById(R.id.savebtn);
        dashBoardButton = (Button) this.findViewById(R.id.homebutton);
        resetButton = (Button) this.findViewById(R.id.resetbtn);
        forwardButton = (Button) this.findViewById(R.id.nextbtn);
        // On this screen the shared save slot acts as the search trigger, so it gets a search
        // icon. Forward and reset are dimmed, but reset still has a listener.
        saveButton.setBackgroundResource(R.drawable.search);
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);

        mFrequentlyAskedQuestionListView = (ListView) FrequentlyAskedQuestionActivity.this
                .findViewById(R.id.frequentlyaskedquestionList);
        mFrequentlyAskedQuestionSearchET = (EditText) this
                .findViewById(R.id.searchFAQs);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
    }

    private void setEventListeners() {

        // ACTION_DOWN dims the logo to 0.6 and returns true, which is what lets the view receive
        // the later ACTION_UP. On ACTION_UP the logo returns to full opacity and a fixed web page
        // opens in the browser if the device is online. Other actions return false and leave the
        // alpha as it is.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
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

        mFrequentlyAskedQuestionListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(final AdapterView<?> parent,
                                            final View view, final int position, final long id) {
                        // The item is read through the ListView's adapter, so it matches the row
                        // as displayed. It is sent as Gson JSON under
                        // "selectedFrequentlyAskedQuestion", the key
                        // FrequentlyAskedQuestionDetails reads and parses back with Gson.
                        FrequentlyAskedQuestionPojo selectedFAQ = (FrequentlyAskedQuestionPojo) mFrequentlyAskedQuestionListView
                                .getItemAtPosition(position);
                        String ProductSelectedJson = new Gson().toJson(selectedFAQ);
                        Intent startApplicationActivityIntnet = new Intent(
                                getApplicationContext(),
                                FrequentlyAskedQuestionDetails.class);
                        startApplicationActivityIntnet.putExtra(
                                "selectedFrequentlyAskedQuestion", ProductSelectedJson);
                        startActivity(startApplicationActivityIntnet);
                    }
                });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is trimmed and then percent-encoded, so " loan rate " is sent as
                // "loan%20rate". Empty text is sent as an empty string. The reply is handled in
                // the POST_SEARCH_FAQS branch of onTaskCompleted.
                ServerAPIWrapper.postSearchFaqs(FrequentlyAskedQuestionActivity.this, Uri.encode(mFrequentlyAskedQuestionSearchET.getText().toString().trim()));
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(FrequentlyAskedQuestionActivity.this);
            }
        });

        // Same dim-on-down pattern as the logo. On ACTION_UP it calls onBackPressed, which leaves
        // this screen for the previous one.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:

                        backButton.setAlpha(1.0f);
                        onBackPressed();
                        return true;
                    case MotionEvent.ACTION_DOWN:

                        backButton.setAlpha(.6f);
                        return true;
                }
                return false;
            }
        });
        // Touch handling matches the back button: dim on down, then act and restore opacity on up.
        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:

                        resetButton.setAlpha(1.0f);
                        // Clears the search text and the current list, then fetches the full FAQ
                        // list again. The adapter is rebuilt now and again when that response arrives.
                        mFrequentlyAskedQuestionSearchET.setText("");
                        mFrequentlyAskedQuestionList.clear();
                        fillFrequentlyAskedQuestionListView();
                        if (E2EHelper.isOnline(FrequentlyAskedQuestionActivity.this)) {
                            ServerAPIWrapper.getViewFaqs(FrequentlyAskedQuestionActivity.this);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                    case MotionEvent.ACTION_DOWN:

                        resetButton.setAlpha(.6f);
                        return true;
                }
                return false;
            }
        });
        // Opens HomeActivity with no intent flags and without finishing this activity.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        Intent intent = new Intent(FrequentlyAskedQuestionActivity.this,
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
     * Always builds a new adapter over whatever list the field holds at that moment. This matters
     * because the success handlers assign a new list object, and an adapter built earlier was
     * given the old one.
     */
    private void fillFrequentlyAskedQuestionListView() {
        mFAQAdapter = new FrequentlyAskedQuestionAdapter(
                FrequentlyAskedQuestionActivity.this, mFrequentlyAskedQuestionList);
        mFrequentlyAskedQuestionListView.setAdapter(mFAQAdapter);
    }

    /**
     * Replies are matched with contains, tested in order, and the first match wins. Codes are read
     * as follows: 401 means session timeout for any service, 0 means no connection, 200 or 201
     * means success, and any other code is shown with the generic text, for example "500 Unknown
     * Error. Contact Administrator. ".
     */
    @Override
    public void onTaskCompleted(final String serviceName,
                                final String Response, final int responseCode) {
        if (responseCode == 401) {
            CommonHelper.sessionTimeoutDialog(this);
        } else {
            if (serviceName.contains(E2EConstants.GET_VIEW_FAQS)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {

                    // The body is parsed as a JSON array of FAQs. Gson returns null for an empty
                    // body, so length becomes 0 and an empty list is bound. Malformed JSON makes
                    // fromJson throw, and that is not caught here.
                    mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
                    FrequentlyAskedQuestionPojo[] FaqArray = new Gson().fromJson(Response, FrequentlyAskedQuestionPojo[].class);
                    int length = FaqArray != null ? FaqArray.length : 0;
                    for (int i = 0; i < length; i++) {
                        FrequentlyAskedQuestionPojo faqList = FaqArray[i];
                        mFrequentlyAskedQuestionList.add(faqList);
                    }
                    fillFrequentlyAskedQuestionListView();

                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", responseCode + " Unknown Error. Contact Administrator. ");
                }

            } else if (serviceName
                    .contains(E2EConstants.GET_VIEW_FAQS_BY_ID)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {

                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", responseCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (serviceName
                    .contains(E2EConstants.POST_SEARCH_FAQS)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {
                    mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
                    FrequentlyAskedQuestionPojo[] FaqArray = new Gson().fromJson(Response, FrequentlyAskedQuestionPojo[].class);

                    // A null parse result is replaced with an empty array, so the loop runs zero
                    // times and the list stays empty.
                    for (FrequentlyAskedQuestionPojo faqList : FaqArray != null ? FaqArray : new FrequentlyAskedQuestionPojo[0]) {
                        mFrequentlyAskedQuestionList.add(faqList);
                    }
                    // Both branches rebind the adapter, so earlier results are always replaced. An
                    // empty search result also shows a short toast.
                    if (mFrequentlyAskedQuestionList != null && mFrequentlyAskedQuestionList.size() > 0) {
                        fillFrequentlyAskedQuestionListView();
                    } else {
                        fillFrequentlyAskedQuestionListView();
                        Toast.makeText(getApplicationContext(), "Sorry, No FAQs found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", responseCode + " Unknown Error. Contact Administrator. ");
                }
            }
        }
    }
}
