/*
 * Holds one service summary row as four String fields with plain getters and setters and a
 * toString labelled ClassPojo; counts and flags stay text.
 */
package com.solvavel.e2e.pojo;

public class ServiceSummaryOutputModel 
{
    private String prepaid;

    /**
     * The underscore in account_Id carries into getAccount_Id and setAccount_Id, so callers and
     * any mapping keyed on the field name must use that exact spelling.
     */
    private String account_Id;

    private String serviceType;

    private String noServices;

    public String getPrepaid ()
    {
        return prepaid;
    }

    public void setPrepaid (String prepaid)
    {
        this.prepaid = prepaid;
    }

    public String getAccount_Id ()
    {
        return account_Id;
    }

    public void setAccount_Id (String account_Id)
    {
        this.account_Id = account_Id;
    }

    public String getServiceType ()
    {
        return serviceType;
    }

    public void setServiceType (String serviceType)
    {
        this.serviceType = serviceType;
    }

    public String getNoServices ()
    {
        return noServices;
    }

    public void setNoServices (String noServices)
    {
        this.noServices = noServices;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [prepaid = "+prepaid+", account_Id = "+account_Id+", serviceType = "+serviceType+", noServices = "+noServices+"]";
    }
}
