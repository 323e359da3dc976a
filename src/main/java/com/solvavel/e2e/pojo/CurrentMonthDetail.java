/*
 * Holds three String fields for a lead count, an application status and a result type. Because
 * leadCount is text, counting or comparing it numerically needs a parse. toString prints all
 * three, showing null for unset ones.
 */
package com.solvavel.e2e.pojo;

public class CurrentMonthDetail {
	private String leadCount;

	private String applicationStatus;

	private String resultType;

	public String getLeadCount() {
		return leadCount;
	}

	public void setLeadCount(String leadCount) {
		this.leadCount = leadCount;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public String getResultType() {
		return resultType;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	@Override
	public String toString() {
		return "ClassPojo [leadCount = " + leadCount + ", applicationStatus = " + applicationStatus + ", resultType = "
				+ resultType + "]";
	}
}
