/*
 * Supplies spinner rows for a list of IdProofDocuments. Each row inflates the spinnervalue layout,
 * and its spinnerValue text view shows the item's description. The list given to the constructor
 * is held as given, and getCount, getItem and getView all read it directly. An item's id is simply
 * its position.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.commons.pojo.IdProofDocuments;
import com.solvavel.ensource_lasco.R;

import java.util.List;

/**
 * Custom Adapter to inflate and load Id Proof Document Types
 */
public class CustomIdProofSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<IdProofDocuments> data;

    private LayoutInflater inflater;
    /**
     * Holds the row being bound. It is replaced on every getView call rather than kept for each
     * position.
     */
    private ViewHolder holder;

    public CustomIdProofSpinnerAdapter(Context context, List<IdProofDocuments> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public IdProofDocuments getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list index serves as the id, so ids move if the list is reordered or changed.
        return position;
    }

    private class ViewHolder {
        TextView value;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IdProofDocuments usersR = data.get(position);

        // A new holder is filled only for newly inflated rows. Recycled rows swap it for the
        // holder stored in their tag, which skips findViewById.
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);

            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.value.setText(usersR.getDescription());
        return convertView;
    }

}
