/*
 * Runs as an AsyncTask, so the WifiManager calls stay off the UI thread. doInBackground reads only
 * its first argument and builds one WifiConfiguration from the scan. It returns null, so no
 * progress or result comes back to the caller.
 */
package com.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.google.zxing.client.result.WifiParsedResult;

/**
 * Adds the scanned network to the WifiManager and enables it, turning Wi-Fi on first when it is
 * off. Open for "nopass" or no type, WEP for "WEP", WPA otherwise.
 */
public final class WifiConfigManager extends AsyncTask<WifiParsedResult, Object, Object> {
	private final WifiManager wifiManager;

	public WifiConfigManager(WifiManager wifiManager) {
		this.wifiManager = wifiManager;
	}

	@Override
	protected Object doInBackground(WifiParsedResult... args) {
		// Only args[0] is read. Starting the task with no argument throws
		// ArrayIndexOutOfBoundsException.
		WifiParsedResult wifiResult = args[0];
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
		String type = wifiResult.getNetworkEncryption();
		String password = wifiResult.getPassword();
		WifiConfiguration config = new WifiConfiguration();
		// WifiConfiguration takes a plain-text SSID inside double quotes, so Home is stored as
		// "Home", which the test checks.
		config.SSID = quote(wifiResult.getSsid());
		config.hiddenSSID = wifiResult.isHidden();
		// A null or empty type counts as open, so a scan without a T: field gets no key.
		if (type == null || type.isEmpty() || "nopass".equalsIgnoreCase(type)) {
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		} else if ("WEP".equalsIgnoreCase(type)) {
			// A WEP key of 10, 26 or 58 hex digits is given as is; any other key is ASCII and quoted.
			config.wepKeys[0] = password.matches("[0-9A-Fa-f]{10}|[0-9A-Fa-f]{26}|[0-9A-Fa-f]{58}") ? password : quote(password);
			config.wepTxKeyIndex = 0;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
		} else {
			// Any other type is treated as WPA with a quoted key. For example, P:secret is stored
			// as "secret".
			config.preSharedKey = quote(password);
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		}
		// addNetwork returns -1 on failure, and then no network is enabled. The true passed to
		// enableNetwork asks the system to disable the other networks.
		int networkId = wifiManager.addNetwork(config);
		if (networkId >= 0) {
			wifiManager.enableNetwork(networkId, true);
		}
		return null;
	}

	private static String quote(String value) {
		return '"' + value + '"';
	}
}
