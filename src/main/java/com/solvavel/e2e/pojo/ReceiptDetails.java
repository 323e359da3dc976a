/*
 * Carries the details of one payment receipt: customer and contact data, the y-prefixed charge
 * amounts, location, collection documents, the cheque and cash parts, and deposit account data. It
 * is a plain mutable holder: values go in through the full constructor or the setters and come out
 * through the getters, with no checks, copying or computation. A receipt made with the no-argument
 * constructor starts with every double at 0.0, both flags false and every reference null.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class ReceiptDetails {

	private String yRelationshipWithCustomer;
	private String yPANNo;
	private double yForeClosureAmount;
	private double yOverdueAmount;
	private double yBounceCharges;
	private double yPenalInterest;
	private String collectionMode;
	private String mobileNo;
	private String eMailId;
	private String payerImageName;
	private String customerName;
	private String latitude;
	private String longitude;
	/**
	 * Typed Object, not double. The full constructor boxes its double argument to a Double, while
	 * setAmount accepts any object, so readers of getAmount must check or cast the runtime type;
	 * for example, passing 1500.0 to the constructor stores Double 1500.0.
	 */
	private Object amount;
	private String accountNo;
	private String receiptNo;

	private List<ContractPaymentDoc> collectionDocs;
	/**
	 * The field shares its name with the Cheque type; in expressions such as Cheque = cheque the
	 * simple name resolves to this field, so those lines assign the field rather than naming the
	 * type.
	 */
	private Cheque Cheque;
	private Cash cash;
	
	/**
	 * Flags default to false; isPoolAccount and setPoolAccount follow the JavaBeans boolean
	 * pattern, giving a property named poolAccount, and likewise depositAccount.
	 */
	private boolean isPoolAccount;
	private boolean isDepositAccount;
	private String depositBankName;
	private String depositBankBranch;
	private String depositAccountNumber;
	
	private String bankCity;
	private String ifscCode;
	
	
	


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

	public String getDepositBankBranch() {
		return depositBankBranch;
	}

	public void setDepositBankBranch(String depositBankBranch) {
		this.depositBankBranch = depositBankBranch;
	}

	public boolean isPoolAccount() {
		return isPoolAccount;
	}

	public void setPoolAccount(boolean isPoolAccount) {
		this.isPoolAccount = isPoolAccount;
	}

	public boolean isDepositAccount() {
		return isDepositAccount;
	}

	public void setDepositAccount(boolean isDepositAccount) {
		this.isDepositAccount = isDepositAccount;
	}

	public ReceiptDetails() {
		super();
	}

	/**
	 * Sets the nineteen fields that toString prints, in the same order. The pool and deposit flags
	 * and the three deposit fields stay at their defaults until their setters run, and bankCity
	 * and ifscCode are not set here.
	 */
	public ReceiptDetails(String yRelationshipWithCustomer, String yPANNo,
			double yForeClosureAmount, double yOverdueAmount,
			double yBounceCharges, double yPenalInterest,
			String collectionMode, String mobileNo, String eMailId,
			String payerImageName, String customerName, String latitude,
			String longitude,double amount, String accountNo, String receiptNo,
			List<ContractPaymentDoc> collectionDocs,
			Cheque cheque, Cash cash) {
		super();
		this.yRelationshipWithCustomer = yRelationshipWithCustomer;
		this.yPANNo = yPANNo;
		this.yForeClosureAmount = yForeClosureAmount;
		this.yOverdueAmount = yOverdueAmount;
		this.yBounceCharges = yBounceCharges;
		this.yPenalInterest = yPenalInterest;
		this.collectionMode = collectionMode;
		this.mobileNo = mobileNo;
		this.eMailId = eMailId;
		this.payerImageName = payerImageName;
		this.customerName = customerName;
		this.latitude = latitude;
		this.longitude = longitude;
		this.amount = amount;
		this.accountNo = accountNo;
		this.receiptNo = receiptNo;
		// Stores the caller's list reference itself, so later changes to that list show through
		// getContractPaymentDoc.
		this.collectionDocs = collectionDocs;
		Cheque = cheque;
		this.cash = cash;
	}



	public String getyRelationshipWithCustomer() {
		return yRelationshipWithCustomer;
	}

	public void setyRelationshipWithCustomer(String yRelationshipWithCustomer) {
		this.yRelationshipWithCustomer = yRelationshipWithCustomer;
	}

	public String getyPANNo() {
		return yPANNo;
	}

	public void setyPANNo(String yPANNo) {
		this.yPANNo = yPANNo;
	}

	public double getyForeClosureAmount() {
		return yForeClosureAmount;
	}

	public void setyForeClosureAmount(double yForeClosureAmount) {
		this.yForeClosureAmount = yForeClosureAmount;
	}

	public double getyOverdueAmount() {
		return yOverdueAmount;
	}

	public void setyOverdueAmount(double yOverdueAmount) {
		this.yOverdueAmount = yOverdueAmount;
	}

	public double getyBounceCharges() {
		return yBounceCharges;
	}

	public void setyBounceCharges(double yBounceCharges) {
		this.yBounceCharges = yBounceCharges;
	}

	public double getyPenalInterest() {
		return yPenalInterest;
	}

	public void setyPenalInterest(double yPenalInterest) {
		this.yPenalInterest = yPenalInterest;
	}

	public String getCollectionMode() {
		return collectionMode;
	}

	public void setCollectionMode(String collectionMode) {
		this.collectionMode = collectionMode;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String geteMailId() {
		return eMailId;
	}

	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	public String getPayerImageName() {
		return payerImageName;
	}

	public void setPayerImageName(String payerImageName) {
		this.payerImageName = payerImageName;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public Object getAmount() {
		return amount;
	}

	public void setAmount(Object amount) {
		this.amount = amount;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}



	/**
	 * Exposes the collectionDocs field under the name ContractPaymentDoc, while the setter is
	 * setContractPaymentDocs with a trailing s, so search for both names when renaming.
	 */
	public List<ContractPaymentDoc> getContractPaymentDoc() {
		return collectionDocs;
	}

	public void setContractPaymentDocs(
			List<ContractPaymentDoc> collectionDocs) {
		this.collectionDocs = collectionDocs;
	}

	public Cheque getCheque() {
		return Cheque;
	}

	public void setCheque(Cheque cheque) {
		Cheque = cheque;
	}

	public Cash getCash() {
		return cash;
	}

	public void setCash(Cash cash) {
		this.cash = cash;
	}

	/**
	 * Lists the constructor's nineteen fields only; the flags, deposit details, bankCity and
	 * ifscCode do not appear, and amount prints by its runtime type's own toString.
	 */
	@Override
	public String toString() {
		return "ReceiptDetails [yRelationshipWithCustomer="
				+ yRelationshipWithCustomer + ", yPANNo=" + yPANNo
				+ ", yForeClosureAmount=" + yForeClosureAmount
				+ ", yOverdueAmount=" + yOverdueAmount + ", yBounceCharges="
				+ yBounceCharges + ", yPenalInterest=" + yPenalInterest
				+ ", collectionMode=" + collectionMode + ", mobileNo="
				+ mobileNo + ", eMailId=" + eMailId + ", payerImageName="
				+ payerImageName + ", customerName=" + customerName
				+ ", latitude=" + latitude + ", longitude=" + longitude
				+ ", amount=" + amount + ", accountNo="
				+ accountNo + ", receiptNo=" + receiptNo
				+ ", collectionDocs=" + collectionDocs
				+ ", Cheque=" + Cheque + ", cash=" + cash + "]";
	}

}
