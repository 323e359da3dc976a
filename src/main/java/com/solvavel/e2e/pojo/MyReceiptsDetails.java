/*
 * Holds one receipt record as a mutable bean that is filled either by the no-argument constructor
 * plus setters or by the 31-argument constructor, and read back field by field through getters.
 * Apart from the int amount, every value is kept as a String, so amounts, dates, flags and
 * coordinates are neither parsed nor checked here. The full constructor and toString cover the
 * same 31 fields, from yOverdueAmount down to micrCode. The bank, deposit, overdue and location
 * fields declared first can only be filled through their setters, and toString does not print
 * them.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

/**
 * 
 * my receipts data
 * 
 **/
public class MyReceiptsDetails  implements Serializable{
	/**
	 * The version id stays 1 whatever fields are added or removed, so Java serialization keeps
	 * reading older streams instead of rejecting them; a field absent from a stream comes back as
	 * null, or 0 for amount.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The thirteen fields from here through longitude are set only by setters: neither constructor
	 * assigns them and toString leaves them out, so a record built by the full constructor has all
	 * of them null.
	 */
	private String ifscCode;
	private String bankCity;
	/**
	 * The four overdue values are plain text; nothing here parses them or checks that the total
	 * matches principal plus interest plus charges.
	 */
	private String principlE_OVERDUE;
	private String interesT_OVERDUE;
	private String chargE_OVERDUE;
	private String totaL_OVERDUE_AMT;
	private String depositAccountNumber;
	private String depositBankName;
	/**
	 * Both account flags are Strings, so any text, including null, is accepted and callers must
	 * agree on the values they compare against.
	 */
	private String isPoolAccount;
	private String isDepositAccount;
	private String depositBankBranch;
	/**
	 * Coordinates are text here, unlike the Float coordinates in PreviewDocProfile, so any numeric
	 * conversion is left to the reader of the value.
	 */
	private String latitude;
	private String longitude;
	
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

