/*
 * A Robolectric JUnit test that serves as a launcher. It builds a saved scan and starts
 * QrDetailActivity through a full lifecycle with that scan as the extra. It then prints the title,
 * the relative time, the content and the action labels shown on screen. It asserts nothing, so it
 * fails only when building the activity or looking up a view throws.
 */
package com.zenlatia.barcodescanner;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlatia.barcodescanner.model.QrModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric stands in for Android, which launches QrDetailActivity with a saved scan
 * (-Dcontent=..., scanned now) as the history hands it on, and this prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        QrModel qr = new QrModel();
        qr.setQrContent(System.getProperty("content", "hello world"));
        qr.setQrDate(System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrDetailActivity.class);
        intent.putExtra(QrDetailActivity.QR_EXTRA, qr);
        // setup() runs create, start, postCreate, resume and visible, so the views are filled
        // before they are read below.
        QrDetailActivity activity = Robolectric.buildActivity(QrDetailActivity.class, intent).setup().get();
        StringBuilder screen = new StringBuilder("\n== " + activity.getSupportActionBar().getTitle() + " ==\n");
        screen.append("time:    ").append(activity.tvDate.getText()).append('\n');
        screen.append("content: ").append(activity.tvContent.getText()).append('\n');
        // Each child of llextra is one action row, and its label is found by R.id.text_extra
        // inside that row.
        for (int i = 0; i < activity.llextra.getChildCount(); i++) {
            TextView label = ((ViewGroup) activity.llextra.getChildAt(i)).findViewById(R.id.text_extra);
            screen.append("action:  ").append(label.getText()).append('\n');
        }
        System.out.println(screen);
    }
}
