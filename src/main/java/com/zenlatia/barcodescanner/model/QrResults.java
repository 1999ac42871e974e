/*
 * Filled by BarcodeType.getType. Extras only grow through addExtras. getExtras returns the live
 * list, so a caller that changes the list changes this result.
 */
package com.zenlatia.barcodescanner.model;

import java.util.ArrayList;

/**
 * What BarcodeType makes of scanned text: its type, display value, icon and action extras.
 */
public class QrResults {
    private String type;
    private int typeId;
    /**
     * Stays null when the display value can't be cut out of the text, as with "geo?geo:48.85,2.35"
     * in the tests.
     */
    private String value;
    private int resourceId;
    private ArrayList<QrExtras> extras = new ArrayList<QrExtras>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public ArrayList<QrExtras> getExtras() {
        return extras;
    }

    public void addExtras(QrExtras extra) {
        extras.add(extra);
    }
}
