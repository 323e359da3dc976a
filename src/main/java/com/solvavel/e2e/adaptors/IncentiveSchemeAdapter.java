/*
 * Binds incentive scheme records to list rows that show the scheme name, product, description and
 * the start and end of the validity period as the record gives them. The constructor keeps the
 * caller's list as the displayed list and copies its entries into a second list that filter()
 * rebuilds it from. filter() clears and refills the caller's own list object, so that list changes
 * with each search, and entries added to it after construction are not in the copy.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.IncentiveSchemePojo;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IncentiveSchemeAdapter extends BaseAdapter {

    private static final String TAG = "Incentive Scheme Adapter";
    private Context mContext;
    private List<IncentiveSchemePojo> mIncentiveSchemeProgramList;
    private LayoutInflater mInflater;
    private ViewHolder mViewHolder;
    private ArrayList<IncentiveSchemePojo> mSearchIncenticeSchemeList;

    public IncentiveSchemeAdapter(Context context, List<IncentiveSchemePojo> list) {
        mContext = context;
        this.mIncentiveSchemeProgramList = list;
        mSearchIncenticeSchemeList = new ArrayList<IncentiveSchemePojo>();
        mSearchIncenticeSchemeList.addAll(mIncentiveSchemeProgramList);
    }

    @Override
    public int getCount() {
        return mIncentiveSchemeProgramList.size();
    }

    @Override
    public Object getItem(int position) {
        return mIncentiveSchemeProgramList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final IncentiveSchemePojo incentiveSchemePojo = mIncentiveSchemeProgramList.get(position);
        mViewHolder = new ViewHolder();

        // Views are looked up only when a new row is inflated; a recycled row brings its holder
        // back through the tag.
        if (convertView == null) {
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.incentive_scheme_row_item, null);

            mViewHolder.mIncentiveSchemeTextView = (TextView) convertView.findViewById(R.id.incentiveSchemeTV);

            mViewHolder.mProductNameTextView = (TextView) convertView.findViewById(R.id.productNameIncentiveTV);

            mViewHolder.mIncentiveDesriptionTextView = (TextView) convertView.findViewById(R.id.incentiveSchemeDiscriptionTV);

            mViewHolder.mValidityPeriodFromTextView = (TextView) convertView.findViewById(R.id.incentivevalidityFromTV);

            mViewHolder.mValidityPeriodToTextView = (TextView) convertView.findViewById(R.id.incentivevalidityToTV);

            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        if (incentiveSchemePojo != null) {
            // All five fields are written on every bind, so a recycled row shows nothing of the
            // record it held before.
            mViewHolder.mIncentiveSchemeTextView.setText(incentiveSchemePojo.getIncentiveScheme());

            mViewHolder.mProductNameTextView.setText(incentiveSchemePojo.getProduct());

            mViewHolder.mIncentiveDesriptionTextView.setText(incentiveSchemePojo.getIncentiveDescription());

            mViewHolder.mValidityPeriodFromTextView.setText(incentiveSchemePojo.getValidityPeriodFrom());

            mViewHolder.mValidityPeriodToTextView.setText(incentiveSchemePojo.getValidityPeriodTo());
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView mIncentiveSchemeTextView, mProductNameTextView, mIncentiveDesriptionTextView,
                mValidityPeriodFromTextView, mValidityPeriodToTextView;
    }

    public void filter(String charText) {
        // The query and both searched fields are lower-cased with the default locale, so matching
        // ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        mIncentiveSchemeProgramList.clear();
        // An empty query restores the full copy, in its original order.
        if (charText.length() == 0) {
            mIncentiveSchemeProgramList.addAll(mSearchIncenticeSchemeList);
        } else {
            for (IncentiveSchemePojo wp : mSearchIncenticeSchemeList) {
                // A record is kept when the query occurs anywhere in its scheme name or in its
                // product, e.g. "seed" keeps a record whose product is "Seed Drill" even if its
                // scheme name lacks the word; matches keep the copy's order.
                if (wp.getIncentiveScheme().toLowerCase(Locale.getDefault()).contains(charText) || wp.getProduct().toLowerCase(Locale.getDefault()).contains(charText)) {
                    mIncentiveSchemeProgramList.add(wp);
                }
            }
        }
        // Redraws the attached list from the rebuilt contents.
        notifyDataSetChanged();
    }
}