	public String getIfscCode() {
		return ifscCode;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public String getBankCity() {
		return bankCity;
	}

	public void setBankCity(String bankCity) {
		this.bankCity = bankCity;
	}

	/**
	 * The accessors keep the field's odd casing; the bean property derived from
	 * getPrinciplE_OVERDUE is principlE_OVERDUE, which matches the field name, and the same holds
	 * for the other three overdue pairs.
	 */
	public String getPrinciplE_OVERDUE() {
		return principlE_OVERDUE;
	}

	public void setPrinciplE_OVERDUE(String principlE_OVERDUE) {
		this.principlE_OVERDUE = principlE_OVERDUE;
	}

	public String getInteresT_OVERDUE() {
		return interesT_OVERDUE;
	}

	public void setInteresT_OVERDUE(String interesT_OVERDUE) {
		this.interesT_OVERDUE = interesT_OVERDUE;
	}

	public String getChargE_OVERDUE() {
		return chargE_OVERDUE;
	}

	public void setChargE_OVERDUE(String chargE_OVERDUE) {
		this.chargE_OVERDUE = chargE_OVERDUE;
	}

	public String getTotaL_OVERDUE_AMT() {
		return totaL_OVERDUE_AMT;
	}

	public void setTotaL_OVERDUE_AMT(String totaL_OVERDUE_AMT) {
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

	public String getIsPoolAccount() {
		return isPoolAccount;
	}

	public void setIsPoolAccount(String isPoolAccount) {
		this.isPoolAccount = isPoolAccount;
	}

	public String getIsDepositAccount() {
		return isDepositAccount;
	}

	public void setIsDepositAccount(String isDepositAccount) {
		this.isDepositAccount = isDepositAccount;
	}

	public String getDepositBankBranch() {
		return depositBankBranch;
	}

	public void setDepositBankBranch(String depositBankBranch) {
		this.depositBankBranch = depositBankBranch;
	}

	/**
	 * Leaves every String field null and amount at 0, for code that fills the record through
	 * setters afterwards.
	 */
	public MyReceiptsDetails() {
		super();
	}
	
	/**
	 * Six y-prefixed values declared in one statement; they are the first six parameters of the
	 * full constructor and the first six entries printed by toString.
	 */
	private String yOverdueAmount,yBounceCharges, yPenalInterest, yRelationshipWithCustomer, yForeClosureAmount, yPANNo;
	private String  id;
	/**
	 * The only primitive field: with the no-argument constructor it starts at 0, so an amount that
	 * was never set cannot be told apart from a real zero, and as an int it holds no fractional
	 * part.
	 */
	private int amount;
	private String batchId;
	private String customerAccountNo;
	/**
	 * emiAmount is text while amount is an int, so comparing the two needs a parse by the caller.
	 */
	private String emiAmount;
	private String product;
	private String receiptDate;
	private String customerName;
	private String collectorName;
	private String collectorId;
	private String collectorCode;
	private String receivedAtAgency;
	private String paymentStatus;
	private String receiptNo;
	private String collectionMode;
	private String mobileNo;
	private String eMailId;
	private String payerImageName;
	private String changeRequestImageName;
	private String physicalReceiptNumber;
	private String bankName;
	private String branchName;
	private String instrumentNo;
	private String instrumentDate;
	private String micrCode;
	
	/**
	 * The lowercase y stays after get and set, so the derived bean property is yForeClosureAmount,
	 * the same as the field; the other y-prefixed accessors follow the same pattern.
	 */
	public String getyForeClosureAmount() {
		return yForeClosureAmount;
	}
	public void setyForeClosureAmount(String yForeClosureAmount) {
		this.yForeClosureAmount = yForeClosureAmount;
	}
	public String getMicrCode() {
		return micrCode;
	}
	public void setMicrCode(String micrCode) {
		this.micrCode = micrCode;
	}
	/**
	 * Assigns each of the 31 parameters to the field of the same name. Because 30 of them are
	 * Strings, two values passed in swapped order still compile, e.g. giving the receipt number
	 * where paymentStatus is expected stores each value in the other's field. The bank, deposit,
	 * overdue and location fields are left untouched and stay null.
	 */
	public MyReceiptsDetails(String yOverdueAmount, String yBounceCharges, String yPenalInterest,
			String yRelationshipWithCustomer, String yForeClosureAmount, String yPANNo, String id, int amount,
			String batchId, String customerAccountNo, String emiAmount, String product, String receiptDate,
			String customerName, String collectorName, String collectorId, String collectorCode,
			String receivedAtAgency, String paymentStatus, String receiptNo, String collectionMode, String mobileNo,
			String eMailId, String payerImageName, String changeRequestImageName, String physicalReceiptNumber,
			String bankName, String branchName, String instrumentNo, String instrumentDate, String micrCode) {
		super();
		this.yOverdueAmount = yOverdueAmount;
		this.yBounceCharges = yBounceCharges;
		this.yPenalInterest = yPenalInterest;
		this.yRelationshipWithCustomer = yRelationshipWithCustomer;
		this.yForeClosureAmount = yForeClosureAmount;
		this.yPANNo = yPANNo;
		this.id = id;
		this.amount = amount;
		this.batchId = batchId;
		this.customerAccountNo = customerAccountNo;
		this.emiAmount = emiAmount;
		this.product = product;
		this.receiptDate = receiptDate;
		this.customerName = customerName;
		this.collectorName = collectorName;
		this.collectorId = collectorId;
		this.collectorCode = collectorCode;
		this.receivedAtAgency = receivedAtAgency;
		this.paymentStatus = paymentStatus;
		this.receiptNo = receiptNo;
		this.collectionMode = collectionMode;
		this.mobileNo = mobileNo;
		this.eMailId = eMailId;
		this.payerImageName = payerImageName;
		this.changeRequestImageName = changeRequestImageName;
		this.physicalReceiptNumber = physicalReceiptNumber;
		this.bankName = bankName;
		this.branchName = branchName;
		this.instrumentNo = instrumentNo;
		this.instrumentDate = instrumentDate;
		this.micrCode = micrCode;
	}
	
	public String getyOverdueAmount() {
		return yOverdueAmount;
	}

	public void setyOverdueAmount(String yOverdueAmount) {
		this.yOverdueAmount = yOverdueAmount;
	}

	public String getyBounceCharges() {
		return yBounceCharges;
	}

	public void setyBounceCharges(String yBounceCharges) {
		this.yBounceCharges = yBounceCharges;
	}

	public String getyPenalInterest() {
		return yPenalInterest;
	}

	public void setyPenalInterest(String yPenalInterest) {
		this.yPenalInterest = yPenalInterest;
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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getAmount() {
		return amount;
	}

	/**
	 * No range check: negative values and 0 are stored as given.
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getBatchId() {
		return batchId;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public String getCustomerAccountNo() {
		return customerAccountNo;
	}

	public void setCustomerAccountNo(String customerAccountNo) {
		this.customerAccountNo = customerAccountNo;
	}

	public String getEmiAmount() {
		return emiAmount;
	}

	public void setEmiAmount(String emiAmount) {
		this.emiAmount = emiAmount;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getReceiptDate() {
		return receiptDate;
	}

	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCollectorName() {
		return collectorName;
	}

	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}

	public String getCollectorId() {
		return collectorId;
	}

	public void setCollectorId(String collectorId) {
		this.collectorId = collectorId;
	}

	public String getCollectorCode() {
		return collectorCode;
	}

	public void setCollectorCode(String collectorCode) {
		this.collectorCode = collectorCode;
	}

	public String getReceivedAtAgency() {
		return receivedAtAgency;
	}

	public void setReceivedAtAgency(String receivedAtAgency) {
		this.receivedAtAgency = receivedAtAgency;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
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

	/**
	 * The accessor keeps the lowercase e after get, so the derived bean property is eMailId,
	 * matching the field.
	 */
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

	public String getChangeRequestImageName() {
		return changeRequestImageName;
	}

	public void setChangeRequestImageName(String changeRequestImageName) {
		this.changeRequestImageName = changeRequestImageName;
	}

	public String getPhysicalReceiptNumber() {
		return physicalReceiptNumber;
	}

	public void setPhysicalReceiptNumber(String physicalReceiptNumber) {
		this.physicalReceiptNumber = physicalReceiptNumber;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public String getInstrumentDate() {
		return instrumentDate;
	}

	public void setInstrumentDate(String instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	/**
	 * Concatenates the 31 constructor fields in declaration order as name=value pairs inside
	 * brackets. A null field prints as the text null and amount prints as a number, e.g. a record
	 * with only amount 500 set yields "amount=500" with "null" for every other entry.
	 */
	@Override
	public String toString() {
		return "MyReceiptsDetails [yOverdueAmount=" + yOverdueAmount + ", yBounceCharges=" + yBounceCharges
				+ ", yPenalInterest=" + yPenalInterest + ", yRelationshipWithCustomer=" + yRelationshipWithCustomer
				+ ", yForeClosureAmount=" + yForeClosureAmount + ", yPANNo=" + yPANNo + 
				", id=" + id + ", amount="
				+ amount + ", batchId=" + batchId + ", customerAccountNo=" + customerAccountNo + ", emiAmount="
				+ emiAmount + ", product=" + product + ", receiptDate=" + receiptDate + ", customerName=" + customerName
				+ ", collectorName=" + collectorName + ", collectorId=" + collectorId + ", collectorCode="
				+ collectorCode + ", receivedAtAgency=" + receivedAtAgency + ", paymentStatus=" + paymentStatus
				+ ", receiptNo=" + receiptNo + ", collectionMode=" + collectionMode + ", mobileNo=" + mobileNo
				+ ", eMailId=" + eMailId + ", payerImageName=" + payerImageName + ", changeRequestImageName="
				+ changeRequestImageName + ", physicalReceiptNumber=" + physicalReceiptNumber + ", bankName=" + bankName
				+ ", branchName=" + branchName + ", instrumentNo=" + instrumentNo + ", instrumentDate=" + instrumentDate
				+ ", micrCode=" + micrCode + "]";
	}

}
