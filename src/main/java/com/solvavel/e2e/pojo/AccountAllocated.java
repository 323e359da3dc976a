package com.solvavel.e2e.pojo;

/**
 * A customer account allocated to the agent for receipts.
 */
public class AccountAllocated {

    private String accountNo;

    public AccountAllocated() {
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
