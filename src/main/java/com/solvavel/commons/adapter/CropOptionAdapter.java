/*
 * Adapts a list of crop options to chooser rows, inflating crop_option_row and filling its icon
 * and title from each item's fields.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.pojo.CropOption;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;

/**
 * Lists the apps that can crop an image, each with its icon and name, for the chooser dialog.
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption> {

    private LayoutInflater inflater;

    public CropOptionAdapter(Context context, ArrayList<CropOption> options) {
        super(context, R.layout.crop_option_row, options);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only its icon and title are overwritten, avoiding an
        // inflate per row shown.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.crop_option_row, parent, false);
        }
        CropOption option = getItem(position);
        // A null item leaves the row's views as they were inflated or recycled.
        if (option != null) {
            ((ImageView) convertView.findViewById(R.id.cropOptionIcon)).setImageDrawable(option.icon);
            ((TextView) convertView.findViewById(R.id.cropOptionTitle)).setText(option.title);
        }
        return convertView;
    }
}
