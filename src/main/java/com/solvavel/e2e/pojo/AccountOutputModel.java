/*
 * Holds one account record as fourteen String fields, each read and written through a plain getter
 * and setter pair with no validation or conversion. Every field starts null and stays null until
 * its setter is called. No field depends on another, so setters can be called in any order.
 * toString joins all fields into one readable line.
 */
package com.solvavel.e2e.pojo;

public  class AccountOutputModel
{
    private String lastName;

    private String otherName;

    /**
     * Kept as a String here, while the nested account bean in CreditHistoryB2BResponseModel stores
     * the same-named value as an int, so copying between the two needs an explicit parse or
     * format.
     */
    private String account_Id;

    private String accountCategoryCode;

    private String accountStatusCode;

    private String sourceBSS;

    private String accountNo;

    /**
     * Separate from the decision held by an enclosing CreditHistoryResponse; setting one does not
     * change the other.
     */
    private String decision;

    private String accountEmailAddress;

    private String accountName;

    /**
     * The balance is text, not a number: no arithmetic or rounding happens here, and whatever
     * format is passed in, such as "1234.50", is kept unchanged.
     */
    private String currentOutstandingBalance;

    private String accountClassificationCode;

    private String accountCurrencyCode;

    private String firstName;

    public String getLastName ()
    {
        return lastName;
    }

    public void setLastName (String lastName)
    {
        this.lastName = lastName;
    }

    public String getOtherName ()
    {
        return otherName;
    }

    public void setOtherName (String otherName)
    {
        this.otherName = otherName;
    }

    public String getAccount_Id ()
    {
        return account_Id;
    }

    public void setAccount_Id (String account_Id)
    {
        this.account_Id = account_Id;
    }

    public String getAccountCategoryCode ()
    {
        return accountCategoryCode;
    }

    public void setAccountCategoryCode (String accountCategoryCode)
    {
        this.accountCategoryCode = accountCategoryCode;
    }

    public String getAccountStatusCode ()
    {
        return accountStatusCode;
    }

    public void setAccountStatusCode (String accountStatusCode)
    {
        this.accountStatusCode = accountStatusCode;
    }

    public String getSourceBSS ()
    {
        return sourceBSS;
    }

    public void setSourceBSS (String sourceBSS)
    {
        this.sourceBSS = sourceBSS;
    }

    public String getAccountNo ()
    {
        return accountNo;
    }

    public void setAccountNo (String accountNo)
    {
        this.accountNo = accountNo;
    }

    public String getDecision ()
    {
        return decision;
    }

    public void setDecision (String decision)
    {
        this.decision = decision;
    }

    public String getAccountEmailAddress ()
    {
        return accountEmailAddress;
    }

    public void setAccountEmailAddress (String accountEmailAddress)
    {
        this.accountEmailAddress = accountEmailAddress;
    }

    public String getAccountName ()
    {
        return accountName;
    }

    public void setAccountName (String accountName)
    {
        this.accountName = accountName;
    }

    public String getCurrentOutstandingBalance ()
    {
        return currentOutstandingBalance;
    }

    public void setCurrentOutstandingBalance (String currentOutstandingBalance)
    {
        this.currentOutstandingBalance = currentOutstandingBalance;
    }

    public String getAccountClassificationCode ()
    {
        return accountClassificationCode;
    }

    public void setAccountClassificationCode (String accountClassificationCode)
    {
        this.accountClassificationCode = accountClassificationCode;
    }

    public String getAccountCurrencyCode ()
    {
        return accountCurrencyCode;
    }

    public void setAccountCurrencyCode (String accountCurrencyCode)
    {
        this.accountCurrencyCode = accountCurrencyCode;
    }

    public String getFirstName ()
    {
        return firstName;
    }

    public void setFirstName (String firstName)
    {
        this.firstName = firstName;
    }

    @Override
    public String toString()
    {
        // Built by string concatenation, so an unset field prints as the word null, for example
        // lastName = null. The prefix is the literal ClassPojo rather than this class's name, so
        // CreditHistoryResponse output nests one ClassPojo [...] block inside another.
        return "ClassPojo [lastName = "+lastName+", otherName = "+otherName+", account_Id = "+account_Id+", accountCategoryCode = "+accountCategoryCode+", accountStatusCode = "+accountStatusCode+", sourceBSS = "+sourceBSS+", accountNo = "+accountNo+", decision = "+decision+", accountEmailAddress = "+accountEmailAddress+", accountName = "+accountName+", currentOutstandingBalance = "+currentOutstandingBalance+", accountClassificationCode = "+accountClassificationCode+", accountCurrencyCode = "+accountCurrencyCode+", firstName = "+firstName+"]";
    }
}
