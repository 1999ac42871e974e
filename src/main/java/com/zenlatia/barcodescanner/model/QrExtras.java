/*
 * A mutable holder for one action that BarcodeType attaches to a QrResults. Each field is null or
 * 0 until its setter runs. In the geo test, the first extra carries the query in value plus both
 * coordinates, the second carries a rebuilt geo URI, and the third carries the display value.
 */
package com.zenlatia.barcodescanner.model;

/**
 * One action offered for a scan; latitude and longitude are set only for geo scans.
 */
public class QrExtras {
    private String extraType;
    private String value;
    /**
     * Kept as text, so "48.85" reads back exactly as scanned, with no float rounding.
     */
    private String latitude;
    private String longitude;
    private int resourceId;
    /**
     * The tests compare this id, not extraType, to check which actions a scan received and in what
     * order.
     */
    private int extraTypeId;

    public String getExtraType() {
        return extraType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getExtraTypeId() {
        return extraTypeId;
    }

    public void setExtraTypeId(int extraTypeId) {
        this.extraTypeId = extraTypeId;
    }
}
