/*
 * Subclasses supply the display text, the action views and the final DecodedBarcodeResult. This
 * base keeps three things: the activity, a LayoutInflater built from that activity, and the parsed
 * result. It also offers two email actions. Both go through sendEmail, which starts an
 * ACTION_SENDTO intent on a bare mailto: URI with one extra and no recipient.
 */
package com.elrarix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.google.zxing.Result;
import com.google.zxing.client.android.R;
import com.google.zxing.client.result.ParsedResult;

import java.util.ArrayList;

/**
 * Base of the handlers that turn a parsed scan into a DecodedBarcodeResult with its action views.
 */
public abstract class ResultHandler {
	protected final Activity activity;
	protected final LayoutInflater mInflater;
	private final ParsedResult result;

	ResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		this.activity = activity;
		this.result = result;
		mInflater = LayoutInflater.from(activity);
	}

	public ParsedResult getResult() {
		return result;
	}

	/**
	 * index is the position of a row in the list that createExtraViews builds.
	 */
	public abstract void handleButtonPress(int index);

	public abstract CharSequence getDisplayContents();

	abstract ArrayList<View> createExtraViews(int buttonCount);

	public abstract DecodedBarcodeResult getFinalResult();

	final void shareByEmail(String contents) {
		sendEmail(Intent.EXTRA_TEXT, contents);
	}

	final void reportApp() {
		// The subject is the app name, a colon, then the report text. With this app's strings that
		// gives "QR Code Scanner: Report", as the Wi-Fi test checks.
		sendEmail(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + ": " + activity.getString(R.string.report_app));
	}

	private void sendEmail(String extra, String value) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(extra, value);
		activity.startActivity(intent);
	}
}
