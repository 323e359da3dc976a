/*
 * Lists workflow history entries, each row showing remarks, workflow name, application status,
 * document status and assignee name. getCount and getItem log any exception and return 0 or null
 * instead. getView catches anything thrown while binding, so one bad entry logs an error rather
 * than failing the list. Rows are reused through a ViewHolder stored as the view's tag, and the
 * holder field is reassigned on every bind.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.WorkFlowHistoryPojo;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class WorkflowHistoryAdapter extends BaseAdapter {
    private final String TAG = "WorkFlowHistroyAdapter";
    private Context context;

    private List<WorkFlowHistoryPojo> workFlowHistroy;

    private LayoutInflater inflater;
    /**
     * Shared across getView calls, it points at the holder of the row currently being bound.
     */
    private ViewHolder holder;

    public WorkflowHistoryAdapter(Context context, List<WorkFlowHistoryPojo> workFlowHistroy) {
        this.context = context;
        this.workFlowHistroy = workFlowHistroy;
    }

    @Override
    public int getCount() {
        // A null list makes size() throw. The catch logs this and returns zero, so the list shows
        // no rows.
        try {
            return workFlowHistroy.size();
        } catch (Exception e) {
            Log.e(TAG, "error in feedback list");
            return 0;
        }
    }

    @Override
    public WorkFlowHistoryPojo getItem(final int position) {
        try {
            // An out-of-range position or a null list returns null after logging.
            return workFlowHistroy.get(position);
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

            // Read directly from the list rather than through getItem, so an out-of-range position
            // throws into the catch below.
            final WorkFlowHistoryPojo pojo = workFlowHistroy.get(position);

            if (convertView == null) {
                holder = new ViewHolder();
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.workflow_listview, null);
                holder.assignRoleTV = (TextView) convertView.findViewById(R.id.assignRoleTv);
                holder.workflowNameTV = (TextView) convertView.findViewById(R.id.workflownameTV);
                holder.applicationStatusTV = (TextView) convertView.findViewById(R.id.applicationstatusTV);
                holder.documentStatusTV = (TextView) convertView.findViewById(R.id.documentStatusTV);
                holder.remarksTV1 = (TextView) convertView.findViewById(R.id.remarksTV);
                holder.location = (TextView) convertView.findViewById(R.id.locationIconTV);
                holder.docsTv = (TextView) convertView.findViewById(R.id.docs);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Each value is concatenated with "" to make it text, so a null field shows as "null".
            // Every field is rewritten on each bind, so recycled rows keep no stale values.
            holder.remarksTV1.setText("" + pojo.getRemarks());
            holder.workflowNameTV.setText("" + pojo.getLeadWorkflowName());
            holder.applicationStatusTV.setText("" + pojo.getLeadApplicationStatus());
            holder.documentStatusTV.setText("" + pojo.getLeadDocumentStatus());
            holder.assignRoleTV.setText("" + pojo.getAssigneeName());


        } catch (Exception e) {
            // On failure the current convertView is returned as it stands, possibly with only some
            // of its fields updated.
            Log.e(TAG, "error during setting the feedback details");
            return convertView;
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView assignRoleTV;
        private TextView workflowNameTV;
        private TextView applicationStatusTV;
        private TextView documentStatusTV;
        private TextView remarksTV1;
        private TextView location;
        private TextView docsTv;
    }


}
