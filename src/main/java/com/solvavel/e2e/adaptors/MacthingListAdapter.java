/*
 * Shows a list of matching records, each row giving name, TRN, formatted date of birth, custom id,
 * product and sub-product, plus a radio button and four check boxes. All selection and check state
 * lives in the DepudeCheck records. Each bind copies that state into the row's widgets with
 * listeners detached, then attaches listeners that write back to the record and call
 * notifyDataSetChanged(). The radio button goes through selectPos(), which keeps at most one
 * record selected, while each check box flips its own flag on the record.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvavel.commons.pojo.DepudeCheck;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ContactSearchPojo;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

public class MacthingListAdapter extends BaseAdapter {

    /**
     * The caller's list, not a copy; the setters called from row listeners change the same records
     * the caller holds.
     */
    ArrayList<DepudeCheck> mlistDepude;
    private Context mContext;
    private List<ContactSearchPojo> mContactList;
    private ViewHolder mViewHolder;
    private LayoutInflater mInflater;
    private ArrayList<ContactSearchPojo> mSearchContactList;

    public MacthingListAdapter(Context context, ArrayList<DepudeCheck> list) {
        mContext = context;
        this.mlistDepude = list;
    }

    @Override
    public int getCount() {
        return mlistDepude.size();
    }

    @Override
    public Object getItem(int position) {
        return mlistDepude.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on every call but is replaced by the one stored on a recycled
        // view.
        mViewHolder = new ViewHolder();
        if (convertView == null) {
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.contacts_row_matching_layout, parent, false);
            mViewHolder.tvName = (TextView) convertView.findViewById(R.id.tvName);

            mViewHolder.tvTrnNumber = (TextView) convertView
                    .findViewById(R.id.tvTRN);
            mViewHolder.tvDob = (TextView) convertView.findViewById(R.id.tvdob);
            mViewHolder.tvAccountNumber = (TextView) convertView
                    .findViewById(R.id.tvAccontNumberrow);
            mViewHolder.tvProduct = (TextView) convertView.findViewById(R.id.tvProductNumber);
            mViewHolder.tvSubProduct = (TextView) convertView.findViewById(R.id.tvSubProductNumber);

            mViewHolder.rdoSelect = (RadioButton) convertView.findViewById(R.id.rdoSelect);

            mViewHolder.chkExisting = (CheckBox) convertView.findViewById(R.id.chkExisting);
            mViewHolder.chkLegal = (CheckBox) convertView.findViewById(R.id.chkLegal);
            mViewHolder.chkLoan = (CheckBox) convertView.findViewById(R.id.chkLoan);
            mViewHolder.chkBankCrupt = (CheckBox) convertView.findViewById(R.id.chkBankCrupt);


            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Even positions, such as 0 and 2, get the pressed-menu color and odd ones white; set on
        // every bind because recycled views keep their last color.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(mContext.getResources().getColor(com.solvavel.crop.R.color.slide_menu_item_pressed));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // Any exception while binding is caught and ignored, which skips the remaining steps of
        // this block for the row; the listeners below are still attached.
        try {
            if (mlistDepude.get(position).getName() != null) {
                mViewHolder.tvName.setText(mlistDepude.get(position).getName());
            }

            if (mlistDepude.get(position).getTrn() != null) {
                mViewHolder.tvTrnNumber.setText(mlistDepude.get(position).getTrn());
            }

            if (mlistDepude.get(position).getDateOfBirth() != null) {
                // The stored date of birth is passed through DateHelper.dateForTrip before
                // display.
                mViewHolder.tvDob.setText(DateHelper.dateForTrip(mlistDepude.get(position).getDateOfBirth()));
            }

            if (mlistDepude.get(position).getCustomId() != null) {
                mViewHolder.tvAccountNumber.setText(mlistDepude.get(position).getCustomId());
            }

            if (mlistDepude.get(position).getProduct() != null) {
                mViewHolder.tvProduct.setText(mlistDepude.get(position).getProduct());
            }
            if (mlistDepude.get(position).getSubProduct() != null) {
                mViewHolder.tvSubProduct.setText(mlistDepude.get(position).getSubProduct());
            }

            // Detach listeners so restoring the checked state does not trigger them
            mViewHolder.rdoSelect.setOnCheckedChangeListener(null);
            mViewHolder.chkExisting.setOnCheckedChangeListener(null);
            mViewHolder.chkLegal.setOnCheckedChangeListener(null);
            mViewHolder.chkLoan.setOnCheckedChangeListener(null);
            mViewHolder.chkBankCrupt.setOnCheckedChangeListener(null);
            // Widget state is taken from the record each time because a recycled row still shows
            // the checks of the record it held before.
            mViewHolder.rdoSelect.setChecked(mlistDepude.get(position).isSelect());
            mViewHolder.chkExisting.setChecked(mlistDepude.get(position).isChkExisting());
            mViewHolder.chkLegal.setChecked(mlistDepude.get(position).isChkLegal());
            mViewHolder.chkLoan.setChecked(mlistDepude.get(position).isChkLoan());
            mViewHolder.chkBankCrupt.setChecked(mlistDepude.get(position).isChkBankCrupt());


        } catch (Exception e) {
        }


        // The position is captured per bind and each bind replaces the listener, so a recycled
        // view always reports the row it now shows.
        mViewHolder.rdoSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a new check is acted on; a record's select flag is cleared by selectPos()
                // when another row is chosen, not by an uncheck here.
                if (isChecked) {
                    Log.e("MLA", "==onCheckedChanged: "+position+" ," +isChecked);
                    selectPos(position);
                }
            }
        });


        mViewHolder.chkExisting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is flipped rather than set from isChecked; since the box was set from
                // this flag with the listener detached, each click moves both together, e.g. a
                // false flag becomes true when the user checks the box.
                if (mlistDepude.get(position).isChkExisting())
                    mlistDepude.get(position).setChkExisting(false);
                else
                    mlistDepude.get(position).setChkExisting(true);
                // The redraw rebinds every visible row from the records.
                notifyDataSetChanged();

            }
        });

        mViewHolder.chkLegal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same toggle as above, for the legal flag.
                if (mlistDepude.get(position).isChkLegal())
                    mlistDepude.get(position).setChkLegal(false);
                else
                    mlistDepude.get(position).setChkLegal(true);
                notifyDataSetChanged();

            }
        });

        mViewHolder.chkLoan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same toggle, for the loan flag.
                if (mlistDepude.get(position).isChkLoan())
                    mlistDepude.get(position).setChkLoan(false);
                else
                    mlistDepude.get(position).setChkLoan(true);
                notifyDataSetChanged();

            }
        });

        mViewHolder.chkBankCrupt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same toggle, for the BankCrupt flag.
                if (mlistDepude.get(position).isChkBankCrupt())
                    mlistDepude.get(position).setChkBankCrupt(false);
                else
                    mlistDepude.get(position).setChkBankCrupt(true);

                notifyDataSetChanged();

            }
        });

        return convertView;
    }

    /**
     * Holds each row's widget references, stored as the view's tag so a recycled row skips the
     * lookups.
     */
    private class ViewHolder {
        private TextView tvName, tvTrnNumber, tvDob, tvAccountNumber, tvProduct, tvSubProduct;
        private RadioButton rdoSelect;
        private CheckBox chkExisting, chkLegal, chkLoan, chkBankCrupt;

    }

    // Marks only the given position as selected
    private void selectPos(int posSelect) {
        // Walks every record so that only posSelect ends up selected; with three records and
        // posSelect 1 the flags become false, true, false, and a posSelect outside the range
        // leaves none selected.
        for (int i = 0; i < mlistDepude.size(); i++) {
            if (posSelect == i) {
                mlistDepude.get(i).setSelect(true);
            } else {
                mlistDepude.get(i).setSelect(false);
            }
        }
        // The redraw clears the radio button on the row selected before, since each row's button
        // is reset from its record.
        notifyDataSetChanged();

    }


}
