package com.pelvavik.learn300english;

import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.uHost;

/**
 * Asks before all progress and errors are cleared.
 */
public class ClearStatisticsWarning extends MessageScreen {
	public ClearStatisticsWarning(ScreenView view, uHost host) {
		super(view, host, AppResources.getString(Strings.clear_stat_title), AppResources.getString(Strings.clear_stat_text),
			Strings.clear_stat_yes, Strings.clear_stat_no);
	}

	/**
	 * Goes on to the quiz, as Congratulation's StartFromBegining does: the Statistics below shows
	 * the counts it was built with.
	 */
	@Override
	void onYes() {
		Teacher.clearStatistics(host);
		host.OpenActivity(Selection.class);
	}

	@Override
	void onNo() {
		host.CloseActivity();
	}
}
