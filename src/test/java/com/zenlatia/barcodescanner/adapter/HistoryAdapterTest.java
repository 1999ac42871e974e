/*
 * Builds a HistoryAdapter over a list of QrModel and checks each row's content, relative time,
 * type icon and background. It then checks that the adapter follows later changes to the caller's
 * list. Rows come from getView with a real ListView as the parent, and the second call reuses the
 * first row as convertView.
 */
package com.zenlatia.barcodescanner.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlatia.barcodescanner.QrDetailActivity;
import com.zenlatia.barcodescanner.R;
import com.zenlatia.barcodescanner.model.QrModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterTest {

    private static QrModel scan(String content, long date, boolean selected) {
        QrModel qr = new QrModel();
        qr.setQrContent(content);
        qr.setQrDate(date);
        qr.setSelected(selected);
        return qr;
    }

    private static void assertRow(View row, String content, String time, int icon, int background) {
        assertEquals(content, ((TextView) row.findViewById(R.id.raw_history_tv_content)).getText().toString());
        assertEquals(time, ((TextView) row.findViewById(R.id.raw_history_tv_time)).getText().toString());
        // getCreatedFromResId reports which drawable resource the image was set from, so the icon
        // is checked by id rather than by pixels.
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.raw_history_iv_image)).getDrawable()).getCreatedFromResId());
        // The background is expected to be a plain ColorDrawable, and the cast fails otherwise.
        assertEquals(background, ((ColorDrawable) row.findViewById(R.id.llmain).getBackground()).getColor());
    }

    @Test
    public void rowsShowEachScanAndFollowTheCallersList() {
        // Any real activity serves as a themed context. The same object fills both constructor
        // arguments.
        Activity activity = Robolectric.buildActivity(QrDetailActivity.class).setup().get();
        long now = System.currentTimeMillis();
        ArrayList<QrModel> history = new ArrayList<QrModel>();
        // Three hours back in milliseconds and selected, so the row shows the Wi-Fi icon on the
        // blue background.
        history.add(scan("WIFI:S:Home;T:WPA;P:secret;;", now - 3 * 60 * 60 * 1000, true));
        // Ten minutes back, divided by 1000 to give a seconds timestamp, which still reads "10
        // minutes ago".
        history.add(scan("hello world", (now - 10 * 60 * 1000) / 1000, false));
        HistoryAdapter adapter = new HistoryAdapter(activity, activity, history);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        int blue = activity.getResources().getColor(R.color.app_blue_thirty_opacity);
        int white = activity.getResources().getColor(R.color.white);

        assertEquals(2, adapter.getCount());
        // A null convertView makes the adapter inflate a new row.
        View row = adapter.getView(0, null, list);
        assertRow(row, "WIFI:S:Home;T:WPA;P:secret;;", "3 hours ago", R.drawable.icon_wifi, blue);
        // Passing the first row back as convertView checks that a recycled row is fully
        // overwritten, including its icon and colour.
        assertRow(adapter.getView(1, row, list), "hello world", "10 minutes ago", R.drawable.icon_plaintext, white);

        // The test expects the adapter to read the caller's own list, so adding to that list and
        // notifying raises the count to 3.
        history.add(scan("hello again", now, false));
        adapter.notifyDataSetChanged();
        assertEquals(3, list.getAdapter().getCount());
    }
}
