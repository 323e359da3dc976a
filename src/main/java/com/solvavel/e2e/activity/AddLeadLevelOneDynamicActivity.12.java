package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.MyListAdapter;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.UmeedLevelSeparateForDialog;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.PopUpSaveData;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.utils.MonthlyPopUp;
import com.solvavel.ensource_lasco.R;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevelOneDynamicActivity extends Activity implements OnLevelOneCallBack, OnTaskCompleted, HelperInterface, AddLeadJson, OnFileRequestCompleted {

    /**
     * Static, so it is shared across instances. The monthly dialog reads only its first template.
     */
    public static List<TemplateData> masterListLevel1 = new ArrayList<>();
    private SharedPreferences sharedpreferences;
    private LinearLayout parentLayout;
    private Dialog dialog;
    private Button btnOkMonthlyIncome, btnBack, btnSkip, btnOk;
    private PopUpSaveData popUpSaveData;
    private ListView listView;
    private ArrayList<String> data;
    private Spinner productSpinner;
    private MyListAdapter adapter;
    private CustomTextView tvHeader, tvHeaderIncome, tvMoreChoices;
    private CustomTextView tvTitle;
    private RelativeLayout layBackSkip;
    private LinearLayout layMonthlyType, layLoanType, layPayment;
    private LinearLayout laytdsr;
    private Context context;
    private OnLevelOneCallBack mListner;
    private CustomButton monthlyIncome, loanDetails;
    private Fields[] field;
    private List<TextView> dynamicTextViewListDialog = new ArrayList<>();
    private List<Object> dynamicViewListDialog = new ArrayList<>();

    public static List<CustomField> dynamicCustFieldListDialog = new ArrayList<>();
    /**
     * Shared step cursor for both the monthly dialog and the loan dialog. Nothing in
     * showMonthlyDialog resets it, so the monthly steps begin at whatever index it already holds.
     */
    private int dialogCount = 0;


    /**
     * Shows the loan dialog step for the field at the current dialogCount.
     */
    private void setData(Fields[] fields) {

        // A field keyed addonRate or loanAmount at the current index is stepped over once before
        // dispatch. Only one step is skipped, so the next key decides the branch.
        if (fields[dialogCount].getKey().equals("addonRate") || fields[dialogCount].getKey().equals("loanAmount")) {
            dialogCount = dialogCount + 1;
        }

        if (field[dialogCount].getKey().equals("loanType")) {

            Options[] options = field[dialogCount].getTemplateOptions().getOptions();
            for (int k = 0; k < options.length; k++) {
                // data must already be non-null here. Options are appended to its current
                // contents, whereas later steps build a fresh list.
                data.add(options[k].getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_listview_item, data);
            listView.setAdapter(adapter);

            // This one listener serves every later list step. Later steps only swap the adapter,
            // so each click branches on the key at the current dialogCount rather than on the step
            // that set the listener.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Only the first loan type (position 0) moves the dialog on. Any other choice
                    // leaves it on this step. Stored choices are 1-based: the first option saves
                    // 1, the third saves 3.
                    if (field[dialogCount].getKey().equals("loanType") && position == 0) {
                        popUpSaveData.setLoanType(position + 1);
                        dialogCount = dialogCount + 1;
                        setData(field);

                    } else if (field[dialogCount].getKey().equals("paymentFrequency")) {
                        popUpSaveData.setPaymentFrequency(position + 1);
                        dialogCount = dialogCount + 1;
                        setData(field);
                    } else if (field[dialogCount].getKey().equals("financeFees")) {
                        popUpSaveData.setFinanceFees(position + 1);
                        dialogCount = dialogCount + 1;
                        setData(field);
                    } else if (field[dialogCount].getKey().equals("repaymentMethod")) {
                        popUpSaveData.setRepaymentMethod(position + 1);
                        dialogCount = dialogCount + 1;
                        setData(field);
                    } else if (field[dialogCount].getKey().equals("disbursementMethod")) {
                        // Last list step. dialogCount is not advanced, so setData redraws this
                        // same step before the dialog is cancelled. The loan details button then
                        // gives way to the payment section.
                        popUpSaveData.setDisbursementMethod(position + 1);
                        setDataToMainView();
                        setData(field);
                        dialog.cancel();
                        layPayment.setVisibility(View.VISIBLE);
                        loanDetails.setVisibility(View.GONE);
                    }
                }
            });
        } else if (fields[dialogCount].getKey().equals("loanTenure")) {
            listView.setVisibility(View.GONE);
            tvHeader.setText("What will be Loan Tenure in Months ?");
            setViews();
            // Tag lookups search the parent of layLoanType, which covers the views setViews just
            // built. An unguarded lookup on a missing tag returns null, and the next call throws
            // NullPointerException. Only the try blocks below tolerate that.
            ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
            ((TextView) viewGroup.findViewById(R.id.tvStartRange)).setVisibility(View.GONE);
            ((TextView) viewGroup.findViewById(R.id.tvEndRange)).setVisibility(View.GONE);
            ((TextView) viewGroup.findViewWithTag("loanTenureisRequired")).setVisibility(View.GONE);
            EditText etLoadTenure = (EditText) viewGroup.findViewWithTag("loanTenure");
            // TYPE_CLASS_NUMBER without the decimal flag accepts whole digits only, capped at 8
            // characters.
            InputFilter[] FilterArray2 = new InputFilter[1];
            FilterArray2[0] = new InputFilter.LengthFilter(8);
            etLoadTenure.setFilters(FilterArray2);
            etLoadTenure.setInputType(InputType.TYPE_CLASS_NUMBER);
            ((TextView) viewGroup.findViewWithTag("loanTenureTextView")).setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
        } else if (fields[dialogCount].getKey().equals("paymentFrequency")) {
            listView.setVisibility(View.VISIBLE);
            data = new ArrayList<String>();
            tvHeader.setText("What will be the Payment Frequency ?");
            Options[] options = field[dialogCount].getTemplateOptions().getOptions();
            for (int k = 0; k < options.length; k++) {
                data.add(options[k].getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_listview_item, data);
            listView.setAdapter(adapter);
            // layLoanType is reused across steps, so each step resets its margins. setMargins
            // takes pixels, not dp. The values used are 0 for list steps, 100/20/100/0 for the
            // date and 60 at each side for the amount.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            layLoanType.setLayoutParams(params);
            try {
                ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
                TextView tv = (TextView) viewGroup.findViewWithTag("loanRequiredOn");
                tv.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            btnOk.setVisibility(View.GONE);

        } else if (fields[dialogCount].getKey().equals("financeFees")) {

            data = new ArrayList<String>();
            tvHeader.setText("Is there any Finance Fees ?");
            Options[] options = field[dialogCount].getTemplateOptions().getOptions();
            for (int k = 0; k < options.length; k++) {
                data.add(options[k].getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_listview_item, data);
            listView.setAdapter(adapter);
            // The back and skip bar is made visible, but both of its buttons stay hidden on this
            // step.
            layBackSkip.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.GONE);
            btnSkip.setVisibility(View.GONE);
        } else if (fields[dialogCount].getKey().equals("loanRequiredOn")) {
            tvHeader.setText("Loan Required on which date ?");
            setViews();
            listView.setVisibility(View.GONE);
            ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
            TextView tv = (TextView) viewGroup.findViewWithTag("loanRequiredOnTextView");
            tv.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(100, 20, 100, 0);
            layLoanType.setLayoutParams(params);
            btnOk.setVisibility(View.VISIBLE);

        } else if (fields[dialogCount].getKey().equals("loanAmount")) {
            tvHeader.setText("What will be the Loan Amount ?");
            setViews();
            // This step looks up views under the parent of parentLayout, not layLoanType.
            ViewGroup viewGroup = (ViewGroup) parentLayout.getParent();
            View tv = viewGroup.findViewWithTag("loanAmountTextView");
            tv.setVisibility(View.GONE);
            try {
                View tv1 = viewGroup.findViewWithTag("addonRate");
                tv1.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EditText etLoadTenure = (EditText) viewGroup.findViewWithTag("loanTenure");
            InputFilter[] FilterArray2 = new InputFilter[1];
            FilterArray2[0] = new InputFilter.LengthFilter(8);
            etLoadTenure.setFilters(FilterArray2);
            etLoadTenure.setInputType(InputType.TYPE_CLASS_NUMBER);
            LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.layRange);
            linearLayout.setVisibility(View.VISIBLE);
            ((TextView) viewGroup.findViewById(R.id.tvStartRange)).setText(String.valueOf(fields[dialogCount].getTemplateOptions().getMinlength()));
            ((TextView) viewGroup.findViewById(R.id.tvEndRange)).setText(String.valueOf(fields[dialogCount].getTemplateOptions().getMaxlength()));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(60, 0, 60, 0);
            layLoanType.setLayoutParams(params);

        } else if (fields[dialogCount].getKey().equals("addonRate")) {
            tvHeader.setText("What will be the Add-On Rate per Month (%) ?");
            setViews();
            listView.setVisibility(View.GONE);
            ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
            View tv = viewGroup.findViewWithTag("addonRateTextView");
            tv.setVisibility(View.GONE);
            EditText etAddonRate = (EditText) viewGroup.findViewWithTag("addonRate");
            InputFilter[] FilterArray2 = new InputFilter[1];
            FilterArray2[0] = new InputFilter.LengthFilter(8);
            etAddonRate.setFilters(FilterArray2);
            // Whole numbers only here as well, so a fractional rate cannot be typed.
            etAddonRate.setInputType(InputType.TYPE_CLASS_NUMBER);
            LinearLayout linearLayout = (LinearLayout) viewGroup.findViewById(R.id.layRange);
            linearLayout.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
            ((TextView) viewGroup.findViewById(R.id.tvStartRange)).setText(String.valueOf(fields[dialogCount].getTemplateOptions().getMinlength() + "%"));
            ((TextView) viewGroup.findViewById(R.id.tvEndRange)).setText(String.valueOf(fields[dialogCount].getTemplateOptions().getMaxlength() + "%"));
        } else if (fields[dialogCount].getKey().equals("repaymentMethod")) {
            tvHeader.setText("What will be Repayment method ?");
            setViews();
            data = new ArrayList<String>();
            Options[] options = field[dialogCount].getTemplateOptions().getOptions();
            for (int k = 0; k < options.length; k++) {
                data.add(options[k].getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_listview_item, data);
            listView.setAdapter(adapter);
            listView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            layLoanType.setLayoutParams(params);
            ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
            View tv = viewGroup.findViewWithTag("addonRate");
            tv.setVisibility(View.GONE);
            tv = viewGroup.findViewWithTag("repaymentMethodTextView");
            tv.setVisibility(View.GONE);
            tv = viewGroup.findViewWithTag("repaymentMethod");
            tv.setVisibility(View.GONE);
            EditText etLoadTenure = (EditText) viewGroup.findViewWithTag("loanTenure");
            etLoadTenure.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);
        } else if (fields[dialogCount].getKey().equals("disbursementMethod")) {
            tvHeader.setText("What will be Disbursement method ?");
            setViews();
            data = new ArrayList<String>();
            Options[] options = field[dialogCount].getTemplateOptions().getOptions();
            for (int k = 0; k < options.length; k++) {
                data.add(options[k].getValue());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.simple_listview_item, data);
            listView.setAdapter(adapter);
            ViewGroup viewGroup = (ViewGroup) layLoanType.getParent();
            View tv = viewGroup.findViewWithTag("disbursementMethodTextView");
            tv.setVisibility(View.GONE);
            tv = viewGroup.findViewWithTag("disbursementMethod");
            tv.setVisibility(View.GONE);
        }

    }

    private void setViews() {
        // The three dialog lists are indexed by dialogCount, like field. They must stay parallel
        // to field and hold at least dialogCount + 1 entries, or get throws
        // IndexOutOfBoundsException.
        DynamicViewHelper.createDynamicUI("Add Leads-1", context, layLoanType, dynamicTextViewListDialog.get(dialogCount), dynamicViewListDialog.get(dialogCount), dynamicCustFieldListDialog.get(dialogCount));
        DataInitializerHelper.setData(sharedpreferences, "", context, layLoanType, dynamicViewListDialog.get(dialogCount), dynamicCustFieldListDialog.get(dialogCount), productSpinner, "addleads");
    }

    private void showMonthlyDialog() {
        // This local shadows the dialog field. The cancel call in setData's list listener closes
        // the field's dialog, not this one.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_monthly_income);
        dialog.setCancelable(false);
        CustomTextView tvMoreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        tvMoreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
        tvHeaderIncome = (CustomTextView) dialog.findViewById(R.id.tvHeaderIncome);
        tvTitle = (CustomTextView) dialog.findViewById(R.id.tvTitle);
        layMonthlyType = (LinearLayout) dialog.findViewById(R.id.layMonthlyType);
        btnOkMonthlyIncome = (Button) dialog.findViewById(R.id.btnOkMonthly);
        dialog.show();
        // Requires masterListLevel1 to hold at least one template whose sections array has at
        // least four entries. Otherwise indexing throws.
        field = masterListLevel1.get(0).getSections()[3].getFields();
        UmeedLevelSeparateForDialog.getFieldsData(field, mListner);
        // Must follow getFieldsData. These lines adopt the helper's static lists, replacing the
        // ones this activity created at construction.
        dynamicTextViewListDialog = UmeedLevelSeparateForDialog.textViewListLevel1Dialog;
        dynamicViewListDialog = UmeedLevelSeparateForDialog.viewsListLevel1Dialog;
        dynamicCustFieldListDialog = UmeedLevelSeparateForDialog.customFieldLevel1Dialog;

        tvMoreChoices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the step just shown and then advances. So field[dialogCount - 1] below is
                // the saved step, and otherDebt ends the sequence. Unlike the OK button, this path
                // passes true and does not push data to the monthly view.
                MonthlyPopUp.saveDataForMonthlyIncome(field, dialogCount, true);
                dialogCount = dialogCount + 1;
                if (field[dialogCount - 1].getKey().equals("otherDebt")) {
                    dialog.cancel();
                    monthlyIncome.setVisibility(View.GONE);
                    laytdsr.setVisibility(View.VISIBLE);
                } else {
                    MonthlyPopUp.monthlySetUpData(field, dialogCount, tvHeaderIncome, tvTitle, layMonthlyType, dynamicTextViewListDialog, dynamicViewListDialog, dynamicCustFieldListDialog, AddLeadLevelOneDynamicActivity.this, sharedpreferences, productSpinner);
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing keeps what was gathered so far and does not advance dialogCount.
                setDataToMonthlyView(MonthlyPopUp.getAllMonthlyData());
                dialog.cancel();
            }
        });

        // Draws the step at the current dialogCount. It must run after the lists are assigned
        // above.
        MonthlyPopUp.monthlySetUpData(field, dialogCount, tvHeaderIncome, tvTitle, layMonthlyType, dynamicTextViewListDialog, dynamicViewListDialog, dynamicCustFieldListDialog, AddLeadLevelOneDynamicActivity.this, sharedpreferences, productSpinner);
        btnOkMonthlyIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthlyPopUp.saveDataForMonthlyIncome(field, dialogCount, false);
                dialogCount = dialogCount + 1;
                // Ending on otherDebt closes the dialog, swaps the monthly income button for the
                // tdsr section, and pushes all gathered monthly data to the main view.
                if (field[dialogCount - 1].getKey().equals("otherDebt")) {
                    dialog.cancel();
                    monthlyIncome.setVisibility(View.GONE);
                    laytdsr.setVisibility(View.VISIBLE);
                    setDataToMonthlyView(MonthlyPopUp.getAllMonthlyData());
                } else {
                    MonthlyPopUp.monthlySetUpData(field, dialogCount, tvHeaderIncome, tvTitle, layMonthlyType, dynamicTextViewListDialog, dynamicViewListDialog, dynamicCustFieldListDialog, AddLeadLevelOneDynamicActivity.this, sharedpreferences, productSpinner);
                }
            }
        });
    }
}
