/*
 * Carries the name, TRN, document number and document issue date for a credit history request as a
 * mutable bean.
 */
package com.solvavel.e2e.pojo;

/**
 * Body of the consumer credit history request.
 */
public class CreditHistory {

    private String firstName;
    private String lastName;
    private String TRN;
    private String docNumber;
    /**
     * Kept as free text, so nothing here checks the date's format; the receiving side decides what
     * it accepts.
     */
    private String docIssueDate;

    /**
     * Every field starts as null until its setter runs, so a partly filled body reads null for the
     * missing parts.
     */
    public CreditHistory() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getTRN() {
        return TRN;
    }

    public void setTRN(String TRN) {
        this.TRN = TRN;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public void setDocNumber(String docNumber) {
        this.docNumber = docNumber;
    }

    public String getDocIssueDate() {
        return docIssueDate;
    }

    public void setDocIssueDate(String docIssueDate) {
        this.docIssueDate = docIssueDate;
    }
}
