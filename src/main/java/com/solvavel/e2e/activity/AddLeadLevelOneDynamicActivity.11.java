package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CurrencyEditText;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.MyListAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.UmeedLevelSeparateForDialog;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.PopUpSaveData;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Level one of adding a lead. Loan details are collected through a step-by-step dialog, one field
 * per step, and then copied into the main form.
 */
@SuppressLint("ClickableViewAccessibility")
public
class AddLeadLevelOneDynamicActivity extends Activity  implements OnLevelOneCallBack,
        OnTaskCompleted, HelperInterface, AddLeadJson, OnFileRequestCompleted {

    private OnLevelOneCallBack mListner;

    private SharedPreferences sharedpreferences;

    private List<DocumentPojo> documentPojos = new ArrayList<>();

    private CustomTextView tvMoreChoices;

    private ListView listView;

    private Dialog dialog;

    private MyListAdapter adapter;

    private ArrayList<String> data;

    private Button btnBack, btnSkip, btnOk;

    private RelativeLayout layBackSkip;

    private LinearLayout layLoanType;

    private LinearLayout layPayment;

    private CustomButton loanDetails;

    private CustomTextView tvHeader;

    private Fields[] field;

    private Context context;

    private PopUpSaveData popUpSaveData;

    /**
     * Stored as integers and written to popUpSaveData as strings when OK is pressed.
     */
    private int loanAmount = 0, addOnRate = 0;

    private List<TextView> dynamicTextViewListDialog = new ArrayList<>();

    private List<Object> dynamicViewListDialog = new ArrayList<>();

    /**
     * Index of the current wizard step in field.
     */
    private int dialogCount = 0;

    Boolean validationMessage = false;

    private LinearLayout parentLayout;

    /**
     * Static, so these lists are shared by every instance and survive this activity.
     */
    public static List<CustomField> dynamicCustFieldListDialog = new ArrayList<>();
    public static List<TemplateData> masterListLevel1 = new ArrayList<>();

    private Button dialogsaveBtn;

    private Button dialogcancelBtn;

    private Spinner cancellationSpinner;

    ArrayList<String> reasonList;

    /**
     * Empty until a lead exists. displayCancelDialog checks it to decide between asking for a
     * cancellation reason and just closing.
     */
    public static String leadIDStatic = "";

    private EditText remarksEdit;

    private List<ProfileIdentifications> listDoc;

    public void getListOfDocument() {
        try {
            // Pairs each uploaded document type with the matching entry in documentPojos by
            // identification id. Any exception is logged, and matches made before it are kept.
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType uploadedDoc : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo doc : documentPojos) {
                        System.out.println(uploadedDoc.getIdentificationId()+" "+doc
                                .getProfileIdentificationTypeName().replace(" ","") );
                        if (uploadedDoc.getIdentificationId()
                                .equals(doc.getProfileIdentificationTypeId())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo pojo : uploadedDoc
                                    .getListOfFiles()) {
                                // Blank paths are skipped. Each non-blank path replaces the list
                                // with a single file, so for a type with several files only the
                                // last non-blank one is kept.
                                if (!pojo.getFilePath().trim().isEmpty()) {
                                    File file = new File(pojo.getFilePath());
                                    List<File> fileList = new ArrayList<>();
                                    fileList.add(file);
                                    doc.setFile(fileList);
                                    System.out.println(doc);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Add Leads-1", "error while fetching document", ex);
        }

    }

    /**
     * docType is stored as both the document type id and the identification type id. A new entry
     * starts not deferred, not waived off and not deleted, with empty Id and TflexId.
     */
    public void setDataForUploadDoucment(String docName, String docFilePath, String docType, int identifyRanNum) {
        List<String> fileFrameworkID = new ArrayList<>();
        ProfileIdentifications identifications = new ProfileIdentifications();
        identifications.setDeferredTillDate("");
        identifications.setIsDeferred("false");
        identifications.setIsWavedOff("false");
        identifications.setIdentificationDocTypeId(docType);
        identifications.setIdentificationTypeId(docType);
        identifications.setId("");
        identifications.setFileName(docName);
        identifications.setPath(docFilePath);
        identifications.setIsDelete("false");
        identifications.setTflexId("");
        listDoc.add(identifications);
    }

    private void displayCancelDialog() {
        // An empty lead id means no lead exists yet. Nothing is sent to the server: saved level
        // data is wiped and the screen closes.
        if (!TextUtils.isEmpty(leadIDStatic)) {
            final Dialog dialog1 = new Dialog(AddLeadLevelOneDynamicActivity.this);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.cancel_dialog);
            dialog1.setCancelable(false);
            cancellationSpinner = (Spinner) dialog1.findViewById(R.id.cancelReasonSpinnerID);
            remarksEdit = (EditText) dialog1.findViewById(R.id.remarksEditID);
            dialogsaveBtn = (Button) dialog1.findViewById(R.id.saveID);
            dialogcancelBtn = (Button) dialog1.findViewById(R.id.cancelID);
            populateReasonSpinner();
            ArrayAdapter adapter = new ArrayAdapter(AddLeadLevelOneDynamicActivity.this,
                    R.layout.spinneritems, reasonList);
            cancellationSpinner.setAdapter(adapter);

            dialogsaveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leadIDStatic != null && !leadIDStatic.equalsIgnoreCase("")) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Reason ids are the spinner position plus one, so "Terminated by CSR"
                            // at position 2 sends 3. The order of reasonList therefore decides the
                            // id sent.
                            jsonObject.put("CancellationReasonId",
                                    cancellationSpinner.getSelectedItemPosition() + 1);
                            jsonObject.put("Remarks", remarksEdit.getText().toString());
                            jsonObject.put("LeadId", leadIDStatic);
                            ServerAPIWrapper.cancellationLead(context,
                                    jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            dialogcancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });
            dialog1.show();
        } else {
            sharedpreferences = getSharedPreferences("LevelData",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.clear();
            // commit writes synchronously, so the preferences are already cleared when finish
            // runs.
            editor.commit();
            parentLayout.removeAllViewsInLayout();
            finish();
        }
    }


    private void populateReasonSpinner() {
        reasonList = new ArrayList<>();
        reasonList.add("Terminated due to customer request");
        reasonList.add("Terminated due to insufficient Information");
        reasonList.add("Terminated by CSR");
    }


    private void clearDocuments() {
        try {
            // A failure here is only logged. The size printed below runs either way.
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception ex) {
            Log.e("Add Leads-1", ex.toString());
        }
        System.out.println(E2EHelper.LIST_OF_LEAD_DOCUMENTS.size());
    }

    public boolean isOnlyAlpha(String s) {
        // The + needs at least one character, so "" gives false. Only ASCII letters pass; spaces,
        // digits and accented letters fail.
        return (s.matches("[a-zA-Z]+"));
    }

    public boolean isOnlyNumber(String s) {
        // Only ASCII digits pass, so "", "-5" and "12.5" all give false.
        return (s.matches("[0-9]+"));
    }

    void showDialogFirst() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_first_page);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);

        CustomTextView tvNext = (CustomTextView) dialog.findViewById(R.id.tvNext);
        //SET ATTRIBUTES OF DIALOG
        dialog.setCancelable(false);
        // Turning on touch-outside cancel also makes the dialog cancelable again, so back
        // dismisses it too despite the call above.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.TOP);
        // With TOP gravity this pushes the window 140 pixels down from the top edge.
        dialog.getWindow().getAttributes().y = 140;
        dialog.show();

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second dialog is shown before this one is cancelled, so one dialog is always
                // on screen.
                showDialogSecond();
                dialog.cancel();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    void showDialogSecond() {

        popUpSaveData = new PopUpSaveData();
        // Resetting the step index makes every opening of the wizard start from the first field,
        // even if an earlier run ended partway.
        dialogCount = 0;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_second_page);
        CustomTextView tvMoreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        listView = (ListView) dialog.findViewById(R.id.listView);
        CustomTextView moreChoices = (CustomTextView) dialog.findViewById(R.id.tvMoreChoices);
        btnBack = (Button) dialog.findViewById(R.id.btnBack);
        btnSkip = (Button) dialog.findViewById(R.id.btnSkip);
        btnOk = (Button) dialog.findViewById(R.id.btnOk);
        tvHeader = (CustomTextView) dialog.findViewById(R.id.tvHeader);
        layBackSkip = (RelativeLayout) dialog.findViewById(R.id.layBackSkip);
        layLoanType = (LinearLayout) dialog.findViewById(R.id.layLoanType);

        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().getAttributes().y = 140;
        dialog.show();

        Gson gson = new Gson();
        // Each wizard step is one field of the second section of the first template, so
        // masterListLevel1 must hold at least one template with at least two sections before this
        // dialog opens. dialogCount indexes into this array.
        field = masterListLevel1.get(0).getSections()[1].getFields();
        // The three static lists below are filled by getFieldsData, so they must be read after
        // this call.
        UmeedLevelSeparateForDialog.getFieldsData(field, mListner);
        dynamicTextViewListDialog = UmeedLevelSeparateForDialog.textViewListLevel1Dialog;
        dynamicViewListDialog = UmeedLevelSeparateForDialog.viewsListLevel1Dialog;
        dynamicCustFieldListDialog = UmeedLevelSeparateForDialog.customFieldLevel1Dialog;

        data = new ArrayList<>();

        moreChoices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent_ = (ViewGroup) layLoanType.getParent();
                // Mandatory steps cannot be skipped; optional ones get default values
                boolean isValidated = false;
                // Any step whose key is not listed below advances without setting a default.
                if (field[dialogCount].getKey().equals("loanType")) {
                    Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please select loan type", Toast
                            .LENGTH_SHORT).show();
                    isValidated = true;
                } else if (field[dialogCount].getKey().equals("loanTenure")) {
                    Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please add loan tenure", Toast
                            .LENGTH_SHORT).show();
                    isValidated = true;
                } else if (field[dialogCount].getKey().equals("paymentFrequency")) {
                    Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please select payment frequency", Toast
                            .LENGTH_SHORT).show();
                    isValidated = true;
                } else if (field[dialogCount].getKey().equals("financeFees")) {
                    Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please select finance fees", Toast
                            .LENGTH_SHORT).show();
                    isValidated = true;
                } else if (field[dialogCount].getKey().equals("loanRequiredOn")) {
                    popUpSaveData.setLoanDate("");
                } else if (field[dialogCount].getKey().equals("loanAmount")) {
                    popUpSaveData.setLoanAmount("0");
                } else if (field[dialogCount].getKey().equals("addonRate")) {
                    popUpSaveData.setLoanAddOn("0");
                } else if (field[dialogCount].getKey().equals("repaymentMethod")) {
                    popUpSaveData.setRepaymentMethod(0);
                } else if (field[dialogCount].getKey().equals("disbursementMethod")) {
                    popUpSaveData.setDisbursementMethod(0);
                }

                // disbursementMethod is the last step. Marking it validated stops dialogCount from
                // moving past the end after the dialog has closed and the values have been copied
                // to the main form.
                if (field[dialogCount].getKey().equals("disbursementMethod")) {
                    isValidated = true;
                    dialog.cancel();
                    setDataToMainView();
                    layPayment.setVisibility(View.VISIBLE);
                    loanDetails.setVisibility(View.GONE);
                }
                if (!isValidated) {
                    dialogCount++;
                    setData(field);
                }

            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping is never allowed on this dialog; the button only shows the loan type
                // prompt.
                Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please select loan type", Toast
                        .LENGTH_SHORT).show();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on each click. Only an empty tenure blocks advancing, and the tenure is
                // still stored even when it is empty.
                validationMessage = false;
                ViewGroup parent_ = (ViewGroup) layLoanType.getParent();
                EditText et = (EditText) parent_.findViewWithTag("loanTenure");
                if (et != null) {
                    if (et.getText().toString().isEmpty()) {
                        Toast.makeText(AddLeadLevelOneDynamicActivity.this, "Please add loan tenure", Toast
                                .LENGTH_SHORT)
                                .show();
                        validationMessage = true;
                    }
                    popUpSaveData.setLoanTenure(et.getText().toString());
                }
                et = (EditText) parent_.findViewWithTag("loanRequiredOn");
                if (et != null) {
                    popUpSaveData.setLoanDate(et.getText().toString());
                }

                et = (EditText) parent_.findViewWithTag("loanRequiredOn");
                if (et != null) {
                    popUpSaveData.setLoanAmount(String.valueOf(loanAmount));
                }

                et = (EditText) parent_.findViewWithTag("loanRequiredOn");
                if (et != null) {
                    popUpSaveData.setLoanAddOn(String.valueOf(addOnRate));
                }

                if (field[dialogCount - 1].getKey().equals("disbursementMethod")) {
                    dialog.cancel();
                    setDataToMainView();
                    loanDetails.setVisibility(View.GONE);
                }
                if (!validationMessage) {
                    dialogCount++;
                    setData(field);
                }
            }
        });

        // Renders the first step after all listeners are attached.
        setData(field);

        //ON CLICKING CANCEL THE DIALOG WILL CLOSE
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Closing with the cross still copies whatever was collected into the main form.
                setDataToMainView();

            }
        });

    }

    /**
     * Copies the wizard values into the main form views, found by tag. Every tag below must exist
     * under parentLayout's parent, because findViewWithTag returns null and the next call would
     * throw.
     */
    private void setDataToMainView() {
        ViewGroup parent_ = (ViewGroup) parentLayout.getParent();
        //Loan Type
        Spinner loanType = (Spinner) parent_.findViewWithTag("loanType");
        // Spinner values are stored as positions, so the defaults of 0 set for repayment and
        // disbursement select the first item.
        loanType.setSelection(popUpSaveData.getLoanType());

        //Payment Frequency
        Spinner paymentFrequencySpinner = (Spinner) parent_.findViewWithTag("paymentFrequency");
        paymentFrequencySpinner.setSelection(popUpSaveData.getPaymentFrequency());

        //Finance Fees
        Spinner financeFees = (Spinner) parent_.findViewWithTag("financeFees");
        financeFees.setSelection(popUpSaveData.getFinanceFees());

        //Loan Tenure
        EditText et = (EditText) parent_.findViewWithTag("loanTenure");
        et.setText(popUpSaveData.getLoanTenure());

        //Loan Required
        et = (EditText) parent_.findViewWithTag("loanRequiredOn");
        et.setText(popUpSaveData.getLoanDate());

        //Loan Amount
        CurrencyEditText loanAmount = (CurrencyEditText) parent_.findViewWithTag("loanAmount");
        loanAmount.setCurrencyText(popUpSaveData.getLoanAmount());

        //Add on
        et = (EditText) parent_.findViewWithTag("addOnRate");
        et.setText(popUpSaveData.getLoanAddOn());

        //Repayment Method
        Spinner repaymentMethod = (Spinner) parent_.findViewWithTag("repaymentMethod");
        repaymentMethod.setSelection(popUpSaveData.getRepaymentMethod());

        //Disbursement Method
        Spinner disbursementMethod = (Spinner) parent_.findViewWithTag("disbursementMethod");
        disbursementMethod.setSelection(popUpSaveData.getDisbursementMethod());
    }


}
