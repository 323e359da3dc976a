/*
 * Callback for changes to a seek bar value, tenure and monthly income.
 */
package com.solvavel.e2e.interfaces;

public interface OnLevelOneCallBack {


	public void onChangeSeekBar(String value,int progress);

	public void onChangeTenure(String value);

	public void onMonthlyIncomeChnaged(String value);

}
