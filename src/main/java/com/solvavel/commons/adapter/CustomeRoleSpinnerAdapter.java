/*
 * Supplies spinner rows for a list of Role objects, showing each role's name in the spinnerValue
 * text view of the spinnervalue layout. The list given to the constructor is read directly by
 * getCount, getItem and getView. An item's id is its position in that list.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.commons.pojo.Role;
import com.solvavel.ensource_lasco.R;

import java.util.List;

/**
 * Custom Adapter and ViewHolder class to load(display) the Role of the user.
 */
public class CustomeRoleSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<Role> data;
    private LayoutInflater inflater;

    /**
     * Holds the row being bound and is overwritten on each getView call.
     */
    private ViewHolder holder;

    public CustomeRoleSpinnerAdapter(Context context, List<Role> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Role getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        TextView value;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Role usersR = data.get(position);

        // Newly inflated rows store their holder as the view tag, so recycled rows can reuse it
        // without calling findViewById again.
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);

            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry leaves the row's text untouched, so a recycled row keeps whatever name it
        // showed before.
        if (usersR != null)
            holder.value.setText(usersR.getName());

        return convertView;
    }

}
