/*
 * Places form controls and their labels into one root layout, one row per field, and routes text
 * edits back to a shared callback. creatingDynamicViews stores the listener in a static field and
 * hands each index of three parallel lists to createDynamicUI, which styles the label, detaches
 * both views from any earlier parent, and appends them in order. EditTexts get a one-time
 * TextWatcher whose events go to whichever listener was registered most recently, so calling
 * creatingDynamicViews again redirects every watcher already attached.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.interfaces.OnLevelOneCallBack;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.ensource_lasco.R;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class DynamicViewHelper {

	/**
	 * Read by the watchers each time text changes, not captured when they are created, so
	 * replacing it affects all EditTexts at once.
	 */
	static OnLevelOneCallBack mListner;
	
	private static final int GET_UNIQUE_ID = 2790;

	/**
	 * Weak keys let discarded EditTexts be collected; membership only records that a watcher is
	 * already attached.
	 */
	private static final Set<EditText> WATCHED_EDIT_TEXTS = Collections
			.newSetFromMap(new WeakHashMap<EditText, Boolean>());

	
	public static void creatingDynamicViews(String TAG, Context currentActivity,
			LinearLayout rootLinearLayout, List<TextView> labelViewList,
			List<Object> viewList, List<CustomField> fieldsList,
			OnLevelOneCallBack mCallbackCallback) {
		// Assigned before the list checks, so even a call that returns early replaces the
		// listener.
		mListner = mCallbackCallback;
		if (labelViewList == null || viewList == null || fieldsList == null) {
			return;
		}
		int labelListSize = labelViewList.size();
		int viewListSize = viewList.size();
		int fieldsListSize = fieldsList.size();
		// The lists are matched by index; if any size differs, nothing is added, so a mismatch
		// leaves the layout unchanged rather than pairing labels with the wrong controls.
		if (viewListSize != labelListSize || fieldsListSize != viewListSize) {
			return;
		}
		for (int i = 0; i < labelListSize; i++) {
			TextView label = labelViewList.get(i);
			Object obj = viewList.get(i);
			CustomField field = fieldsList.get(i);
			// Every field is built with an empty log tag rather than the TAG passed in.
			createDynamicUI("", currentActivity, rootLinearLayout, label, obj,
					field);
		}
	}

	public static void createDynamicUI(String TAG, Context currentActivity,
			LinearLayout rootLinearLayout, TextView textView, Object obj,
			CustomField field) {
		try {
			Typeface tf = Typeface.createFromAsset(currentActivity.getAssets(),
					"font/ProximaNova-Regular.ttf");
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					currentActivity.getResources().getDimension(
							R.dimen.text_size));
			textView.setTypeface(tf);
			textView.setTypeface(Typeface.create(textView.getTypeface(),
					Typeface.NORMAL));
			// A view can have only one parent, so each view is detached before addView; this lets
			// the same lists be placed again when the form is rebuilt.
			if (textView.getParent() != null) {
				((ViewGroup) textView.getParent()).removeView(textView);
			}
			if (field.isRequired()) {
				// required fields get a red asterisk next to the label
				LinearLayout linearLayout = new LinearLayout(currentActivity);
				LinearLayout layout1 = new LinearLayout(currentActivity);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				TextView astrick = new TextView(currentActivity);
				// The asterisk's tag is field.getTag() plus "isRequired", so other code can look
				// it up per field.
				astrick.setTag(field.getTag() + "isRequired");
				astrick.setText(" *");
				astrick.setTextColor(Color.RED);
				astrick.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentActivity
						.getResources().getDimension(R.dimen.text_size));
				astrick.setTypeface(tf);
				astrick.setTypeface(Typeface.create(textView.getTypeface(),
						Typeface.NORMAL));
				layout1.addView(textView);
				layout1.addView(astrick);
				linearLayout.addView(layout1);
				rootLinearLayout.addView(linearLayout);
			} else {
				rootLinearLayout.addView(textView);
			}
			if (obj instanceof EditText) {

				final EditText editText = (EditText) obj;
				// add returns false for an EditText already in the set, so rebuilding the form
				// never stacks a second watcher on it.
				if (WATCHED_EDIT_TEXTS.add(editText))
				editText.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence text, int start,
							int before, int count) {
						// Reads the tag at event time, which by then is the labelId set below;
						// edits to "addonRate" or "loanAmount" report a tenure change, and every
						// other EditText reports an income change.
						if(editText
									.getTag()
									.toString()
									.equalsIgnoreCase(
											"addonRate")||editText.getTag().toString().equalsIgnoreCase("loanAmount")){
							if (mListner != null) {
								mListner.onChangeTenure(editText.getTag()
									.toString());
							}
						}else{
							if (mListner != null) {
								mListner.onMonthlyIncomeChnaged(editText.getTag()
									.toString());
							}
						}

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});

				if (editText.getParent() != null) {
					((ViewGroup) editText.getParent()).removeView(editText);
				}
				
				// Input type is first reset to text, so a numeric type from an earlier build does
				// not persist when the tag no longer matches.
				editText.setEnabled(true);
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
				// These tags are compared before the tag is overwritten with the labelId, so they
				// match whatever tag the EditText carried on entry. If that tag is null, toString
				// throws, the catch logs it, and the EditText stays detached and is not shown.
				if (editText.getTag().toString()
						.equalsIgnoreCase("grossEmploymentIncome")
						|| editText.getTag().toString()
								.equalsIgnoreCase("commissions")
						|| editText.getTag().toString()
								.equalsIgnoreCase("rentlIncome")
						|| editText.getTag().toString()
								.equalsIgnoreCase("otherIncome")
						|| editText.getTag()
								.toString()
								.equalsIgnoreCase(
										"mortgageOnPrincipalResidence")
						|| editText.getTag()
								.toString()
								.equalsIgnoreCase("mortgageOnOtherProperties")
						|| editText.getTag().toString()
								.equalsIgnoreCase("propertyTaxes")
						|| editText.getTag().toString()
								.equalsIgnoreCase("propertyInsurance")
						|| editText.getTag().toString()
								.equalsIgnoreCase("rentFees")
						|| editText.getTag().toString()
								.equalsIgnoreCase("bankLoan")
						|| editText.getTag().toString()
								.equalsIgnoreCase("creditUnionLoan")
						|| editText.getTag().toString()
								.equalsIgnoreCase("staffLoan")
						|| editText.getTag().toString()
								.equalsIgnoreCase("creditCard")) {
					editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				// These three tags use case-sensitive equals; the fields become unfocusable, so
				// the user cannot type into them.
				if (editText.getTag().toString().equals("tMonthlyIncome")||editText.getTag().toString().equals("subtotal")||editText.getTag().toString().equals("totalMonthlyPayments")) {
					editText.setFocusable(false);
				}
				if (editText.getTag().toString().equals("mobileNo")||
						editText.getTag().toString().equals("loanAmount")) {
					editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				editText.setClickable(true);
				// From here on the tag is the field's labelId, which the watcher above then uses.
				editText.setTag(field.getLabelId());
				editText.setBackgroundResource(R.drawable.editext_style);
				rootLinearLayout.addView(editText);
			} else if (obj instanceof CheckBox) {
				CheckBox cbox = (CheckBox) obj;
				if (cbox.getParent() != null) {
					((ViewGroup) cbox.getParent()).removeView(cbox);
				}

				rootLinearLayout.addView(cbox);
			} else if (obj instanceof RadioGroup) {
				RadioGroup radioGroup = (RadioGroup) obj;
				if (radioGroup.getParent() != null) {
					((ViewGroup) radioGroup.getParent())
							.removeView(radioGroup);
				}

				rootLinearLayout.addView(radioGroup);
			} else if (obj instanceof Spinner) {
				Spinner spinner = (Spinner) obj;
				// Any object that is none of these control types leaves only its label in the
				// layout.
				spinner.setBackgroundResource(R.drawable.styled_spinnerlayout);
				if (spinner.getParent() != null) {
					((ViewGroup) spinner.getParent()).removeView(spinner);
				}
				rootLinearLayout.addView(spinner);
			} else if (obj instanceof SeekBar) {
				SeekBar seekBar = (SeekBar) obj;
				if (seekBar.getParent() != null) {
					((ViewGroup) seekBar.getParent()).removeView(seekBar);
				}
				rootLinearLayout.addView(seekBar);
			}
		} catch (Exception e) {
			// Failures are logged per field, so one bad field does not stop creatingDynamicViews
			// from building the rest.
			Log.e(TAG, "Error while creating views", e);
		}
	}

}
