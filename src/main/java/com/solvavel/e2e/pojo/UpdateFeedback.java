/*
 * Groups feedback entries under one account number.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;
import java.util.List;

public class UpdateFeedback 
{
	private String accountNo;
	/**
	 * Starts as an empty ArrayList, so the getter returns a list rather than null unless a setter
	 * stores null; the getter hands out this same list, so callers can add entries directly.
	 */
	private List<AccountFeedback> accountFeedback= new ArrayList<AccountFeedback>();
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public List<AccountFeedback> getAccountFeedbackList() {
		return accountFeedback;
	}
	public void setAccountFeedbackList(
			List<AccountFeedback> accountFeedback) {
		this.accountFeedback = accountFeedback;
	}
	@Override
	public String toString() {
		return "UpdateFeedback [accountNo=" + accountNo
				+ ", accountFeedbackList=" + accountFeedback + "]";
	}
}
