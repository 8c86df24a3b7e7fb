/*
 * Holds one label's data as a serializable bean: string id, name and type, three doubles (labelX,
 * labelY, labelW) and the boolean labelD, each reached through its plain getter and setter with no
 * checks.
 */
package com.hh.DG11.secret.topic.bean;

import java.io.Serializable;

public class LabelBean implements Serializable {

    private String labelId;
    private String labelName;
    private String labelType;
    private double labelX;
    private double labelY;
    private double labelW;
    /**
     * Defaults to false until setLabelD is called; the string fields start null and the doubles
     * start at 0.0.
     */
    private boolean labelD;

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelType() {
        return labelType;
    }

    public double getLabelW() {
        return labelW;
    }

    public double getLabelX() {
        return labelX;
    }

    public double getLabelY() {
        return labelY;
    }

    public boolean isLabelD() {
        return labelD;
    }

    public void setLabelD(boolean labelD) {
        this.labelD = labelD;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public void setLabelW(double labelW) {
        this.labelW = labelW;
    }

    public void setLabelX(double labelX) {
        this.labelX = labelX;
    }

    public void setLabelY(double labelY) {
        this.labelY = labelY;
    }
}
