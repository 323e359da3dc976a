/*
 * Shows today's appointments as rows of applicant name and product, each with a map icon and a
 * phone icon. getView reuses recycled rows through a tagged ViewHolder. On every bind it attaches
 * fresh click listeners that capture that row's MyAppoinmentPojo. The map listener passes the
 * appointment's coordinates to ViewGeoLocationMapActivity, and the phone listener starts a call to
 * the stored contact number when a SIM is present. Both listeners show a toast when the data they
 * need is missing.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.activity.ViewGeoLocationMapActivity;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.ensource_lasco.R;
import com.solvavel.geoLocation.GeoLocationLeadPojo;

import java.util.List;

/**
 * Adapter for today's appointments, showing applicant name and product. The map icon opens
 * ViewGeoLocationMapActivity and the phone icon places a call.
 */
public class TodaysAppointmentsAdapter extends BaseAdapter {

    private List<MyAppoinmentPojo> appointmentsList;

    private LayoutInflater layoutInflater;
    private Context context;

    public TodaysAppointmentsAdapter(Context context, List<MyAppoinmentPojo> appointmentsList) {
        layoutInflater = LayoutInflater.from(context);
        this.appointmentsList = appointmentsList;
        this.context =  context;
    }

    @Override
    public int getCount() {
        return appointmentsList.size();
    }

    @Override
    public MyAppoinmentPojo getItem(int i) {
        return appointmentsList.get(i);
    }

    /**
     * Same as getItem. getView reads its items through this method.
     */
    MyAppoinmentPojo getPlayer(int position) {
        return getItem(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the ids do not tell appointments apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        // With no recycled view, the row is inflated once and its four child views are cached in
        // the holder tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.my_appointments_row_listview_layout, null);

            holder.name = convertView.findViewById(R.id.name_rowid);
            holder.product = convertView.findViewById(R.id.product_rowid);
            holder.locator = convertView.findViewById(R.id.mapImageappointment);
            holder.phoneImage = convertView.findViewById(R.id.phoneImageappointment);
            convertView.setTag(holder);
        } else {
            // get holder back...much faster than inflate
            holder =  (ViewHolder) convertView.getTag();
        }

        // Captured as final so the listeners below act on this row's appointment. Each bind
        // replaces the listeners, so a recycled view never acts on its earlier item.
        final MyAppoinmentPojo pojo =  getPlayer(i);

        holder.name.setText(pojo.getApplicantName());
        holder.product.setText(pojo.getProductName());

        holder.locator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both coordinates must be non-null. They go to the map screen as its
                // GeoLocationLeadPojo extra.
                if(pojo.getLattitude() != null && pojo.getLongitude() != null){
                    Intent intent = new Intent(context, ViewGeoLocationMapActivity.class);
                    GeoLocationLeadPojo geo = new GeoLocationLeadPojo();
                    geo.setLatitude(pojo.getLattitude());
                    geo.setLongitude(pojo.getLongitude());
                    // Sent under the key "geoLocationValue", and whatever reads the extra must use
                    // the same key.
                    intent.putExtra("geoLocationValue",geo);
                    context.startActivity(intent);
                }else{
                    Toast.makeText(context, "Contact details are not available" , Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.phoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pojo.getContactNo() != null){

                    TelephonyManager TM = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                    // Only an absent SIM blocks the call. Other SIM states, such as locked or
                    // unknown, still go on to start it.
                    if (TM.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The number is trimmed and stripped of every "-" and "+", so " +12-34 "
                        // becomes "1234". ACTION_CALL places the call directly rather than opening
                        // the dialer.
                        intent.setData(Uri.parse("tel:" + pojo.getContactNo().toString().trim().replace("-", "").replace("+", "")));
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context.getApplicationContext(), "Please insert the SIM", Toast.LENGTH_LONG).show();
                    }

                }else{
                    Toast.makeText(context, "Contact details are not available" , Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }

    /*****************************
     * *
     * Holder Class
     * *
     *****************************/
    public class ViewHolder {

        private TextView name;
        private TextView product;
        /**
         * Declared as View because the map icon is only used for click handling.
         */
        private View locator;
        private ImageView phoneImage;

    }
}
