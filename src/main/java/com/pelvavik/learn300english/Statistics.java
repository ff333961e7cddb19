/*
 * Shows learning statistics read from Teacher once, at construction: total, learned, left (total
 * minus learned) and error counts, each as a right-aligned value over a left-aligned caption. Menu
 * buttons open SelectLanguage, Selection or ClearStatisticsWarning, or start the "no_ads"
 * purchase. A one-second IntervalTimer hides the purchase button once the item is bought, and
 * onDestroy stops it. When iso2Code is "ru" or "uk", an extra button is inserted and the menu
 * shifts down. onLoad sends the user to SelectLanguage until the "IsLanguageSet" flag is "true".
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.AndroidUtils;
import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.CenteredFixedDesignPanel;
import com.pelvavik.engine.Color;
import com.pelvavik.engine.FixedDesignPanel;
import com.pelvavik.engine.Image;
import com.pelvavik.engine.Images;
import com.pelvavik.engine.IntervalTimer;
import com.pelvavik.engine.Label;
import com.pelvavik.engine.Screen;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.TextAlignment;
import com.pelvavik.engine.uHost;

public class Statistics extends Screen {

    /**
     * Stays null unless in-app purchases are supported and "no_ads" is not yet bought; only then
     * is a polling timer created, which onDestroy stops.
     */
    IntervalTimer purchaseCheckThread = null;
    public Statistics(ScreenView sv, final uHost h)
    {
        super(sv, h);

        int containerMinimumHeight = 420 - 80;

        // Creating container for all other views and controllers
        final FixedDesignPanel container = new FixedDesignPanel(480, 680, 800, containerMinimumHeight);
        container.setLeft(0);
        container.setTop(0);
        container.setRight(0);
        container.setBottom(0);

        // Adding container to this screen.
        AddChild(container);

        // Creating white background
        Image bkg = new Image(Images.bkg);
        bkg.setLeft(0);
        bkg.setTop(0);
        bkg.setBottom(0);
        bkg.setRight(0);
        container.AddChild(bkg);

        // Creating centered container for all other views and controllers
        CenteredFixedDesignPanel centeredFixeDesignPanel = new CenteredFixedDesignPanel(480, 680, 800, containerMinimumHeight);
        centeredFixeDesignPanel.setLeft(0);
        centeredFixeDesignPanel.setTop(0);
        centeredFixeDesignPanel.setRight(0);
        centeredFixeDesignPanel.setBottom(0);
        container.AddChild(centeredFixeDesignPanel);



        // Creating label at the top of the screen
        Label statisticsLabel = new Label(AppResources.getString(Strings.Statistics));
        statisticsLabel.setLeft(10);
        statisticsLabel.setTop(0);
        statisticsLabel.setWidth(460, 430);
        statisticsLabel.setHeight(100);
        statisticsLabel.setFontSize(80);
        statisticsLabel.setTextColor(Color.BLACK);
        statisticsLabel.setHorisontalAlign(TextAlignment.CENTER);
        centeredFixeDesignPanel.AddChild(statisticsLabel);

        // Creating statistics rows: right-aligned value and left-aligned caption

        Label totalWordsLabel = new Label("" + Teacher.getTotalWordsCount(h));
        totalWordsLabel.setLeft(60,40);
        totalWordsLabel.setTop(140);
        totalWordsLabel.setWidth(360, 370);
        totalWordsLabel.setHeight(60);
        totalWordsLabel.setFontSize(30);
        totalWordsLabel.setTextColor(Color.BLACK);
        totalWordsLabel.setHorisontalAlign(TextAlignment.RIGHT);
        centeredFixeDesignPanel.AddChild(totalWordsLabel);

        Label totalWordsLabelTranslation = new Label(AppResources.getString(Strings.TotalWords));
        totalWordsLabelTranslation.setLeft(60,40);
        totalWordsLabelTranslation.setTop(140);
        totalWordsLabelTranslation.setWidth(360, 370);
        totalWordsLabelTranslation.setHeight(60);
        totalWordsLabelTranslation.setFontSize(30);
        totalWordsLabelTranslation.setTextColor(Color.BLACK);
        totalWordsLabelTranslation.setHorisontalAlign(TextAlignment.LEFT);
        centeredFixeDesignPanel.AddChild(totalWordsLabelTranslation);



        Label learnedLabel = new Label("" + Teacher.getLearnedWordsCount(h));
        learnedLabel.setLeft(60,40);
        learnedLabel.setTop(180);
        learnedLabel.setWidth(360, 370);
        learnedLabel.setHeight(60);
        learnedLabel.setFontSize(30);
        learnedLabel.setTextColor(Color.BLACK);
        learnedLabel.setHorisontalAlign(TextAlignment.RIGHT);
        centeredFixeDesignPanel.AddChild(learnedLabel);

        Label learnedLabelTranslation = new Label(AppResources.getString(Strings.LearnedWords));
        learnedLabelTranslation.setLeft(60,40);
        learnedLabelTranslation.setTop(180);
        learnedLabelTranslation.setWidth(360, 370);
        learnedLabelTranslation.setHeight(60);
        learnedLabelTranslation.setFontSize(30);
        learnedLabelTranslation.setTextColor(Color.BLACK);
        learnedLabelTranslation.setHorisontalAlign(TextAlignment.LEFT);
        centeredFixeDesignPanel.AddChild(learnedLabelTranslation);

        // Computed once here, so the numbers do not change while this screen stays open.
        Label leftLabel = new Label("" + (Teacher.getTotalWordsCount(h) - Teacher.getLearnedWordsCount(h)));
        leftLabel.setLeft(60,40);
        leftLabel.setTop(220);
        leftLabel.setWidth(360, 370);
        leftLabel.setHeight(60);
        leftLabel.setFontSize(30);
        leftLabel.setTextColor(Color.BLACK);
        leftLabel.setHorisontalAlign(TextAlignment.RIGHT);
        centeredFixeDesignPanel.AddChild(leftLabel);

        Label leftLabelTranslation = new Label(AppResources.getString(Strings.WordsLeft));
        leftLabelTranslation.setLeft(60,40);
        leftLabelTranslation.setTop(220);
        leftLabelTranslation.setWidth(360, 370);
        leftLabelTranslation.setHeight(60);
        leftLabelTranslation.setFontSize(30);
        leftLabelTranslation.setTextColor(Color.BLACK);
        leftLabelTranslation.setHorisontalAlign(TextAlignment.LEFT);
        centeredFixeDesignPanel.AddChild(leftLabelTranslation);

        Label badLabel = new Label("" + Teacher.getErrorsCount(h));
        badLabel.setLeft(60, 40);
        badLabel.setTop(260);
        badLabel.setWidth(360, 370);
        badLabel.setHeight(60);
        badLabel.setFontSize(30);
        badLabel.setTextColor(Color.BLACK);
        badLabel.setHorisontalAlign(TextAlignment.RIGHT);
        centeredFixeDesignPanel.AddChild(badLabel);

        Label badLabelTranslation = new Label(AppResources.getString(Strings.Errors));
        badLabelTranslation.setLeft(60,40);
        badLabelTranslation.setTop(260);
        badLabelTranslation.setWidth(360, 370);
        badLabelTranslation.setHeight(60);
        badLabelTranslation.setFontSize(30);
        badLabelTranslation.setTextColor(Color.BLACK);
        badLabelTranslation.setHorisontalAlign(TextAlignment.LEFT);
        centeredFixeDesignPanel.AddChild(badLabelTranslation);

        // Each MenuButton gets two rectangles, one per layout variant; for "ru" and "uk" the
        // setters below override their tops and heights.
        MenuButton chooseLanguage = new MenuButton(
                AppResources.getString(Strings.ChangeLanguage),
                new int[][]{{60, 360, 360, 70},{450, 5, 330, 70}},
                30,
                () ->
                {
                    h.OpenActivity(SelectLanguage.class);
                }
        );
        centeredFixeDesignPanel.AddChild(chooseLanguage);

        MenuButton continueButton = new MenuButton(
                AppResources.getString(Strings.ContinueLearning),
                new int[][]{{60, 440, 360, 70},{450, 90, 330, 70}},
                30,
                () ->
                {
                    h.OpenActivity(Selection.class);
                }
        );
        centeredFixeDesignPanel.AddChild(continueButton);

        MenuButton resetStatisticsButton = new MenuButton(
                AppResources.getString(Strings.ResetStatistics),
                new int[][]{{60, 520, 360, 70},{450, 178, 330, 70}},
                30,
                () ->
                {
                    h.OpenActivity(ClearStatisticsWarning.class);
                }
        );
        centeredFixeDesignPanel.AddChild(resetStatisticsButton);

        MenuButton removeAdsButton = new MenuButton(
                AppResources.getString(Strings.RemoveAds),
                new int[][]{{60, 600, 360, 70},{450, 265, 330, 70}},
                30,
                () ->
                {
                    // This only starts the purchase; the button is hidden later by the polling
                    // timer once IsItemPurchased reports the item.
                    h.PurchaseItem("no_ads");
                }
        );
        centeredFixeDesignPanel.AddChild(removeAdsButton);

        // There are three cases. If in-app purchases are unsupported, the button is hidden. If the
        // item is already bought, it is hidden. Otherwise the code polls every 1000 ms.
        if (!h.IsInAppSupported())
        {
            removeAdsButton.setVisibility(false);
        }
        else
        {
            if (h.IsItemPurchased("no_ads"))
            {
                removeAdsButton.setVisibility(false);
            }
            else
            {
                // Poll until the purchase completes, then hide the button
                purchaseCheckThread = new IntervalTimer();
                purchaseCheckThread.Start(1000, () ->
                {
                    if (h.IsItemPurchased("no_ads"))
                    {
                        removeAdsButton.setVisibility(false);
                        // Stopping inside the callback ends polling after the first success;
                        // onDestroy covers leaving the screen before that.
                        purchaseCheckThread.Stop();
                    }
                });
            }
        }

        // For "ru" or "uk", the added button takes top 330 (5 in the second variant), and the
        // other four shrink to height 60 and move down. Their first-variant tops become 400, 470,
        // 540 and 610, and their second-variant tops become 70, 138, 205 and 275.
        String iso2 = h.getCurrentLanguage().iso2Code;
        if (AndroidUtils.objectEquals(iso2, "ru") || AndroidUtils.objectEquals(iso2, "uk"))
        {
            ProVersionButton proVersion = new ProVersionButton(AppResources.getString(Strings.ProVersionButtonText),
                    new int[][]{{60, 330, 360, 60},{450, 5, 330, 60}},
                    30,
                    () ->
                    {
                        h.OpenMarketApp("com.pelvavik.android.english_words_pro", "1354925312");
                    }
            );
            centeredFixeDesignPanel.AddChild(proVersion);
            chooseLanguage.setHeight(60);
            chooseLanguage.setTop(400,70);

            continueButton.setHeight(60);
            continueButton.setTop(470,138);

            resetStatisticsButton.setHeight(60);
            resetStatisticsButton.setTop(540, 205);

            removeAdsButton.setHeight(60);
            removeAdsButton.setTop(610, 275);
        }

        h.KeepScreenOn(false);
    }

    /**
     * Until a language has been chosen on SelectLanguage, which writes "IsLanguageSet", every load
     * of this screen redirects there.
     */
    @Override
    public void onLoad() {
        Teacher.checkForUserData(host);
        if (!AndroidUtils.objectEquals(host.localStorage_getStringItem("IsLanguageSet"), "true"))
            host.OpenActivity(SelectLanguage.class);
    }

    /**
     * Back closes only this activity, returning to the previous screen, whereas Selection exits
     * entirely.
     */
    public void onBackPressed()
    {
        host.CloseActivity();
    }

    /**
     * Stops the purchase poll if one was started, so its callback does not keep running after the
     * screen is gone.
     */
    public void onDestroy()
    {
        if (purchaseCheckThread != null)
            purchaseCheckThread.Stop();
    }
}
