/*
 * Holds one customer and loan record as plain mutable fields, each with its own getter and setter.
 * There is no validation, parsing, copying or linking between fields. Strings stay null and
 * booleans stay false until a setter runs. Callers fill the object field by field and read it back
 * the same way, so nothing here depends on call order.
 */
package com.solvavel.commons.pojo;

public class DepudeCheck {
    /**
     * Its accessors are isSelect() and setSelect(boolean), so bean-style tools see a property
     * named select.
     */
    private boolean isSelect;
    /**
     * Every value is kept as a String, including amounts, rates, dates and counts. Callers must
     * parse them and handle null.
     */
    private String name, id, customId, trn, accountNumber,
            firstName,lastName, dateOfBirth, primaryMobileNumber,
            product, subProduct,fname,add1,add2,
            addCity,addState,addMobile,addEmail,dob,
            repaymentMode,mailingaddress,message,status,
            loanamount,leadid,effectiveApr,roi,
            gender,instlmntType, productid,
            prospectId,subproduct,branch,
            tenor,lname,delinquent,recordOfWriteoff,
            prev6MonthRefinances,loanCycleCount,
            sanctionedAmount,addOnRate,customerSince,
            apr, emiFreq;
    /**
     * These four flags start as false and change only through their setters.
     */
    private boolean chkBankCrupt, chkLoan, chkLegal, chkExisting;

    /**
     * The value is returned exactly as it was stored, with no mapping to a fixed set of
     * installment types.
     */
    public String getInstlmntType() {
        return instlmntType;
    }

    public void setInstlmntType(String instlmntType) {
        this.instlmntType = instlmntType;
    }

    public String getProspectId() {
        return prospectId;
    }

    public void setProspectId(String prospectId) {
        this.prospectId = prospectId;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * effectiveApr and apr are separate fields. Setting one leaves the other unchanged.
     */
    public String getEffectiveApr() {
        return effectiveApr;
    }

    public void setEffectiveApr(String effectiveApr) {
        this.effectiveApr = effectiveApr;
    }

    public String getRoi() {
        return roi;
    }

    public void setRoi(String roi) {
        this.roi = roi;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getTenor() {
        return tenor;
    }

    public void setTenor(String tenor) {
        this.tenor = tenor;
    }

    /**
     * lname and lastName are independent fields. A reader must use whichever one the writer
     * filled.
     */
    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getDelinquent() {
        return delinquent;
    }

    public void setDelinquent(String delinquent) {
        this.delinquent = delinquent;
    }

    public String getAdd2() {
        return add2;
    }

    public void setAdd2(String add2) {
        this.add2 = add2;
    }

    public String getRecordOfWriteoff() {
        return recordOfWriteoff;
    }

    public void setRecordOfWriteoff(String recordOfWriteoff) {
        this.recordOfWriteoff = recordOfWriteoff;
    }

    /**
     * add1 and add2 hold separate lines and are never joined here. mailingaddress is a third field
     * that is also independent.
     */
    public String getAdd1() {
        return add1;
    }

    public void setAdd1(String add1) {
        this.add1 = add1;
    }

    public String getAddState() {
        return addState;
    }

    public void setAddState(String addState) {
        this.addState = addState;
    }

    public String getAddEmail() {
        return addEmail;
    }

    public void setAddEmail(String addEmail) {
        this.addEmail = addEmail;
    }

    public String getPrev6MonthRefinances() {
        return prev6MonthRefinances;
    }

    public void setPrev6MonthRefinances(String prev6MonthRefinances) {
        this.prev6MonthRefinances = prev6MonthRefinances;
    }

    /**
     * The count is stored as text, so a caller that needs a number has to parse it and handle null
     * or non-numeric values.
     */
    public String getLoanCycleCount() {
        return loanCycleCount;
    }

    public void setLoanCycleCount(String loanCycleCount) {
        this.loanCycleCount = loanCycleCount;
    }

    /**
     * fname and firstName are independent fields. Setting one does not fill the other.
     */
    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getAddMobile() {
        return addMobile;
    }

    public void setAddMobile(String addMobile) {
        this.addMobile = addMobile;
    }

    public String getApr() {
        return apr;
    }

    public void setApr(String apr) {
        this.apr = apr;
    }

    public String getEmiFreq() {
        return emiFreq;
    }

    public void setEmiFreq(String emiFreq) {
        this.emiFreq = emiFreq;
    }

    /**
     * loanamount and sanctionedAmount are separate fields, and neither is derived from the other.
     */
    public String getLoanamount() {
        return loanamount;
    }

    public void setLoanamount(String loanamount) {
        this.loanamount = loanamount;
    }

    /**
     * subproduct and subProduct differ only in case but are two distinct fields with their own
     * accessors.
     */
    public String getSubproduct() {
        return subproduct;
    }

    public void setSubproduct(String subproduct) {
        this.subproduct = subproduct;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMailingaddress() {
        return mailingaddress;
    }

    public void setMailingaddress(String mailingaddress) {
        this.mailingaddress = mailingaddress;
    }

    public String getRepaymentMode() {
        return repaymentMode;
    }

    public void setRepaymentMode(String repaymentMode) {
        this.repaymentMode = repaymentMode;
    }

    public String getAddCity() {
        return addCity;
    }

    public void setAddCity(String addCity) {
        this.addCity = addCity;
    }

    public String getCustomerSince() {
        return customerSince;
    }

    public void setCustomerSince(String customerSince) {
        this.customerSince = customerSince;
    }

    /**
     * dob and dateOfBirth are separate fields. No date format is checked or converted.
     */
    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAddOnRate() {
        return addOnRate;
    }

    public void setAddOnRate(String addOnRate) {
        this.addOnRate = addOnRate;
    }

    public String getSanctionedAmount() {
        return sanctionedAmount;
    }

    public void setSanctionedAmount(String sanctionedAmount) {
        this.sanctionedAmount = sanctionedAmount;
    }

    public String getLeadid() {
        return leadid;
    }

    public void setLeadid(String leadid) {
        this.leadid = leadid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike the String fields, this flag has a primitive default of false, so an unset flag
     * cannot be told apart from one set to false.
     */
    public boolean isChkBankCrupt() {
        return chkBankCrupt;
    }

    public void setChkBankCrupt(boolean chkBankCrupt) {
        this.chkBankCrupt = chkBankCrupt;
    }

    public boolean isChkLoan() {
        return chkLoan;
    }

    public void setChkLoan(boolean chkLoan) {
        this.chkLoan = chkLoan;
    }

    public boolean isChkLegal() {
        return chkLegal;
    }

    public void setChkLegal(boolean chkLegal) {
        this.chkLegal = chkLegal;
    }

    public boolean isChkExisting() {
        return chkExisting;
    }

    public void setChkExisting(boolean chkExisting) {
        this.chkExisting = chkExisting;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select, so the assignment to isSelect needs no this prefix.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * id, customId, leadid and prospectId are four independent identifiers. Nothing here keeps
     * them consistent.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getTrn() {
        return trn;
    }

    public void setTrn(String trn) {
        this.trn = trn;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * This field is independent of lname. The same applies to firstName and fname.
     */
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * This field is independent of dob, so a value written to one is not visible through the
     * other.
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPrimaryMobileNumber() {
        return primaryMobileNumber;
    }

    public void setPrimaryMobileNumber(String primaryMobileNumber) {
        this.primaryMobileNumber = primaryMobileNumber;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * This field is independent of subproduct, which differs only in case.
     */
    public String getSubProduct() {
        return subProduct;
    }

    public void setSubProduct(String subProduct) {
        this.subProduct = subProduct;
    }
}
