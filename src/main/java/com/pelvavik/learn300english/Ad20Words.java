/*
 * A single-string milestone message with no title, so its text starts at the top. The yes and no
 * actions come from MessageScreen unchanged.
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.uHost;

/**
 * Shown once, when the 20th word is learned.
 */
public class Ad20Words extends MessageScreen {
	public Ad20Words(ScreenView view, uHost host) {
		super(view, host, null, AppResources.getString(Strings.ad_20words_text), Strings.ad_20words_yes, Strings.ad_20words_no);
	}
}
