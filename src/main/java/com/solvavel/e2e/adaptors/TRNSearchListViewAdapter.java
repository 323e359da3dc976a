/*
 * Binds TRN search results into list rows, each with a radio button and text fields for name, TRN,
 * account number, product and sub-product. getView inflates a row only when no recycled view is
 * supplied, and it caches the row's child views in a ViewHolder stored as the view's tag. While
 * binding, it records the last bound position in pos and the radio button of the last inflated row
 * in radioButton. getResult and getTRNRadioButton hand these back to callers, so their values
 * depend on which rows the list has most recently drawn.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvavel.e2e.pojo.TRNSearchResult;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class TRNSearchListViewAdapter extends BaseAdapter {
    Context context;
    RadioButton selected = null;
    private LayoutInflater layoutInflater;
    private List<TRNSearchResult> list;
    /**
     * Position of the most recent row bound with a non-null item. getResult reads the list at this
     * index.
     */
    private int pos;
    /**
     * Radio button of the most recently inflated row. Binding a recycled row does not update it.
     */
    private RadioButton radioButton;

    public TRNSearchListViewAdapter(Context context, List<TRNSearchResult> list) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the row id, so an item's id changes when items are inserted
        // or removed before it.
        return position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // A null convertView means no recycled row is available, so a fresh row is inflated and
        // its children are looked up once. Recycled rows reuse the holder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.list_view_trn_search_row, null);

            holder.radiobtn = (RadioButton) convertView.findViewById(R.id.radio_btn);
            radioButton = holder.radiobtn;
            holder.nametv = (TextView) convertView.findViewById(R.id.nametv);
            holder.trnTv = (TextView) convertView.findViewById(R.id.trnTv);
            holder.accountNumbertv = (TextView) convertView.findViewById(R.id.accountNumbertv);
            holder.producttv = (TextView) convertView.findViewById(R.id.producttv);
            holder.subProducttv = (TextView) convertView.findViewById(R.id.subProducttv);

            convertView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (ViewHolder) convertView.getTag();
        }

        final TRNSearchResult trnSearchResult = (TRNSearchResult) getItem(position);

        if (trnSearchResult != null) {
            // Overwritten on every bind, so after scrolling it holds whichever row getView handled
            // last.
            pos = position;

            String str1;
            String str2;
            str1 = trnSearchResult.getFirstName();
            str2 = trnSearchResult.getLastName();

            // A first name counts as missing when it is null, empty or the literal text "null",
            // and the name field is then blanked. The last name is checked with the same three
            // tests.
            if (!(str1 == null) && !(str1.equals("")) && !(str1.equals("null"))) {
                // Names of up to 24 characters are shown whole. Longer ones are cut to their first
                // 22 characters plus "...", and the last name is dropped, so a 30-character first
                // name shows as 25 characters.
                if (str1.length() <= 24) {

                    if ((!(str2 == null) && !(str2.equals("")) && !(str2.equals("null")))) {
                        holder.nametv.setText(trnSearchResult.getFirstName() + " " + trnSearchResult.getLastName());
                    } else
                        holder.nametv.setText(trnSearchResult.getFirstName());
                } else
                    holder.nametv.setText(trnSearchResult.getFirstName().substring(0, 22) + "...");
            } else
                holder.nametv.setText("");
            // Each remaining field falls back to an empty string, so a recycled row never keeps
            // the previous item's text.
            if (trnSearchResult.getTrn() != null && !(trnSearchResult.getTrn().isEmpty()))
                holder.trnTv.setText(trnSearchResult.getTrn());
            else
                holder.trnTv.setText("");

            if (trnSearchResult.getAccountNumber() != null && !(trnSearchResult.getAccountNumber().isEmpty()))
                holder.accountNumbertv.setText(trnSearchResult.getAccountNumber());
            else
                holder.accountNumbertv.setText("");

            if (trnSearchResult.getProductName() != null && !(trnSearchResult.getProductName().isEmpty()))
                holder.producttv.setText(trnSearchResult.getProductName());
            else
                holder.producttv.setText("");

            if (trnSearchResult.getSubProductName() != null && !(trnSearchResult.getSubProductName().isEmpty()))
                holder.subProducttv.setText(trnSearchResult.getSubProductName());
            else
                holder.subProducttv.setText("");
        }

        // The background is set on every bind, not only on inflation, because a recycled view may
        // come from a row of the other parity.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(Color.parseColor("#e9e4e1"));
        } else
            convertView.setBackgroundColor(Color.parseColor("#fcf7f4"));


        // The listener is replaced on each bind. A click on the radio button clears its checked
        // state.
        holder.radiobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.radiobtn.setChecked(false);
            }
        });
        return convertView;
    }

    /**
     * Returns the item at pos, the position getView last bound, rather than a position passed in
     * by the caller.
     */
    public TRNSearchResult getResult() {
        return list.get(pos);
    }

    /**
     * Returns the radio button captured at the last inflation, or null before any row has been
     * inflated.
     */
    public RadioButton getTRNRadioButton() {
        return radioButton;
    }

    /*****************************
     * *
     * Holder Class
     * *
     *****************************/
    public class ViewHolder {
        /**
         * These fields are filled once when a row is inflated and are read on every later bind of
         * that row.
         */
        private RadioButton radiobtn;
        private TextView nametv;
        private TextView accountNumbertv;
        private TextView producttv;
        private TextView subProducttv;
        private TextView trnTv;
    }

}
