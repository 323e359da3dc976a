/*
 * Shows one editable form for each AddRefrencePojo (name, relationship, two home and two work
 * phone fields, two address lines and a city) and writes user edits straight back into that
 * object. getView inflates a new form for every position and fills the spinner choices through
 * setData. It then preselects the entries that match the object's stored values, and only after
 * that attaches text and selection listeners that copy changes into list.get(position). The widget
 * fields are shared by all calls and point at the most recently built row. The listeners reach
 * their own element through the captured position instead.
 */
package com.solvavel.e2e.adaptors;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.pojo.AddRefrencePojo;
import com.solvavel.e2e.pojo.City;
import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The item type is String, but the superclass is given no items; the row count and data come from
 * the list field.
 */
public class MyListAdapter extends ArrayAdapter<String>{

	private final Activity context;
	private CustomEditText etxName;
	/**
	 * These widget fields are overwritten on each getView call, so afterwards they refer only to
	 * the newest row; setData depends on them having been looked up first.
	 */
	private Spinner sprRelation,sprHome1,sprHome2,sprWorkPhoneNumber1,sprWorkPhoneNumber2,
	sprCities;
	private CustomEditText etxAreaCode,etxAreaCode2,
	etxAddressLine1,etxAddressLine2,etxPhoneAreasCode1,etxPhoneAreasCode2;
	private CustomTextView tvHeader;
	/**
	 * The caller's list, held by reference; the listeners change its elements in place, so the
	 * caller sees every edit without a separate save step.
	 */
	private ArrayList<AddRefrencePojo> list;
	/**
	 * The choice lists are rebuilt by setData on each getView; listeners index them by spinner
	 * position, so each list's order must match the adapter set on its spinner.
	 */
	private ArrayList<String> relationship;
	private ArrayList<String> homePhoneNumber1;
	private ArrayList<String> homePhoneNumber2;

	private ArrayList<String> workPhoneNumber1;
	private ArrayList<String> workPhoneNumber2;
	private ArrayList<String> cityList;

	/**
	 * Reassigned once for each spinner in setData; after setData returns it holds the city
	 * adapter.
	 */
	private ArrayAdapter adapter;
	private List<City> cities;

	/**
	 * Only the layout id goes to the superclass, so ArrayAdapter's own item storage stays empty
	 * and its item methods do not see these references.
	 */
	public MyListAdapter(Activity context, ArrayList<AddRefrencePojo> list, List<City> cities) {
		super(context, R.layout.add_refrences);
		this.context=context;
		this.list = list;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		LayoutInflater inflater=context.getLayoutInflater();
		// A new row is inflated on every call and the recycled view argument is not used, so no
		// row carries listeners left over from another position.
		View rowView=inflater.inflate(R.layout.add_refrences, null,true);
		etxName = (CustomEditText) rowView.findViewById(R.id.etxName);
		sprRelation = (Spinner) rowView.findViewById(R.id.sprRelation);
		sprHome1 =   (Spinner) rowView.findViewById(R.id.sprHome1);
		sprHome2 = (Spinner) rowView.findViewById(R.id.sprHome2);
		etxAreaCode = (CustomEditText) rowView.findViewById(R.id.etxAreaCode);
		etxAreaCode2 = (CustomEditText) rowView.findViewById(R.id.etxAreaCode2);
		sprWorkPhoneNumber1 = (Spinner) rowView.findViewById(R.id.sprWorkPhoneNumber1);
		sprWorkPhoneNumber2 = (Spinner) rowView.findViewById(R.id.sprWorkPhoneNumber2);
		tvHeader = (CustomTextView) rowView.findViewById(R.id.tvHeaderRefrence);
		etxPhoneAreasCode1 = (CustomEditText) rowView.findViewById(R.id.etxPhoneAreasCode1);
		etxPhoneAreasCode2 = (CustomEditText) rowView.findViewById(R.id.etxPhoneAreasCode2);
		etxAddressLine1 = (CustomEditText) rowView.findViewById(R.id.etxAddressLine1);
		etxAddressLine2 = (CustomEditText) rowView.findViewById(R.id.etxAddressLine2);
		sprCities = (Spinner) rowView.findViewById(R.id.sprCities);

		// Positions are zero-based, so position 0 gets "Reference 1 Details".
		tvHeader.setText("Reference "+String.valueOf(position+1)+" Details");
		// Must run after the lookups above, since it sets adapters on these spinners, and before
		// the loops below, which read the lists it creates.
		setData();

		etxName.setText(list.get(position).getName());
		// The loop checks every entry and selects each match, so with duplicates the last match
		// wins; when nothing matches, for example a null relationship, the spinner keeps its first
		// entry.
		for(int i=0;i<relationship.size();i++){
			if(relationship.get(i).equals(list.get(position).getRelationship())){
				sprRelation.setSelection(i);
			}
		}
		for(int i=0;i<homePhoneNumber1.size();i++){
			if(homePhoneNumber1.get(i).equals(list.get(position).getHomePhoneNumber1())){
				sprHome1.setSelection(i);
			}
		}
		for(int i=0;i<homePhoneNumber2.size();i++){
			if(homePhoneNumber2.get(i).equals(list.get(position).getHomePhoneNumber2())){
				sprHome2.setSelection(i);
			}
		}
		// These texts are set before any watcher is attached, so filling the form does not write
		// values back into the element.
		etxAreaCode.setText(list.get(position).getHomePhoneAreaCode1());
		etxAreaCode2.setText(list.get(position).getHomePhoneAreaCode2());
		for(int i=0;i<workPhoneNumber1.size();i++){
			if(workPhoneNumber1.get(i).equals(list.get(position).getWorkPhoneNumber1())){
				sprWorkPhoneNumber1.setSelection(i);
			}
		}
		for(int i=0;i<workPhoneNumber2.size();i++){
			if(workPhoneNumber2.get(i).equals(list.get(position).getWorkPhoneNumber2())){
				sprWorkPhoneNumber2.setSelection(i);
			}
		}

		etxPhoneAreasCode1.setText(list.get(position).getWorkPhoneAreaCode1());
		etxPhoneAreasCode2.setText(list.get(position).getWorkPhoneAreaCode2());
		etxAddressLine1.setText(list.get(position).getAddressLine1());
		etxAddressLine2.setText(list.get(position).getAddressLine2());
		// cityList holds names in the same order as cities, so index i here is also the index of
		// the matching City; the stored city is compared as a name.
		for(int i=0;i<cityList.size();i++){
			if(cityList.get(i).equals(list.get(position).getCity())){
				sprCities.setSelection(i);
			}
		}

		// onTextChanged fires on every change and stores the whole current text, so typing "Al"
		// stores "A" and then "Al".
		etxName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				list.get(position).setName(s.toString());

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		// The chosen string is read from the field list at the selected index, so the stored
		// relationship is always one of the five fixed entries.
		sprRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				list.get(position).setRelationship(relationship.get(pos));
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		sprHome1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				list.get(position).setHomePhoneNumber1(homePhoneNumber1.get(pos));
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		sprHome2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				list.get(position).setHomePhoneNumber2(homePhoneNumber2.get(pos));
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		etxAreaCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Each watcher closes over the final position, so it keeps writing to the same
				// element for as long as this row view exists.
				list.get(position).setHomePhoneAreaCode1(s.toString());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		etxAreaCode2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				list.get(position).setHomePhoneAreaCode2(s.toString());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		sprWorkPhoneNumber1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

				list.get(position).setWorkPhoneNumber1(workPhoneNumber1.get(pos));
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		etxPhoneAreasCode1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				list.get(position).setWorkPhoneAreaCode1(s.toString());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		etxPhoneAreasCode2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				list.get(position).setWorkPhoneAreaCode2(s.toString());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		etxAddressLine1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				list.get(position).setAddressLine1(s.toString());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		etxAddressLine2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				list.get(position).setAddressLine2(s.toString());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		sprCities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// The city is stored by name, not as a City object.
				list.get(position).setCity(cityList.get(pos));
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		return rowView; 
	}

