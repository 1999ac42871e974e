/*
 * Serializable, so the whole object can travel as an Intent extra. It holds the content, the scan
 * time and a selection flag.
 */
package com.zenlatia.barcodescanner.model;

import java.io.Serializable;

/**
 * One saved scan, handed to QrDetailActivity as an intent extra.
 */
public class QrModel implements Serializable {
    private String qrContent;
    /**
     * The unit depends on the caller. The tests store both milliseconds and seconds here, and
     * TimeStamp reads either.
     */
    private long qrDate;
    /**
     * Chooses the highlight colour of the history row.
     */
    private boolean selected;

    public String getQrContent() {
        return qrContent;
    }

    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
    }

    public long getQrDate() {
        return qrDate;
    }

    public void setQrDate(long qrDate) {
        this.qrDate = qrDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
