/*
 * An untitled milestone message made of a single resource string. Yes rates the app and opens
 * Selection, and no only opens Selection; both actions are inherited from MessageScreen.
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.uHost;

/**
 * Shown once, when the 200th word is learned.
 */
public class Ad200Words extends MessageScreen {
	public Ad200Words(ScreenView view, uHost host) {
		super(view, host, null, AppResources.getString(Strings.ad_200words_text), Strings.ad_200words_yes, Strings.ad_200words_no);
	}
}
