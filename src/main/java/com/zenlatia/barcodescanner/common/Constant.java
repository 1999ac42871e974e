/*
 * Shared integer codes plus a selection key and value; SELECTION and SELECTED are static but not
 * final, so any code can reassign them.
 */
package com.zenlatia.barcodescanner.common;

public class Constant {
    public static final int QR_DETAIL_EXTRA=0;
    public static final int QR_SCAN=1;
    public static final int QR_GENERATE_CODE=2;
    public static final int QR_DECODE=3;
    public static final int QR_HISTORY=4;
    public static String SELECTION="selected";
    public static int SELECTED=4;
}
