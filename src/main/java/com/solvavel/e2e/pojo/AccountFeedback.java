/*
 * Wraps a single AccountFeedback_ under one named field, so the inner object is built and set here
 * before the wrapper is posted.
 */
package com.solvavel.e2e.pojo;

/**
 * Wraps one trail update for posting: {"accountFeedback":{...}}.
 */
public class AccountFeedback {

    private AccountFeedback_ accountFeedback;

    public AccountFeedback() {
    }

    public AccountFeedback_ getAccountFeedback() {
        return accountFeedback;
    }

    public void setAccountFeedback(AccountFeedback_ accountFeedback) {
        this.accountFeedback = accountFeedback;
    }
}
