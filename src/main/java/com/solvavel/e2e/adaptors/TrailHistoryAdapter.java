/*
 * Lists trail history entries, showing each entry's disposition code and group, PTP date and
 * remarks, with a tappable location. getCount and getItem log any exception and return 0 or null
 * instead. getView wraps all binding in a try, so a bad entry logs an error instead of failing the
 * whole list. Rows are reused through a ViewHolder kept in the view tag. Tapping the location text
 * opens a maps URL for the entry's coordinates, labelled with the collector name.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class TrailHistoryAdapter extends BaseAdapter {
    private final String TAG = "LastThreeFeedBackAdapter";
    private Context context;

    private List<TrialHistory> trailHistroyList;

    private LayoutInflater inflater;
    /**
     * Shared by all getView calls and reassigned at the start of each one, so it only refers to
     * the row currently being bound.
     */
    private ViewHolder holder;

    public TrailHistoryAdapter(Context context, List<TrialHistory> trailHistroyList) {
        this.context = context;
        this.trailHistroyList = trailHistroyList;
    }

    @Override
    public int getCount() {
        // A null list makes size() throw. The catch logs this and reports zero rows.
        try {
            return trailHistroyList.size();
        } catch (Exception e) {
            Log.e(TAG, "error in feedback list");
            return 0;
        }
    }

    @Override
    public TrialHistory getItem(final int position) {
        // An out-of-range position or a null list yields null after logging. The date check in
        // getView depends on that null being caught.
        try {
            return trailHistroyList.get(position);
        } catch (Exception e) {
            Log.e(TAG, "error in feedback object");
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {

            // Read inside the outer try. Any exception while binding is logged, and getView then
            // returns the row view, or an empty view if none was inflated.
            final TrialHistory feedback = trailHistroyList.get(position);

            if (convertView == null) {
                holder = new ViewHolder();
                // The inflater is fetched from the context at each inflation, not in the
                // constructor.
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.trail_history_list, null);
                holder.assignRoleTV = (TextView) convertView.findViewById(R.id.assignRoleTv);
                holder.dispositionGroupCodeTV = (TextView) convertView.findViewById(R.id.dispositionCodeGroupTV);
                holder.dispositionCodeTV = (TextView) convertView.findViewById(R.id.dispositionCodeTV);
                holder.nextActionDateTV = (TextView) convertView.findViewById(R.id.ptpdatetextview1);
                holder.remarksTV1 = (TextView) convertView.findViewById(R.id.remarkstextview1);
                holder.location = (TextView) convertView.findViewById(R.id.remarkstextview1);
                holder.imgMap = (TextView) convertView.findViewById(R.id.imgLocation);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.dispositionCodeTV.setText(feedback.getDispositionCode());
            holder.dispositionGroupCodeTV.setText(feedback.getDispositionGroup());
            // The raw PTP date is set first. The block below replaces it with a formatted, blank
            // or empty value.
            holder.nextActionDateTV.setText(feedback.getPtpDate());
            // Concatenating with "" means a null remark shows as the text "null".
            holder.remarksTV1.setText("" + feedback.getRemarks());

            // opens the feedback location in the maps viewer
            holder.imgMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The location counts as missing only when both longitude and latitude are
                    // exactly 0.0. Any nonzero coordinate opens the map.
                    if ((feedback.getLongitude() == 0.0 && feedback
                            .getLongitude() == 0.0)
                            && (feedback.getLatitude() == 0.0 && feedback
                            .getLatitude() == 0.0)) {
                        Toast.makeText(context,
                                "Sorry, available location is not valid", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        // Builds a maps query with the collector name in parentheses after the
                        // coordinates. For example, latitude 1.5 and longitude 2.5 give
                        // q=loc:1.5,2.5 (name).
                        String url = "http://maps.google.com/maps?q=loc:"
                                + feedback.getLatitude() + ","
                                + feedback.getLongitude() + " (" + feedback
                                .getCollectorName() + ")";
                        Intent intent = new Intent(
                                android.content.Intent.ACTION_VIEW,
                                Uri.parse(url));
                        context.startActivity(intent);
                    }
                }
            });

            try {
                // A PTP date that is null, the literal "null" or empty clears the date field.
                if (getItem(position).getPtpDate() != null
                        && !getItem(position).getPtpDate().equals("null")
                        && !getItem(position).getPtpDate().equals("")) {
                    try {
                        // The value "0001-01-01T00:00:00" is treated as no date and shown as a
                        // single space. Other values are formatted by IssueReceiptHelper, and if
                        // formatting throws, the raw string set earlier stays in place.
                        if(feedback.getPtpDate().equalsIgnoreCase("0001-01-01T00:00:00")){
                            holder.nextActionDateTV.setText(" ");
                        }else {
                            holder.nextActionDateTV.setText(IssueReceiptHelper
                                    .converDate_Instrumentdate_time(feedback
                                            .getPtpDate()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.nextActionDateTV.setText("");
                }

            } catch (Exception e) {
                // Reached when getItem returned null or another check threw. The date is cleared
                // so a recycled row shows no stale date.
                holder.nextActionDateTV.setText("");
                Log.e(TAG, "error while parsing date", e);
            }
        } catch (Exception e) {
            Log.e(TAG, "error during setting the feedback details", e);
            return convertView != null ? convertView : new View(context);
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView assignRoleTV;
        private TextView dispositionCodeTV;
        private TextView dispositionGroupCodeTV;
        private TextView remarksTV1;
        private TextView nextActionDateTV;
        private TextView location;
        private TextView imgMap;
    }


}