	/**
	 * Builds fixed choice lists plus the city names and binds each to its spinner with an
	 * ArrayAdapter and the same dropdown background. Because it runs once per row and replaces the
	 * list fields, listeners from older rows read lists from the latest call; the fixed lists
	 * always have the same content, and the city list is built from the same cities.
	 */
	private void setData() {

		/********************* spinner data ************************************/
		relationship = new ArrayList<String>();
		relationship.add("Brother");
		relationship.add("sister");
		relationship.add("Father");
		relationship.add("mother");
		relationship.add("self");
		adapter=new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,relationship);
		sprRelation.setAdapter(adapter);
		sprRelation.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

		// Both phone type lists offer the same two codes, in the same order.
		homePhoneNumber1 = new ArrayList<String>();
		homePhoneNumber1.add("LL");
		homePhoneNumber1.add("MO");
		adapter=new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,homePhoneNumber1);
		sprHome1.setAdapter(adapter);
		sprHome1.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

		// With a single entry, this spinner can only ever hold "+1", so its selection loop in
		// getView either picks index 0 or leaves the default, which is the same entry.
		homePhoneNumber2 = new ArrayList<String>();
		homePhoneNumber2.add("+1");
		adapter=new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,homePhoneNumber2);
		sprHome2.setAdapter(adapter);
		sprHome2.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);


		workPhoneNumber1 = new ArrayList<String>();
		workPhoneNumber1.add("LL");
		workPhoneNumber1.add("MO");
		adapter=new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,workPhoneNumber1);
		sprWorkPhoneNumber1.setAdapter(adapter);
		sprWorkPhoneNumber1.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

		workPhoneNumber2 = new ArrayList<String>();
		workPhoneNumber2.add("+1");
		adapter=new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item,workPhoneNumber2);
		sprWorkPhoneNumber2.setAdapter(adapter);
		sprWorkPhoneNumber2.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

		cityList = new ArrayList<String>();
		// One name is added for each City, in order. An empty cities list leaves the city spinner
		// with no choices, and the city loop in getView then selects nothing.
		for(int i = 0; i<cities.size();i++){
			cityList.add(cities.get(i).getName());
		}
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,cityList);
		sprCities.setAdapter(adapter);
		sprCities.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);


		/********************* ends here***************************************/
	}
}
