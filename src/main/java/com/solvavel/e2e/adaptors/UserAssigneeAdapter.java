/*
 * Spinner adapter that shows each AssigneePojo's assignee name in the spinnervalue layout. It
 * inflates a row only when no recycled view is given and keeps the row's text view in a ViewHolder
 * stored as the view's tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class UserAssigneeAdapter extends BaseAdapter {

    private Context context;

    private List<AssigneePojo> data;

    private LayoutInflater inflater;
    private ViewHolder holder;

    public UserAssigneeAdapter(Context context, List<AssigneePojo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AssigneePojo getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply the positions.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final AssigneePojo assigneePojo = getItem(position);
        holder = new ViewHolder();

        // For a recycled view the holder comes from the tag, and the holder created just above is
        // discarded.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item leaves the recycled row's previous name showing.
        if (assigneePojo != null) {
            holder.value.setText(assigneePojo.getAssigneeName());
        }

        return convertView;
    }

    /*****************************
     * *
     * Holder Class
     * *
     *****************************/
    public class ViewHolder {
        TextView value;
    }
}
