/*
 * An untitled milestone message built from four resource strings joined by line breaks. Its yes
 * and no buttons keep MessageScreen's actions: yes rates the app and then opens Selection, and no
 * only opens Selection.
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.uHost;

/**
 * Shown once, when the 100th word is learned.
 */
public class Ad100Words extends MessageScreen {
	public Ad100Words(ScreenView view, uHost host) {
		super(view, host, null,
			AppResources.getString(Strings.ad_100words_text1) + "\n" + AppResources.getString(Strings.ad_100words_text2) + "\n"
				+ AppResources.getString(Strings.ad_100words_text3) + "\n" + AppResources.getString(Strings.ad_100words_text4),
			Strings.ad_100words_yes, Strings.ad_100words_no);
	}
}
