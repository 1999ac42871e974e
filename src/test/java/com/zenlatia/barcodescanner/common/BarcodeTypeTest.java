/*
 * Plain JUnit checks of BarcodeType, which sorts scanned text into a QrResults, and of its
 * contact-field readers. assertResult compares the type label, id, icon, display value and ordered
 * extra ids in one call. The last test covers a geo string whose display value can't be built, and
 * empty input.
 */
package com.zenlatia.barcodescanner.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenlatia.barcodescanner.R;
import com.zenlatia.barcodescanner.model.QrExtras;
import com.zenlatia.barcodescanner.model.QrResults;

import org.junit.Test;

import java.util.Arrays;

public class BarcodeTypeTest {
    private final BarcodeType barcodeType = new BarcodeType();

    private static void assertResult(QrResults qr, String type, int typeId, int icon, String value, int... extraTypeIds) {
        assertEquals(type, qr.getType());
        assertEquals(typeId, qr.getTypeId());
        assertEquals(icon, qr.getResourceId());
        assertEquals(value, qr.getValue());
        // The extra ids are copied into an array and compared as Arrays.toString text, so a
        // failure shows both lists in full.
        int[] ids = new int[qr.getExtras().size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = qr.getExtras().get(i).getExtraTypeId();
        }
        // An empty varargs list means the scan must have no extras at all, as with the MECARD
        // contact.
        assertEquals(Arrays.toString(extraTypeIds), Arrays.toString(ids));
    }

    @Test
    public void getTypeClassesEachKindWithWholeFields() {
        QrResults geo = barcodeType.getType("geo:48.85,2.35?q=Paris");
        // The string splits at "?". "48.85,2.35" is the point on the first line, and "q=Paris"
        // appears in brackets after <br>.
        assertResult(geo, "Geo", BarcodeType.TYPE_GEO, R.drawable.icon_location, "48.85,2.35<br>(q=Paris)", 7, 7, 10);
        QrExtras map = geo.getExtras().get(0);
        assertEquals("q=Paris", map.getValue());
        assertEquals("48.85", map.getLatitude());
        assertEquals("2.35", map.getLongitude());
        // The expected value holds "q=" twice: "geo:48.85,2.35?q=" followed by the whole query
        // "q=Paris".
        assertEquals("geo:48.85,2.35?q=q=Paris", geo.getExtras().get(1).getValue());
        assertEquals(geo.getValue(), geo.getExtras().get(2).getValue());
        // With no "?" there is no query, so the display is just the coordinates with no second
        // line.
        assertEquals("48.85,2.35", barcodeType.getType("geo:48.85,2.35").getValue());

        // Fields can come in any order. T before S still displays the name first, then the type.
        QrResults wifi = barcodeType.getType("WIFI:T:WPA;S:Home;P:x;;");
        assertResult(wifi, "Wifi", BarcodeType.TYPE_WIFI, R.drawable.icon_wifi, "Network Name<br>Home<br>Type<br>WPA", 4, 10);
        // The first Wi-Fi extra carries the SSID.
        assertEquals("Home", wifi.getExtras().get(0).getValue());

        assertResult(barcodeType.getType("https://example.org"), "Weblink", BarcodeType.TYPE_WEB, R.drawable.icon_weblink, "https://example.org", 9, 10);
        assertResult(barcodeType.getType("MECARD:N:Doe,John;ORG:Acme;;"), "Contact", BarcodeType.TYPE_CONTACT, R.drawable.icon_contact, "MECARD:N:Doe,John;ORG:Acme;;");
        // Thirteen digits are classed as Product and get the same extra ids as plain text.
        assertResult(barcodeType.getType("9780306406157"), "Product", BarcodeType.TYPE_PRODUCT, R.drawable.icon_isbn, "9780306406157", 3, 10);
        assertResult(barcodeType.getType("hello"), "Text", BarcodeType.TYPE_TEXT, R.drawable.icon_plaintext, "hello", 3, 10);
    }

    @Test
    public void contactFieldsAreReadWhole() {
        String card = "MECARD:N:Doe,John;T:Engineer;C:Acme;;";
        // Name, title and company each come out bold, the last two followed by <BR>. "Doe,John"
        // keeps its comma instead of being split.
        assertEquals("<b>Doe,John</b> <b>Engineer</b> <BR><b>Acme</b> <BR>", barcodeType.getDisplayValue(card));
        // getOrganizations returns the T: and C: fields in that order.
        assertEquals(Arrays.asList("Engineer", "Acme"), barcodeType.getOrganizations(card));
    }

    @Test
    public void failedGeoValueIsCaughtAndEmptyInputIsAProduct() {
        // The "?" stands before "geo:", so the display value can't be cut and stays unset while
        // the coordinates are still read.
        QrResults geo = barcodeType.getType("geo?geo:48.85,2.35");
        assertNull(geo.getValue());
        assertEquals("48.85", geo.getExtras().get(0).getLatitude());
        assertEquals("2.35", geo.getExtras().get(1).getLongitude());

        // Empty input is classed as Product, not Text, and its value stays the empty string.
        assertResult(barcodeType.getType(""), "Product", BarcodeType.TYPE_PRODUCT, R.drawable.icon_isbn, "", 3, 10);
    }
}
