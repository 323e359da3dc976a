/*
 * Groups a credit history result into a summary array, an AccountOutputModel, service and
 * financial output models and a decision string. All are set and read independently through
 * getters and setters with no checks. Its toString nests the account model's own toString output.
 */
package com.solvavel.e2e.pojo;

public class CreditHistoryResponse
{
    /**
     * Stored by reference with no copy, so the caller and this object share one array.
     */
    private AcSummary[] acSummary;

    private AccountOutputModel accountOutputModel;

    private ServiceSummaryOutputModel serviceSummaryOutputModel;

    private String decision;

    private FinancialInfoOutputModel financialInfoOutputModel;

    public AcSummary[] getAcSummary ()
    {
        return acSummary;
    }

    public void setAcSummary (AcSummary[] acSummary)
    {
        this.acSummary = acSummary;
    }

    public AccountOutputModel getAccountOutputModel ()
    {
        return accountOutputModel;
    }

    public void setAccountOutputModel (AccountOutputModel accountOutputModel)
    {
        this.accountOutputModel = accountOutputModel;
    }

    public ServiceSummaryOutputModel getServiceSummaryOutputModel ()
    {
        return serviceSummaryOutputModel;
    }

    public void setServiceSummaryOutputModel (ServiceSummaryOutputModel serviceSummaryOutputModel)
    {
        this.serviceSummaryOutputModel = serviceSummaryOutputModel;
    }

    public String getDecision ()
    {
        return decision;
    }

    public void setDecision (String decision)
    {
        this.decision = decision;
    }

    public FinancialInfoOutputModel getFinancialInfoOutputModel ()
    {
        return financialInfoOutputModel;
    }

    public void setFinancialInfoOutputModel (FinancialInfoOutputModel financialInfoOutputModel)
    {
        this.financialInfoOutputModel = financialInfoOutputModel;
    }

    @Override
    public String toString()
    {
        // Concatenating acSummary prints the array's type-and-hash form from Object.toString, not
        // its elements. The nested objects print through their own toString, and any unset field
        // prints null.
        return "ClassPojo [acSummary = "+acSummary+", accountOutputModel = "+accountOutputModel+", serviceSummaryOutputModel = "+serviceSummaryOutputModel+", decision = "+decision+", financialInfoOutputModel = "+financialInfoOutputModel+"]";
    }
}
