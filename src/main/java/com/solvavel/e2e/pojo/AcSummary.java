/*
 * Plain holder for three account summary values. All three are kept as Strings, with no parsing or
 * validation.
 */
package com.solvavel.e2e.pojo;

public class AcSummary {

	
	private String accountNumber;

	private String outstandingAmount;

	private String currentBalance;

	public String getAccountNumber ()
	{
		return accountNumber;
	}

	public void setAccountNumber (String accountNumber)
	{
		this.accountNumber = accountNumber;
	}

	public String getOutstandingAmount ()
	{
		return outstandingAmount;
	}

	public void setOutstandingAmount (String outstandingAmount)
	{
		this.outstandingAmount = outstandingAmount;
	}

	public String getCurrentBalance ()
	{
		return currentBalance;
	}

	public void setCurrentBalance (String currentBalance)
	{
		this.currentBalance = currentBalance;
	}
	@Override
	public String toString()
	{
		// The output starts with the label "ClassPojo", not the class name, and prints null for
		// any field that was never set.
		return "ClassPojo [accountNumber = "+accountNumber+", outstandingAmount = "+outstandingAmount+", currentBalance = "+currentBalance+"]";
	}
	
	
}
