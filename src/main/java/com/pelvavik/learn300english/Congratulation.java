/*
 * Builds the closing screen: a background, a bold heading, a line with the total word count put
 * into a localized template, and two menu buttons. The first button wipes the learning statistics
 * and reopens Selection, and the second passes the press to the host's rate action. Back exits the
 * whole app.
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.CenteredFixedDesignPanel;
import com.pelvavik.engine.FixedDesignPanel;
import com.pelvavik.engine.FontStyle;
import com.pelvavik.engine.Image;
import com.pelvavik.engine.Images;
import com.pelvavik.engine.Label;
import com.pelvavik.engine.MessageFormat;
import com.pelvavik.engine.Screen;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.uHost;

public class Congratulation extends Screen {
	
	public Congratulation(ScreenView view, uHost host) {
		super(view, host);

		// The frame is pinned to all four edges with zero offsets, so it stretches over the whole
		// screen. Both design sizes are 480x530, so this screen uses one layout whatever the
		// orientation.
		FixedDesignPanel screenFrame = new FixedDesignPanel(480, 530, 480, 530);
		screenFrame.setLeft(0);
		screenFrame.setTop(0);
		screenFrame.setRight(0);
		screenFrame.setBottom(0);
		AddChild(screenFrame);
		
		Image backgroundImg = new Image(Images.bkg);
			backgroundImg.setLeft(0);
			backgroundImg.setTop(0);
			backgroundImg.setBottom(0);
			backgroundImg.setRight(0);
		screenFrame.AddChild(backgroundImg);
		
		CenteredFixedDesignPanel mainPanel = new CenteredFixedDesignPanel(480, 530, 480, 530);
		mainPanel.setLeft(0);
		mainPanel.setTop(0);
		mainPanel.setRight(0);
		mainPanel.setBottom(0);
		screenFrame.AddChild(mainPanel);

		Label victory = new Label(AppResources.getString(Strings.Victory));
		victory.setLeft(10);
		victory.setTop(10);
		victory.setWidth(460);
		victory.setHeight(90);
		victory.setFontSize(80);
		victory.font.setStyle(FontStyle.Bold);
		mainPanel.AddChild(victory);
		
		// The number comes from Teacher.getTotalWordsCount(host) at construction time, so the text
		// follows the real word total, not the figure in the variable name.
		Label youLearn300Words = new Label(MessageFormat.Format(AppResources.getString(Strings.YouLearnXWords), Teacher.getTotalWordsCount(host)));
		youLearn300Words.setLeft(10);
		youLearn300Words.setTop(110);
		youLearn300Words.setWidth(460);
		youLearn300Words.setHeight(60);
		youLearn300Words.setFontSize(80);
		mainPanel.AddChild(youLearn300Words);

		// Both margin rows are the same because the panel's two design sizes match. Centring works
		// out as 60 + 360 + 60 = 480.
		mainPanel.AddChild(new MenuButton(
			AppResources.getString(Strings.StartFromBegining), 
			new int[][] { { 60, 290, 360, 90 }, { 60, 290, 360, 90 } },
			30,
			()-> {
				// Statistics are cleared before Selection opens, so the next screen starts from
				// empty progress.
				Teacher.clearStatistics(host);
				host.OpenActivity(Selection.class);
			}
		));
		
		mainPanel.AddChild(new MenuButton(
			AppResources.getString(Strings.RateIt),
			new int[][] { { 60, 400, 360, 90 }, { 60, 400, 360, 90 } },
			30,
			() -> host.RateButtonPressed()
		));
		
		// Passing false lets the device sleep while this screen is shown.
		host.KeepScreenOn(false);
	}

	@Override
	public void onBackPressed() {
		host.Exit();
	}

}
