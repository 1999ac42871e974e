/*
 * Checks QrDetailActivity as the history opens it: with a QrModel in the QR_EXTRA intent extra and
 * with the copy-to-clipboard setting written beforehand through SessionManager. The first test
 * reads every view and decodes the drawn QR bitmap with ZXing to show it encodes the content. It
 * also checks the clipboard, the toast and the home button. The second test covers the setting
 * turned off and an activity started with no extra at all.
 */
package com.zenlatia.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenlatia.barcodescanner.common.SessionManager;
import com.zenlatia.barcodescanner.model.QrModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QrDetailActivityTest {

    private QrDetailActivity open(String content, boolean copy) {
        // The setting is stored before the activity is built, because the copy and its toast are
        // already checked right after setup.
        new SessionManager(RuntimeEnvironment.getApplication()).UpdateKey(SessionManager.KEY_COPYTOCLIPBOARD, copy);
        QrModel qr = new QrModel();
        qr.setQrContent(content);
        // Five minutes back in milliseconds, so the date line reads "5 minutes ago".
        qr.setQrDate(System.currentTimeMillis() - 5 * 60 * 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrDetailActivity.class);
        intent.putExtra(QrDetailActivity.QR_EXTRA, qr);
        return Robolectric.buildActivity(QrDetailActivity.class, intent).setup().get();
    }

    private ClipboardManager clipboard(QrDetailActivity activity) {
        return (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void savedScanFillsTheScreenCopiesItAndHomeCloses() throws Exception {
        QrDetailActivity activity = open("hello world", true);

        assertEquals("5 minutes ago", activity.tvDate.getText().toString());
        assertEquals("hello world", activity.tvContent.getText().toString());
        Bitmap qr = ((BitmapDrawable) activity.ivQrImage.getDrawable()).getBitmap();
        // The image is expected to be 200 dp square, converted to pixels with the screen density.
        // For example, density 2 gives Math.round(400.0), which is 400 px.
        int size = Math.round(200 * activity.getResources().getDisplayMetrics().density);
        assertEquals(size, qr.getWidth());
        int[] pixels = new int[size * size];
        // With stride size, getPixels copies the whole bitmap row by row into the ARGB array that
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, size, 0, 0, size, size);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(size, size, pixels)));
        // Decoding the drawn code, instead of comparing pixels, keeps the check independent of the
        // margins and module size.
        assertEquals("hello world", new QRCodeReader().decode(image).getText());
        // Plain text gets two action rows, in the order Share then Report.
        assertEquals(2, activity.llextra.getChildCount());
        assertEquals("Share", ((TextView) activity.llextra.getChildAt(0).findViewById(R.id.text_extra)).getText().toString());
        assertEquals("Report", ((TextView) activity.llextra.getChildAt(1).findViewById(R.id.text_extra)).getText().toString());
        assertEquals("hello world", clipboard(activity).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        // RoboMenuItem fakes the toolbar's home item. Selecting it is expected to finish the
        // activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copySettingOffLeavesTheClipboardAndNoExtrasLeaveTheScreenBlank() {
        QrDetailActivity activity = open("hello world", false);
        assertFalse(clipboard(activity).hasPrimaryClip());
        // Robolectric resets toasts between tests, so null here means this activity showed no
        // toast.
        assertNull(ShadowToast.getLatestToast());

        // Built without an intent, so no QrModel reaches the screen. The activity is still
        // expected to stay open with empty views instead of closing.
        QrDetailActivity blank = Robolectric.buildActivity(QrDetailActivity.class).setup().get();
        assertEquals("", blank.tvContent.getText().toString());
        assertNull(blank.ivQrImage.getDrawable());
        assertEquals(0, blank.llextra.getChildCount());
        assertFalse(blank.isFinishing());
    }
}
