/*
 * Describes one dynamic form field as a mutable bean: its ids, label, view tag, kinds, group,
 * flags, length limits with their messages, and radio button names. Each value is stored and
 * returned unchanged, so any rule about how the fields relate must be kept by the code that fills
 * it.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * View model of one field of a dynamic lead form: label, view tag, input kind and its checks. The
 * label id is the field's key in the lead JSON.
 */
public class CustomField {

    /**
     * Primitive int, so an unset id reads as 0, not null.
     */
    private int id;
    private String labelId;
    private String labelName;
    private String tag;
    private String fieldType;
    private String inputType;
    private String groupId;
    private boolean required;
    private boolean hasCollectionId;
    private boolean isEditable;
    private boolean haveinfo;
    /**
     * Both limits default to 0, and nothing here checks that minLength does not exceed maxLength.
     */
    private int minLength;
    private int maxLength;
    /**
     * Nothing in this class ties either message to its length limit; each is returned exactly as
     * it was set.
     */
    private String minMessage;
    private String maxMessage;
    private List<String> radiobuttonNames;

    public CustomField() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isHasCollectionId() {
        return hasCollectionId;
    }

    public void setHasCollectionId(boolean hasCollectionId) {
        this.hasCollectionId = hasCollectionId;
    }

    /**
     * Named getIsEditable rather than isEditable, so code that looks properties up by accessor
     * name sees this one as isEditable.
     */
    public boolean getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * Writes the same isEditable field as setIsEditable, so either setter changes what
     * getIsEditable returns.
     */
    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public boolean isHaveinfo() {
        return haveinfo;
    }

    public void setHaveinfo(boolean haveinfo) {
        this.haveinfo = haveinfo;
    }

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getMinMessage() {
        return minMessage;
    }

    public void setMinMessage(String minMessage) {
        this.minMessage = minMessage;
    }

    public String getMaxMessage() {
        return maxMessage;
    }

    public void setMaxMessage(String maxMessage) {
        this.maxMessage = maxMessage;
    }

    /**
     * Returns the stored list itself, so a caller who changes it also changes this field.
     */
    public List<String> getRadiobuttonNames() {
        return radiobuttonNames;
    }

    /**
     * Keeps the given reference without copying; null is accepted and later returned as null.
     */
    public void setRadiobuttonNames(List<String> radiobuttonNames) {
        this.radiobuttonNames = radiobuttonNames;
    }
}
