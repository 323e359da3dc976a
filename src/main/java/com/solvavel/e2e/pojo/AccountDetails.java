/*
 * Serializable holder for one account's details: contact data, product, bucket and amount figures,
 * an overdue breakdown, and deposit bank data. Values are stored exactly as given, with no
 * validation, and no field is computed from another. Being Serializable lets the whole object
 * travel inside an Intent or Bundle.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class AccountDetails implements Serializable
{
	
	private String id;
	
	private String accountNo;
	
	private String address;
	
	private String area;
	
	private String city;
	
	private String contractId;
	
	/**
	 * Stored as double, but the constructor and setter take int. For example, setCurrentBucket(3)
	 * makes getCurrentBucket() return 3.0, and no fractional value can be set through this class.
	 */
	private double currentBucket;
	
	private String currentDPD;
	
	private String customerName;
	
	private String eMailId;
	
	private double emiAmount;
	
	private String mobileNo;
	
	/**
	 * Same pattern as currentBucket: int goes in, double comes out.
	 */
	private double monthStartingBucket;
	
	private double pos;
	
	private String productName;
	
	private double ptpAmount;
	
	private String ptpDate;
	
	private String state;
	
	/**
	 * tos also goes in as int and comes out as double, so 12 is read back as 12.0.
	 */
	private double tos;
	 
	
	/**
	 * The four overdue amounts, the deposit fields and schemeCode are not constructor parameters.
	 * They stay 0.0 or null until their setters run.
	 */
	private double principlE_OVERDUE;
	
	private double interesT_OVERDUE;
	
	private double chargE_OVERDUE;
	
	private double totaL_OVERDUE_AMT;
	
	private String depositAccountNumber;
	
	private String depositBankName;
	
	private String depositBankBranch;
	
	
	private String schemeCode;

	 

	public String getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(String schemeCode) {
		this.schemeCode = schemeCode;
	}

	public String getDepositBankBranch() {
		return depositBankBranch;
	}

	public void setDepositBankBranch(String depositBankBranch) {
		this.depositBankBranch = depositBankBranch;
	}

	public double getPrinciplE_OVERDUE() {
		return principlE_OVERDUE;
	}

	public void setPrinciplE_OVERDUE(double principlE_OVERDUE) {
		this.principlE_OVERDUE = principlE_OVERDUE;
	}

	public double getInteresT_OVERDUE() {
		return interesT_OVERDUE;
	}

	public void setInteresT_OVERDUE(double interesT_OVERDUE) {
		this.interesT_OVERDUE = interesT_OVERDUE;
	}

	public double getChargE_OVERDUE() {
		return chargE_OVERDUE;
	}

	public void setChargE_OVERDUE(double chargE_OVERDUE) {
		this.chargE_OVERDUE = chargE_OVERDUE;
	}

	public double getTotaL_OVERDUE_AMT() {
		return totaL_OVERDUE_AMT;
	}

	public void setTotaL_OVERDUE_AMT(double totaL_OVERDUE_AMT) {
		this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
	}

	public String getDepositAccountNumber() {
		return depositAccountNumber;
	}

	public void setDepositAccountNumber(String depositAccountNumber) {
		this.depositAccountNumber = depositAccountNumber;
	}

	public String getDepositBankName() {
		return depositBankName;
	}

	public void setDepositBankName(String depositBankName) {
		this.depositBankName = depositBankName;
	}

	/**
	 * Leaves every field at its default, null for Strings and 0.0 for doubles, to be filled in
	 * through the setters.
	 */
	public AccountDetails() {
		super();
	}
	
	

	/**
	 * Parameters follow alphabetical order by name, not field order; id is eleventh, between
	 * emiAmount and mobileNo. Swapping two of the many String arguments still compiles, so the
	 * data silently goes to the wrong fields.
	 */
	public AccountDetails(String accountNo, String address, String area,
			String city, String contractId, int currentBucket,
			String currentDPD, String customerName, String eMailId,
			double emiAmount, String id, String mobileNo,
			int monthStartingBucket, double pos, String productName,
			double ptpAmount, String ptpDate, String state, int tos) {
		super();
		this.accountNo = accountNo;
		this.address = address;
		this.area = area;
		this.city = city;
		this.contractId = contractId;
		// The int arguments widen to double here without loss.
		this.currentBucket = currentBucket;
		this.currentDPD = currentDPD;
		this.customerName = customerName;
		this.eMailId = eMailId;
		this.emiAmount = emiAmount;
		this.id = id;
		this.mobileNo = mobileNo;
		this.monthStartingBucket = monthStartingBucket;
		this.pos = pos;
		this.productName = productName;
		this.ptpAmount = ptpAmount;
		this.ptpDate = ptpDate;
		this.state = state;
		this.tos = tos;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public double getCurrentBucket() {
		return currentBucket;
	}

	/**
	 * Only int is accepted, so a value read back from getCurrentBucket must be cast to int before
	 * it can be passed in again.
	 */
	public void setCurrentBucket(int currentBucket) {
		this.currentBucket = currentBucket;
	}

	public String getCurrentDPD() {
		return currentDPD;
	}

	public void setCurrentDPD(String currentDPD) {
		this.currentDPD = currentDPD;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String geteMailId() {
		return eMailId;
	}

	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public double getMonthStartingBucket() {
		return monthStartingBucket;
	}

	public void setMonthStartingBucket(int monthStartingBucket) {
		this.monthStartingBucket = monthStartingBucket;
	}

	public double getPos() {
		return pos;
	}

	public void setPos(double pos) {
		this.pos = pos;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public double getPtpAmount() {
		return ptpAmount;
	}

	public void setPtpAmount(double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	public String getPtpDate() {
		return ptpDate;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public double getTos() {
		return tos;
	}

	public void setTos(int tos) {
		this.tos = tos;
	}

	@Override
	public String toString() {
		// Lists only the fields the constructor sets; the overdue, deposit and scheme values do
		// not appear.
		return "AccountDetails [accountNo=" + accountNo + ", address="
				+ address + ", area=" + area + ", city=" + city
				+ ", contractId=" + contractId + ", currentBucket="
				+ currentBucket + ", currentDPD=" + currentDPD
				+ ", customerName=" + customerName + ", eMailId=" + eMailId
				+ ", emiAmount=" + emiAmount + ", id=" + id + ", mobileNo="
				+ mobileNo + ", monthStartingBucket=" + monthStartingBucket
				+ ", pos=" + pos + ", productName=" + productName
				+ ", ptpAmount=" + ptpAmount + ", ptpDate=" + ptpDate
				+ ", state=" + state + ", tos=" + tos + "]";
	}

	
}
