package com.pelvavik.learn300english;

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

/**
 * A message with a yes and a no button, laid out like Help2: ClearStatisticsWarning and the
 * milestone screens Ad20Words to Ad200Words.
 */
public abstract class MessageScreen extends Screen {
	/**
	 * Without a title (null) the text starts at the top.
	 */
	MessageScreen(ScreenView view, uHost host, String title, String text, Strings yes, Strings no) {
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

		int textTop = 10;
		if (title != null) {
			Label titleLabel = new Label(title);
			titleLabel.setLeft(10);
			titleLabel.setTop(10);
			titleLabel.setWidth(460, 680);
			titleLabel.setHeight(60);
			titleLabel.setFontSize(50);
			titleLabel.setTextColor(Color.argb(0xff, 0, 0, 0));
			titleLabel.setHorisontalAlign(TextAlignment.CENTER);
			mainPanel.AddChild(titleLabel);
			textTop = 80;
		}

		// The text ends above the buttons: two rows in the 480x700 design, one row of two in the
		// 700x480 one.
		MultylineTextFitted messageText = new MultylineTextFitted(text);
		messageText.setLeft(10, 10);
		messageText.setTop(textTop);
		messageText.setWidth(460, 680);
		messageText.setHeight(520 - textTop, 390 - textTop);
		messageText.setFontSize(30);
		messageText.setTextAlign(TextAlignment.JUSTIFY);
		mainPanel.AddChild(messageText);

		mainPanel.AddChild(new MenuButton(
			AppResources.getString(yes),
			new int[][] { { 60, 540, 360, 60 }, { 10, 400, 330, 60 } },
			30,
			() -> onYes()
		));

		mainPanel.AddChild(new MenuButton(
			AppResources.getString(no),
			new int[][] { { 60, 620, 360, 60 }, { 360, 400, 330, 60 } },
			30,
			() -> onNo()
		));

		host.KeepScreenOn(false);
	}

	/**
	 * Asks the user to rate the app, then goes on to a new question, as the Selection below still
	 * shows the question already answered.
	 */
	void onYes() {
		host.RateButtonPressed();
		host.OpenActivity(Selection.class);
	}

	void onNo() {
		host.OpenActivity(Selection.class);
	}
}
