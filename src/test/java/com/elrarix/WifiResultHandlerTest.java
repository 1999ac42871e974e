/*
 * Drives the Wi-Fi path end to end under Robolectric. A WIFI: string goes through
 * ResultHandlerFactory, then its display text, type and action rows are checked and each row is
 * clicked. Connect runs on a background thread, so connect polls the shadow WifiManager until the
 * last enabled network changes, then drains the main looper. Share and Report are read back as the
 * next started activity intents.
 */
package com.elrarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.Result;
import com.google.zxing.client.android.R;
import com.zenlatia.barcodescanner.QrDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WifiResultHandlerTest {
	/**
	 * A real QrDetailActivity gives the handlers a themed context, so layouts and strings resolve
	 * as they do in the app. JUnit makes a new test instance per method, so each test gets a fresh
	 * activity.
	 */
	private final Activity activity = Robolectric.buildActivity(QrDetailActivity.class).setup().get();
	/**
	 * Read through shadowOf to see the networks that the task added and enabled.
	 */
	private final WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);

	private DecodedBarcodeResult scan(String contents) {
		// Only the text matters to the parser here. No raw bytes, result points or format are
		// given, and the timestamp is 0.
		return ResultHandlerFactory.makeResultHandler(activity, new Result(contents, null, null, null, 0));
	}

	/** Clicks Connect and waits for the task executor to add the network. */
	private WifiConfiguration connect(String contents) throws InterruptedException {
		// The previous pair is kept so that a second connect in the same test waits for a new pair
		// rather than seeing the old one.
		Object before = shadowOf(wifiManager).getLastEnabledNetwork();
		// Row 0 is Connect, following the label order checked in the first test.
		scan(contents).getExtras().get(0).performClick();
		// Polls up to 500 times at 10 ms each, about five seconds. A new pair object appears once
		// enableNetwork runs, and the loop compares by identity.
		for (int i = 0; i < 500 && shadowOf(wifiManager).getLastEnabledNetwork() == before; i++) {
			Thread.sleep(10);
		}
		// Runs whatever the click or the task posted to the main thread before the shadows are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// first is the network id that addNetwork returned.
		int id = shadowOf(wifiManager).getLastEnabledNetwork().first;
		assertTrue(shadowOf(wifiManager).isNetworkEnabled(id));
		return shadowOf(wifiManager).getWifiConfiguration(id);
	}

	@Test
	public void wifiScanShowsItsFieldsAndConnectsSharesAndReports() throws Exception {
		// Wi-Fi is switched off first so the test can show that the task turns it back on.
		wifiManager.setWifiEnabled(false);
		DecodedBarcodeResult result = scan("WIFI:S:Home;T:WPA;P:secret;;");
		// <br> separates the fields for HTML display. The share text below has newlines in the
		// same places.
		assertEquals("Network Name<br>Home<br>Type<br>WPA", result.getDisplaycontent());
		assertEquals("Wifi", result.getType());
		assertEquals(R.drawable.icon_wifi, result.getType_image_recourceid());
		String[] labels = {"Connect", "Share", "Report"};
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], ((TextView) result.getExtras().get(i).findViewById(R.id.text_extra)).getText().toString());
		}

		// This is a second scan of the same text with its own action views. The rows of result are
		// the ones clicked further down.
		WifiConfiguration config = connect("WIFI:S:Home;T:WPA;P:secret;;");
		assertEquals("Requesting connection to network\u2026", ShadowToast.getTextOfLatestToast());
		assertTrue(wifiManager.isWifiEnabled());
		assertEquals("\"Home\"", config.SSID);
		assertEquals("\"secret\"", config.preSharedKey);
		assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));

		result.getExtras().get(1).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, share.getAction());
		assertEquals("mailto:", share.getDataString());
		assertEquals("Network Name\nHome\nType\nWPA", share.getStringExtra(Intent.EXTRA_TEXT));

		result.getExtras().get(2).performClick();
		Intent report = shadowOf(activity).getNextStartedActivity();
		assertEquals("mailto:", report.getDataString());
		assertEquals("QR Code Scanner: Report", report.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void openAndWepNetworksAreConfiguredByTheirType() throws Exception {
		// H:true marks the network as hidden. nopass leaves preSharedKey null and sets only
		// KeyMgmt.NONE.
		WifiConfiguration open = connect("WIFI:S:Cafe;T:nopass;H:true;;");
		assertEquals("\"Cafe\"", open.SSID);
		assertTrue(open.hiddenSSID);
		assertNull(open.preSharedKey);
		assertTrue(open.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));

		// Ten hex digits pass unquoted as a hex WEP key. "ascii" is five letters and not hex, so
		// it is stored in quotes.
		WifiConfiguration wep = connect("WIFI:S:Old;T:WEP;P:0123456789;;");
		assertEquals("0123456789", wep.wepKeys[0]);
		assertTrue(wep.allowedAuthAlgorithms.get(WifiConfiguration.AuthAlgorithm.SHARED));
		assertEquals("\"ascii\"", connect("WIFI:S:Old;T:WEP;P:ascii;;").wepKeys[0]);
	}
}
