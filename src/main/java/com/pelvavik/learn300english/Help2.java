/*
 * Builds a warning screen with the same two-design layout as Help. It shows a red centred heading
 * and red justified warning text about repeating words, and a Start button opens Selection. On
 * load it makes the same "IsLanguageSet" check as Help. Back only closes this activity.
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

public class Help2 extends Screen {
	public Help2(ScreenView view, uHost host) {
		super(view, host);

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

		Label attention = new Label(AppResources.getString(Strings.Attention));
		attention.setLeft(10);
		attention.setTop(10);
		attention.setWidth(460, 680);
		attention.setHeight(60);
		attention.setFontSize(50);
		// Both the heading and the body use opaque red, where Help uses black, so this page reads
		// as a warning.
		attention.setTextColor(Color.argb(0xff, 255, 0, 0));
		attention.setHorisontalAlign(TextAlignment.CENTER);
		mainPanel.AddChild(attention);
		
		// This is a single paragraph with no leading indent, unlike the two indented paragraphs in
		// Help.
		MultylineTextFitted helpText = new MultylineTextFitted(AppResources.getString(Strings.RepeatingWordsWarning));
		helpText.setLeft(10, 10);
		helpText.setTop(80, 80);
		helpText.setWidth(460, 680);
		// The heights stop the text above the button: 80 + 530 = 610 before 620 in portrait, and
		// 80 + 320 = 400 before 410 in landscape.
		helpText.setHeight(530, 320);
		helpText.setFontSize(30);
		helpText.setTextAlign(TextAlignment.JUSTIFY);
		helpText.setTextColor(Color.argb(0xff, 255, 0, 0));
		mainPanel.AddChild(helpText);

		// The button rectangles match Help's, so Start appears in the same place on both pages.
		mainPanel.AddChild(new MenuButton(
			AppResources.getString(Strings.Start), 
			new int[][] { { 60, 620, 360, 60 }, { 170, 410, 360, 60 } },
			30,
			() -> host.OpenActivity(Selection.class)
		));
		
		host.KeepScreenOn(false);
	}

	@Override
	public void onLoad() {
		// This repeats Help's check, so the screen still redirects to SelectLanguage if it is
		// reached without the flag set to "true".
		if (!AndroidUtils.objectEquals(host.localStorage_getStringItem("IsLanguageSet"), "true")) {
			host.OpenActivity(SelectLanguage.class);
		}
	}
	
	@Override
	public void onBackPressed() {
		host.CloseActivity();
	}
}
