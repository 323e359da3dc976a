package com.solvavel.e2e.pojo;

/**
 * One field of a form template: key (the view tag and JSON key), type (input, select, radio,
 * checkbox, datePicker, file, ...), name and options.
 */
public class Fields {

    private String key;
    private String type;
    private String name;
    private TemplateOptions templateOptions;

    public Fields() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TemplateOptions getTemplateOptions() {
        return templateOptions;
    }

    public void setTemplateOptions(TemplateOptions templateOptions) {
        this.templateOptions = templateOptions;
    }
}
