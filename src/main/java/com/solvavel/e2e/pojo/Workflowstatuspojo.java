/*
 * Holds an id and the next workflow status as two Strings, with plain accessors and no checks.
 */
package com.solvavel.e2e.pojo;

public class Workflowstatuspojo 
{
    private String id;

    private String nextWorkFlowStatus;

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getNextWorkFlowStatus ()
    {
        return nextWorkFlowStatus;
    }

    public void setNextWorkFlowStatus (String nextWorkFlowStatus)
    {
        this.nextWorkFlowStatus = nextWorkFlowStatus;
    }

    /**
     * Labels its output ClassPojo, the same label several classes here use, so log lines need the
     * field names to tell them apart.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [id = "+id+", nextWorkFlowStatus = "+nextWorkFlowStatus+"]";
    }
}
