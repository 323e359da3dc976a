/*
 * Pairs two arrays of monthly detail records, last month and current month, exposed as-is through
 * getters and setters; toString prints each array as its type and identity hash, not its elements.
 */
package com.solvavel.e2e.pojo;

public class SearchMyFunnel {
	
	private LastMonthDetail[] lastMonthDetail;

	private CurrentMonthDetail[] currentMonthDetail;

	public LastMonthDetail[] getLastMonthDetail() {
		return lastMonthDetail;
	}

	public void setLastMonthDetail(LastMonthDetail[] lastMonthDetail) {
		this.lastMonthDetail = lastMonthDetail;
	}

	public CurrentMonthDetail[] getCurrentMonthDetail() {
		return currentMonthDetail;
	}

	public void setCurrentMonthDetail(CurrentMonthDetail[] currentMonthDetail) {
		this.currentMonthDetail = currentMonthDetail;
	}
	@Override
	public String toString() {
		return "ClassPojo [lastMonthDetail = " + lastMonthDetail
				+ ", currentMonthDetail = " + currentMonthDetail + "]";
	}
}
