/*
 * Supplies spinner rows for a list of GenericSpinnerData, each row showing only the item's name,
 * and lets callers drop an item with remove(). The adapter holds the caller's list, not a copy, so
 * remove() changes that list and the next redraw reflects it.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class GenericAdapter extends BaseAdapter {
    private Context context;
    private ViewHolder holder;
    private LayoutInflater inflater;
    private List<GenericSpinnerData> data;
    /**
     * Lock object held only by remove(); the other methods read the list without it.
     */
    private final Object mLock = new Object();
    /**
     * Starts as true, so remove() triggers a redraw after each removal.
     */
    private boolean mNotifyOnChange = true;

    public GenericAdapter(Context context, List<GenericSpinnerData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GenericSpinnerData getItem(int position) {
        // Returns the element type directly, so callers read the selected item without a cast.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GenericSpinnerData obj = data.get(position);
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with the parent and false gives the row the parent's layout parameters
            // without attaching it; the list attaches the returned view itself.
            convertView = inflater.inflate(
                    R.layout.spinnervalue,
                    parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (obj != null) {
            holder.value.setText(obj.getName());
        }
        return convertView;
    }

    public void remove(GenericSpinnerData genericSpinnerData) {
        synchronized (mLock) {
            if (data != null) {
                data.remove(genericSpinnerData);
            } else {
                data.remove(genericSpinnerData);
            }
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView value;
    }
}
