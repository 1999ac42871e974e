/*
 * Turns a decoded Wi-Fi barcode into the text and actions shown for it. getDisplayContents builds
 * the SSID and encryption text, and createExtraViews inflates one tappable row per action, tagging
 * each row with its position. A tap reads that tag and passes it to handleButtonPress, where 0
 * connects, 1 shares the text by email and 2 reports. getFinalResult bundles the text, rows, type
 * label and icon into one DecodedBarcodeResult.
 */
package com.elrarix;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.client.android.R;
import com.google.zxing.client.android.common.executor.AsyncTaskExecInterface;
import com.google.zxing.client.android.common.executor.AsyncTaskExecManager;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.wifi.WifiConfigManager;

import java.util.ArrayList;

public final class WifiResultHandler extends ResultHandler {
	/**
	 * Parallel to BUTTON_IMAGE_ID: entry x labels the row with icon BUTTON_IMAGE_ID[x], and x is
	 * the index handleButtonPress acts on.
	 */
	private static final int[] buttons = {R.string.wifi_connect,R.string.share,R.string.report_app};
	private final Activity parent;
	private static final int[] BUTTON_IMAGE_ID={R.drawable.ic_wifi,R.drawable.ic_share,R.drawable.ic_report};
	private final AsyncTaskExecInterface taskExec;

	public WifiResultHandler(Activity activity, ParsedResult result) {
		super(activity, result, null);
		parent = activity;
		// Built once per handler and reused on every connect tap.
		taskExec = new AsyncTaskExecManager().build();
	}

	@Override
	public void handleButtonPress(int index) {
		// Indexes outside 0 to 2 match no branch and do nothing.
		if(index == 0) {        
			WifiParsedResult wifiResult = (WifiParsedResult) getResult();
			WifiManager wifiManager = (WifiManager) parent.getSystemService(Context.WIFI_SERVICE);
			Toast.makeText(parent, R.string.wifi_changing_network, Toast.LENGTH_LONG).show();
			// The network change is handed to the executor rather than done inline, so the toast
			// above shows first.
			taskExec.execute(new WifiConfigManager(wifiManager), wifiResult);
		} else if(index == 1) {
			shareByEmail(getDisplayContents().toString());
		}else if(index == 2) {
			reportApp();
        }
	}

	@Override
	public CharSequence getDisplayContents() {
		WifiParsedResult wifiResult = (WifiParsedResult) getResult();
		StringBuilder contents = new StringBuilder(50);
		String wifiLabel = parent.getString(R.string.wifi_ssid_label);
		ParsedResult.maybeAppend(wifiLabel + "\n" + wifiResult.getSsid(), contents);
		String typeLabel = parent.getString(R.string.wifi_type_label);
		ParsedResult.maybeAppend(typeLabel + "\n" + wifiResult.getNetworkEncryption(), contents);
		return contents.toString();
	}



	@Override
	ArrayList<View> createExtraViews(int buttonCount) {
		ArrayList<View> v_list = new ArrayList<View>();
		LinearLayout llMain;
		// buttonCount must not exceed 3, the length of both arrays, or the lookups below throw
		// ArrayIndexOutOfBoundsException.
		for (int x = 0; x < buttonCount; x++){
			llMain = (LinearLayout) mInflater.inflate(R.layout.exta_raw, null, false);
			ImageView imageView = llMain.findViewById(R.id.img_extra);
			TextView tv  = llMain.findViewById(R.id.text_extra);
			imageView.setImageResource(BUTTON_IMAGE_ID[x]);
			tv.setText(buttons[x]);
			// The tag lets the one listener tell rows apart; tapping row 1 shares by email.
			llMain.setTag(Integer.valueOf(x));
			llMain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Integer index = (Integer) v.getTag();
					handleButtonPress(index);
				}
			});
			//add to view list
			v_list.add(llMain);
		}
		return v_list;
	}
	@Override
	public DecodedBarcodeResult getFinalResult() {
		final DecodedBarcodeResult decode_result=new DecodedBarcodeResult();
		// Each line break becomes <br>, so "label\nSSID" turns into "label<br>SSID".
		decode_result.setDisplaycontent(getDisplayContents().toString().replace("\n", "<br>"));
		// The icon array length gives one row per action.
		decode_result.setExtras(createExtraViews(BUTTON_IMAGE_ID.length));
		decode_result.setType(activity.getResources().getString(R.string.result_wifi));
		decode_result.setType_image_recourceid(R.drawable.icon_wifi);
		return decode_result;
	}
}
