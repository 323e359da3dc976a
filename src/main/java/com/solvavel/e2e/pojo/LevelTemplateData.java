/*
 * Wraps the array of TemplateData entries that makes up a form template reply, stored and returned
 * without copying.
 */
package com.solvavel.e2e.pojo;

/**
 * A form template reply: {"templateData":[...]}.
 */
public class LevelTemplateData {

    private TemplateData[] templateData;

    public LevelTemplateData() {
    }

    public TemplateData[] getTemplateData() {
        return templateData;
    }

    public void setTemplateData(TemplateData[] templateData) {
        this.templateData = templateData;
    }
}
