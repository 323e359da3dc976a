/*
 * Holds one product program record as 23 String fields, each with a getter and a setter, plus a
 * toString that prints them all. Nothing is parsed or validated: rates, fees, scores, dates and
 * the announce flag are stored as whatever text is given, and every field is null until set. The
 * program appears as both programName and productProgramName, and the product as product/productId
 * and subProduct/subProductId. Nothing here keeps any of these pairs in step.
 */
package com.solvavel.e2e.pojo;

public class ProductProgramPojo {

	private String id;
	private String programName;
	private String product;
	/**
	 * Stored as text, so ordering by this value is by characters rather than by number, e.g. "9.5"
	 * sorts after "10.5" because '9' comes after '1'; no range is enforced.
	 */
	private String interestRate;
	/**
	 * The field and its accessors share this spelling, so callers must use getEmplyomentType and
	 * setEmplyomentType exactly as written.
	 */
	private String emplyomentType;
	private String documentRequired;
	private String validityPeriod;
	private String processingFee;
	/**
	 * The score is text like the rate, so comparing two scores needs a parse by the caller; an
	 * empty or non-numeric value is accepted.
	 */
	private String cibilScore;
	private String shortDescription;
	/**
	 * Dates are text in whatever format the caller supplies; no order is checked between
	 * createdDate and lastModifiedDate, or between startDate and lastDate.
	 */
	private String createdDate;
	private String lastModifiedDate;
	private String trackingState;
	private String productId;
	private String subProductId;
	private String productProgramName;
	private String startDate;
	private String subProduct;
	private String lastDate;
	private String description;
	/**
	 * The announce flag is a String, so any text or null is accepted and callers must agree on the
	 * values that mean yes or no.
	 */
	private String isAnnounce;
	private String approvalMemoDoc;
	/**
	 * A single String, so any list of recipients has to be packed into one value by the caller.
	 */
	private String shareMemoWith;

	public String getSubProduct() {
		return subProduct;
	}

	public void setSubProduct(String subProduct) {
		this.subProduct = subProduct;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(String interestRate) {
		this.interestRate = interestRate;
	}

	public String getEmplyomentType() {
		return emplyomentType;
	}

	public void setEmplyomentType(String emplyomentType) {
		this.emplyomentType = emplyomentType;
	}

	public String getDocumentRequired() {
		return documentRequired;
	}

	public void setDocumentRequired(String documentRequired) {
		this.documentRequired = documentRequired;
	}

	public String getValidityPeriod() {
		return validityPeriod;
	}

	public void setValidityPeriod(String validityPeriod) {
		this.validityPeriod = validityPeriod;
	}

	public String getProcessingFee() {
		return processingFee;
	}

	public void setProcessingFee(String processingFee) {
		this.processingFee = processingFee;
	}

	public String getCibilScore() {
		return cibilScore;
	}

	public void setCibilScore(String cibilScore) {
		this.cibilScore = cibilScore;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getTrackingState() {
		return trackingState;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	public String getProductProgramName() {
		return productProgramName;
	}

	public void setProductProgramName(String productProgramName) {
		this.productProgramName = productProgramName;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIsAnnounce() {
		return isAnnounce;
	}

	public void setIsAnnounce(String isAnnounce) {
		this.isAnnounce = isAnnounce;
	}

	public String getApprovalMemoDoc() {
		return approvalMemoDoc;
	}

	public void setApprovalMemoDoc(String approvalMemoDoc) {
		this.approvalMemoDoc = approvalMemoDoc;
	}

	public String getShareMemoWith() {
		return shareMemoWith;
	}

	public void setShareMemoWith(String shareMemoWith) {
		this.shareMemoWith = shareMemoWith;
	}

	/**
	 * Prints all 23 fields in declaration order as name=value pairs, with null fields shown as the
	 * text null, e.g. a record with only id set prints "id=" followed by that value and "null" for
	 * each other entry.
	 */
	@Override
	public String toString() {
		return "ProductProgramPojo [id=" + id + ", programName=" + programName + ", product=" + product
				+ ", interestRate=" + interestRate + ", emplyomentType=" + emplyomentType + ", documentRequired="
				+ documentRequired + ", validityPeriod=" + validityPeriod + ", processingFee=" + processingFee
				+ ", cibilScore=" + cibilScore + ", shortDescription=" + shortDescription + ", createdDate="
				+ createdDate + ", lastModifiedDate=" + lastModifiedDate + ", trackingState=" + trackingState
				+ ", productId=" + productId + ", subProductId=" + subProductId + ", productProgramName="
				+ productProgramName + ", startDate=" + startDate + ", subProduct=" + subProduct + ", lastDate="
				+ lastDate + ", description=" + description + ", isAnnounce=" + isAnnounce + ", approvalMemoDoc="
				+ approvalMemoDoc + ", shareMemoWith=" + shareMemoWith + "]";
	}

}
