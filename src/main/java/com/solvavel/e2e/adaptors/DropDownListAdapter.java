package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solvavel.e2e.interfaces.AdvancedFilterInterface;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;

/**
 * Spinner adapter whose rows each carry a checkbox. Row 0 acts as an "all" toggle, and checked
 * labels are tracked by their text.
 */
public class DropDownListAdapter extends BaseAdapter {

    private ArrayList<String> mListItems = new ArrayList<String>();
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<String> selectedArrayList = new ArrayList<>();
    private AdvancedFilterInterface filterInterface;

    public DropDownListAdapter(Context context, ArrayList<String> arrayList, AdvancedFilterInterface Interface, ArrayList<String> mPositions) {

        //Here we initialize our dropdown list items
        mListItems.addAll(arrayList);

        mInflater = LayoutInflater.from(context);

        this.filterInterface = Interface;
        // The caller's list is kept by reference, not copied. Every check or uncheck edits the
        // caller's list in place, and initial checked states are read from it.
        selectedArrayList = mPositions;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mListItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row 0 appears as an empty TextView with zero height and GONE visibility, so it takes no
     * space in the open dropdown. Row 0 still shows through getView in the closed spinner.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        /*
         * The first item is hidden in the dropdown list by returning an
         * empty view with no height.
         */
        View view;

        if (position == 0) {
            TextView tv = new TextView(mContext);
            tv.setVisibility(View.GONE);
            view = tv;
            view.setVisibility(View.GONE);
            tv.setHeight(0);
            view.setVisibility(View.GONE);

        } else {
            // Inflate the custom view
            view = getCustomView(position, convertView, parent, true);
        }
        return view;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // This other custom view method is called for the spinner in its
        // natural state
        return getCustomView(position, convertView, parent, false);
    }

    /**
     * A new row is inflated on every call and convertView is ignored. Each checkbox therefore gets
     * its own listener, bound to this row's final position.
     */
    private View getCustomView(final int position, View convertView,
                               ViewGroup parent, boolean isDropdown) {
        // Inflate drop_down_list_row for each row

        final ViewHolder finalHolder;
        View view = mInflater.inflate(R.layout.drop_down_list_row, null);
        finalHolder = new ViewHolder();
        finalHolder.tv = (TextView) view.findViewById(R.id.SelectOption);
        finalHolder.chkbox = (CheckBox) view.findViewById(com.solvavel.crop.R.id.checkbox);
        view.setTag(finalHolder);
        finalHolder.tv.setText("" + mListItems.get(position));
        // The checkbox state comes from the selected labels, not from the position. A row is shown
        // checked whenever its text is in the list. It is set before the listener is attached, so
        // drawing a row reports no change.
        if (selectedArrayList.contains(mListItems.get(position)))
            finalHolder.chkbox.setChecked(true);
        else
            finalHolder.chkbox.setChecked(false);

        finalHolder.chkbox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        // Labels are stored as strings, so two rows with the same text share one
                        // entry. The contains checks keep that entry from being added twice.
                        if (isChecked) {
                            if (!selectedArrayList.contains(mListItems.get(position))) {
                                selectedArrayList.add(mListItems.get(position));
                            }
                        } else {
                            if (selectedArrayList.contains(mListItems.get(position))) {
                                selectedArrayList.remove(mListItems.get(position));
                            }
                        }

                        // This is to make the "all" check box work
                        if (position == 0) {
                            if (isChecked) {
                                selectedArrayList.clear();
                                selectedArrayList.addAll(mListItems);
                            } else {
                                selectedArrayList.clear();
                            }
                        }

                        // The same shared list is passed back each time. It reflects every
                        // selection made so far, not only this change.
                        filterInterface.OnFilterItemSelected(isChecked, position, selectedArrayList);
                    }
                });

        if (isDropdown) {
            // Check actual position so that the the row heights are based on
            // this position
            if (position == 0) {
                /*
                 * We need to hide the actual spinner view. This is done by
                 * setting a minimal height and hiding it
                 */
                view.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));

                view.setVisibility(View.GONE);

            } else {
                // Spinner item position
                view.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                view.setVisibility(View.VISIBLE);
            }

            // Tapping anywhere on a dropdown row clicks its checkbox. This toggles the box and
            // runs the same listener as a direct tap.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finalHolder.chkbox.performClick();
                }
            });

        }
        return view;
    }

    private class ViewHolder {
        TextView tv;
        CheckBox chkbox;
    }
}
