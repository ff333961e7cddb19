package com.pelvavik.learn300english;

import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.uHost;

/**
 * Shown once, when the 150th word is learned, to the users that Statistics offers the Pro version
 * to.
 */
public class Ad150Words extends MessageScreen {
	public Ad150Words(ScreenView view, uHost host) {
		super(view, host, null,
			AppResources.getString(Strings.ad_150words_text) + "\n" + AppResources.getString(Strings.ad_150words_text1) + "\n"
				+ AppResources.getString(Strings.ad_150words_text2) + "\n" + AppResources.getString(Strings.ad_150words_text3) + "\n"
				+ AppResources.getString(Strings.ad_150words_text4) + "\n" + AppResources.getString(Strings.ad_150words_text5),
			Strings.ad_150words_yes, Strings.ad_150words_no);
	}

	/**
	 * Opens the Pro version's store page, then goes on to a new question.
	 */
	@Override
	void onYes() {
		host.OpenMarketApp("com.pelvavik.android.english_words_pro", "1354925312");
		host.OpenActivity(Selection.class);
	}
}
