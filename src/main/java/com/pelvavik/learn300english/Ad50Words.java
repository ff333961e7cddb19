/*
 * The only milestone message with a title. MessageScreen puts the title in a 60-high row and
 * starts the text at 80 rather than 10.
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.uHost;

/**
 * Shown once, when the 50th word is learned.
 */
public class Ad50Words extends MessageScreen {
	public Ad50Words(ScreenView view, uHost host) {
		super(view, host, AppResources.getString(Strings.ad_50words_title), AppResources.getString(Strings.ad_50words_text),
			Strings.ad_50words_yes, Strings.ad_50words_no);
	}
}
