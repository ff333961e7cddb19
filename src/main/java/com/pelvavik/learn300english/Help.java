/*
 * Builds the welcome screen: a centred black heading, two indented help paragraphs justified to
 * fit, and a Start button that opens Help2. On load, it sends the user to SelectLanguage unless
 * the local-storage item "IsLanguageSet" holds "true". Back exits the app. Sizes come in pairs:
 * the first value is for the 480-wide design and the second for the 700-wide one.
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.AndroidUtils;
import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.CenteredFixedDesignPanel;
import com.pelvavik.engine.Color;
import com.pelvavik.engine.FixedDesignPanel;
import com.pelvavik.engine.Image;
import com.pelvavik.engine.Images;
import com.pelvavik.engine.Label;
import com.pelvavik.engine.MultylineTextFitted;
import com.pelvavik.engine.Screen;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.TextAlignment;
import com.pelvavik.engine.uHost;

public class Help extends Screen {
	public Help(ScreenView view, uHost host) {
		super(view, host);

		// There are two design sizes, 480x700 and 700x480. The paired setters below choose a value
		// for each.
		FixedDesignPanel screenFrame = new FixedDesignPanel(480, 700, 700, 480);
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
		
		CenteredFixedDesignPanel mainPanel = new CenteredFixedDesignPanel(480, 700, 700, 480);
		mainPanel.setLeft(0);
		mainPanel.setTop(0);
		mainPanel.setRight(0);
		mainPanel.setBottom(0);
		screenFrame.AddChild(mainPanel);

		Label welcome = new Label(AppResources.getString(Strings.Welcome));
		welcome.setLeft(10);
		welcome.setTop(10);
		// Each heading width leaves 10 on each side of its design width: 460 + 20 = 480 and 680 +
		// 20 = 700.
		welcome.setWidth(460, 680);
		welcome.setHeight(60);
		welcome.setFontSize(50);
		welcome.setTextColor(Color.argb(0xff, 0, 0, 0));
		welcome.setHorisontalAlign(TextAlignment.CENTER);
		mainPanel.AddChild(welcome);
		
		// Four leading spaces indent each paragraph, and the newline puts Help2 on its own line
		// below Help1.
		MultylineTextFitted helpText = new MultylineTextFitted("    " + AppResources.getString(Strings.Help1) + "\n    " + AppResources.getString(Strings.Help2));
		helpText.setLeft(10, 10);
		helpText.setTop(80, 80);
		helpText.setWidth(460, 680);
		// The heights end the text just above the button in each design: 80 + 530 = 610 before the
		// top at 620, and 80 + 320 = 400 before the top at 410.
		helpText.setHeight(530, 320);
		helpText.setFontSize(30);
		helpText.setTextAlign(TextAlignment.JUSTIFY);
		mainPanel.AddChild(helpText);

		// Each row is one design's rectangle, centred horizontally: 60 + 360 + 60 = 480 and 170 +
		// 360 + 170 = 700.
		mainPanel.AddChild(new MenuButton(
			AppResources.getString(Strings.Start),
			new int[][] { { 60, 620, 360, 60 }, { 170, 410, 360, 60 } },
			30,
			() -> host.OpenActivity(Help2.class)
		));
		
		host.KeepScreenOn(false);
	}

	@Override
	public void onLoad() {
		// The check runs on every load, so any stored value other than the string "true" sends the
		// user to pick a language first.
		if (!AndroidUtils.objectEquals(host.localStorage_getStringItem("IsLanguageSet"), "true")) {
			host.OpenActivity(SelectLanguage.class);
		}
	}

	@Override
	public void onBackPressed() {
		host.Exit();
	}
}
