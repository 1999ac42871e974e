/*
 * getFinalResult builds the whole result in one pass: the parsed display text, one inflated action
 * row per entry of the two parallel arrays, the text label and the plain-text icon. A click on a
 * row calls handleButtonPress with that row's position. Position 0 emails the display text and
 * position 1 sends the report email.
 */
package com.elrarix;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.google.zxing.client.android.R;
import com.google.zxing.client.result.ParsedResult;

import java.util.ArrayList;

/**
 * The default handler: shows any scan that has no handler of its own as text, with share and
 * report actions.
 */
public final class TextResultHandler extends ResultHandler {
	/**
	 * Parallel to BUTTON_IMAGE_ID. Entry i labels the row whose icon is BUTTON_IMAGE_ID[i], and i
	 * is also the index that handleButtonPress acts on.
	 */
	private static final int[] buttons = {R.string.share, R.string.report_app};
	private static final int[] BUTTON_IMAGE_ID = {R.drawable.ic_share, R.drawable.ic_report};

	public TextResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		super(activity, result, rawResult);
	}

	@Override
	public void handleButtonPress(int index) {
		if (index == 0) {
			shareByEmail(getDisplayContents().toString());
		} else if (index == 1) {
			reportApp();
		}
	}

	@Override
	public CharSequence getDisplayContents() {
		return getResult().getDisplayResult();
	}

	@Override
	ArrayList<View> createExtraViews(int buttonCount) {
		ArrayList<View> v_list = new ArrayList<View>();
		// buttonCount must not exceed the arrays' length, or the indexing below throws
		// ArrayIndexOutOfBoundsException.
		for (int x = 0; x < buttonCount; x++) {
			// An anonymous class can only capture an effectively final local, so each row gets its
			// own copy of x.
			final int index = x;
			// The view is inflated with no parent and is not attached. The caller places it later.
			View view = mInflater.inflate(R.layout.exta_raw, null, false);
			((ImageView) view.findViewById(R.id.img_extra)).setImageResource(BUTTON_IMAGE_ID[x]);
			((TextView) view.findViewById(R.id.text_extra)).setText(buttons[x]);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleButtonPress(index);
				}
			});
			v_list.add(view);
		}
		return v_list;
	}

	@Override
	public DecodedBarcodeResult getFinalResult() {
		DecodedBarcodeResult decode_result = new DecodedBarcodeResult();
		decode_result.setDisplaycontent(getDisplayContents().toString());
		decode_result.setExtras(createExtraViews(BUTTON_IMAGE_ID.length));
		decode_result.setType(activity.getString(R.string.result_text));
		decode_result.setType_image_recourceid(R.drawable.icon_plaintext);
		return decode_result;
	}
}
