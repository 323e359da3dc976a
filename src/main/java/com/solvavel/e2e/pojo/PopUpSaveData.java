/*
 * Carries loan settings as a plain bean filled through setters. The method, type, frequency and
 * fee fields are ints, so one that is never set reads 0 and cannot be told apart from a chosen 0.
 * Tenure, date, amount and add-on stay as unparsed text that is null until set.
 */
package com.solvavel.e2e.pojo;

public class PopUpSaveData {

	private int repaymentMethod;
	private int disbursementMethod;
	private int loanType;
	private String loanTenure;
	private int paymentFrequency;
	/**
	 * As an int, financeFees cannot hold a fractional fee, whereas loanAmount is text and can hold
	 * any format.
	 */
	private int financeFees;
	private String loanDate;
	private String loanAmount;
	private String loanAddOn;

	public int getRepaymentMethod() {
		return repaymentMethod;
	}

	public void setRepaymentMethod(int repaymentMethod) {
		this.repaymentMethod = repaymentMethod;
	}

	public int getDisbursementMethod() {
		return disbursementMethod;
	}

	public void setDisbursementMethod(int disbursementMethod) {
		this.disbursementMethod = disbursementMethod;
	}

	public int getLoanType() {
		return loanType;
	}

	public void setLoanType(int loanType) {
		this.loanType = loanType;
	}

	public String getLoanTenure() {
		return loanTenure;
	}

	public void setLoanTenure(String loanTenure) {
		this.loanTenure = loanTenure;
	}

	public int getPaymentFrequency() {
		return paymentFrequency;
	}

	public void setPaymentFrequency(int paymentFrequency) {
		this.paymentFrequency = paymentFrequency;
	}

	public int getFinanceFees() {
		return financeFees;
	}

	public void setFinanceFees(int financeFees) {
		this.financeFees = financeFees;
	}

	public String getLoanDate() {
		return loanDate;
	}

	public void setLoanDate(String loanDate) {
		this.loanDate = loanDate;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanAddOn() {
		return loanAddOn;
	}

	public void setLoanAddOn(String loanAddOn) {
		this.loanAddOn = loanAddOn;
	}

}
