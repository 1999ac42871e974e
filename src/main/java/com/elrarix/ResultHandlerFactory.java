/*
 * Parses the raw ZXing Result once and builds the final result through the handler chosen by the
 * parsed type. Each call makes a new handler, whose views are tied to the activity passed in.
 */
package com.elrarix;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;

/**
 * Parses a scan and hands it to the handler for its type: Wi-Fi to WifiResultHandler, everything
 * else to TextResultHandler.
 */
public final class ResultHandlerFactory {
	/**
	 * Private, so the class is only used through its static method.
	 */
	private ResultHandlerFactory() {
	}

	public static DecodedBarcodeResult makeResultHandler(Activity activity, Result rawResult) {
		ParsedResult result = ResultParser.parseResult(rawResult);
		if (result.getType() == ParsedResultType.WIFI) {
			return new WifiResultHandler(activity, result).getFinalResult();
		}
		return new TextResultHandler(activity, result, rawResult).getFinalResult();
	}
}
