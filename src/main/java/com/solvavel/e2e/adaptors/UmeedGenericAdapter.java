/*
 * Spinner adapter for Options items that renders the closed spinner and its drop-down with the
 * same spinnervalue layout, showing each option's value text. getCount and getItem read the
 * adapter's own data field, which updateList can swap out. The ArrayAdapter superclass keeps the
 * list given to the constructor.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.Options;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;

public class UmeedGenericAdapter extends ArrayAdapter<Options> {

    private final Object mLock = new Object();
    private boolean mNotifyOnChange = true;
    private ArrayList<Options> data;
    private Context context;
    private ViewHolder holder;
    private LayoutInflater inflater;

    public UmeedGenericAdapter(@NonNull Context context, ArrayList<Options> data) {
        // The superclass receives the same list and layout. Its methods that are not overridden
        // here, such as getPosition, keep using this original list.
        super(context, R.layout.spinnervalue, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Options getItem(int index) {
        return data.get(index);
    }

    /**
     * Builds the rows of the open drop-down. A recycled view reuses its tagged holder, and a null
     * option leaves the previous text in place.
     */
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final Options options = getItem(position);
        holder = new ViewHolder();

        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (ViewHolder) convertView.getTag();
        }

        if (options != null) {
            holder.value.setText(options.getValue());
        }

        return convertView;
    }

    /**
     * Builds the collapsed spinner view the same way as the drop-down rows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Options options = getItem(position);
        holder = new ViewHolder();

        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (ViewHolder) convertView.getTag();
        }

        if (options != null) {
            holder.value.setText(options.getValue());
        }

        return convertView;
    }

    /**
     * Only the reference changes and no observers are notified, so the new list shows once rows
     * are next requested.
     */
    public void updateList(ArrayList<Options> updatedList) {
        this.data = updatedList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /*****************************
     * *
     * Holder Class
     * *
     *****************************/
    private class ViewHolder {
        TextView value;
    }
}
