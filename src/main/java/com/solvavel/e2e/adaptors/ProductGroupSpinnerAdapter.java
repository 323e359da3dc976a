/*
 * Supplies ProductGroup names to a spinner, one text view per item from the spinnervalue layout.
 * getView inflates only when no recycled view is given and otherwise reuses the ViewHolder kept in
 * the view's tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.ensource_lasco.R;

import java.util.List;

public class ProductGroupSpinnerAdapter extends BaseAdapter{

	private class ViewHolder
	{
	TextView value;
	}

	private LayoutInflater inflater ;
	private Context context ;
	/**
	 * Reassigned on every getView call, so it holds only the holder of the last bound row.
	 */
	private ViewHolder holder;
	private List<ProductGroup> data;


	public ProductGroupSpinnerAdapter(Context context,List<ProductGroup> data) 
	{

	this.context = context;
	this.data = data;


	}

	@Override
	public int getCount() {

		return data.size();

	}

	@Override
	public ProductGroup getItem(int position) {
		return data.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ProductGroup namevalue =  data.get(position);
		holder = new ViewHolder();

		if (convertView == null) {

			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with attachToRoot false applies the row's layout params without
			// adding it, since the spinner adds the view itself.
			convertView = inflater.inflate(R.layout.spinnervalue, parent,false);

			holder.value = (TextView)convertView.findViewById(R.id.spinnerValue);

			convertView.setTag(holder);

		}
		else {

			holder = (ViewHolder)convertView.getTag();
		}

		// A null item leaves the recycled row showing its previous name.
		if(namevalue!=null){
			holder.value.setText(namevalue.getName());

		}
		return convertView;


	}

}
