/*
 * Holds an application status, a lead id, a workflow name and a list of user ids as a plain bean.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;

public class PostAppStatusJson {
	private String applicationStatus;
	private String leadId;
	private String WorkFlowName;
	/**
	 * The setter stores the caller's list itself, so later changes made through that reference or
	 * through the getter show up in this object.
	 */
	private ArrayList<String> UserIds;

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public String getLeadId() {
		return leadId;
	}

	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}

	public String getWorkFlowName() {
		return WorkFlowName;
	}

	public void setWorkFlowName(String workFlowName) {
		WorkFlowName = workFlowName;
	}

	public ArrayList<String> getUserIds() {
		return UserIds;
	}

	public void setUserIds(ArrayList<String> userIds) {
		UserIds = userIds;
	}

}
