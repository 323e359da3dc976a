/*
 * Spinner adapter for users that shows each name next to a second text view whose colour is
 * derived from the user's trail cap and assigned load. getView turns those two values into a whole
 * percentage and picks the colour from it. Rows are reused through a ViewHolder kept in the view
 * tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.UserName;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class UserNameAdapter extends BaseAdapter {

    private Context context;

    private List<UserName> data;

    private LayoutInflater inflater;
    private ViewHolder holder;

    /**
     * These values are overwritten on each bind and hold the figures of the row last bound.
     */
    private int userTrailCap;
    private int userAssignedLoad;

    public UserNameAdapter(Context context, List<UserName> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public UserName getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final UserName userName = getItem(position);
        holder = new ViewHolder();

        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.usernamespinnerlayout, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            holder.valueColor = (TextView) convertView.findViewById(R.id.spinnerValue1);
            convertView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item leaves a recycled row's name and colour unchanged.
        if (userName != null) {

            userTrailCap = userName.getUserTrailCap();
            userAssignedLoad = userName.getUserAssignedLoad();

            // A zero in either value skips the percentage, which also avoids dividing by zero, and
            // the colour is red.
            if (userTrailCap != 0 && userAssignedLoad != 0) {
                // The multiplication happens before the integer division, so perc is the whole
                // percentage. For example, cap 50 and load 100 give 50, and cap 150 and load
                // 100 give 150.
                int perc = (userTrailCap * 100) / userAssignedLoad;

                // Up to 60 is green and above 60 is yellow. Cap 30 with load 100 gives 30 and
                // green, while cap 80 with load 100 gives 80 and yellow.
                if (perc <= 60) {
                    holder.value.setText(userName.getName());
                    holder.valueColor.setTextColor(Color.GREEN);
                } else if (perc > 60) {
                    holder.value.setText(userName.getName());
                    holder.valueColor.setTextColor(Color.YELLOW);
                } else {
                    holder.value.setText(userName.getName());
                    holder.valueColor.setTextColor(Color.RED);
                }
            } else {
                holder.value.setText(userName.getName());
                holder.valueColor.setTextColor(Color.RED);
            }
        }

        return convertView;
    }

    /*****************************
     * *
     * Holder Class
     * *
     *****************************/
    private class ViewHolder {
        TextView value;
        TextView valueColor;
    }
}
