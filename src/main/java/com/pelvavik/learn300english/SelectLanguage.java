/*
 * Builds a language picker whose height grows with the number of languages returned by
 * TopDictionary.GetLanguages(), with two header labels above one MenuButton per language. Clicking
 * a button stores "IsLanguageSet" as "true" in local storage, makes that language current on the
 * host and closes the activity. Statistics.onLoad reads the same flag to decide whether to send
 * the user to this screen.
 */
package com.pelvavik.learn300english;

import System.Collections.Generic.List;

import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.CenteredFixedDesignPanel;
import com.pelvavik.engine.Color;
import com.pelvavik.engine.FixedDesignPanel;
import com.pelvavik.engine.Image;
import com.pelvavik.engine.Images;
import com.pelvavik.engine.Label;
import com.pelvavik.engine.Language;
import com.pelvavik.engine.Screen;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Strings;
import com.pelvavik.engine.TextAlignment;
import com.pelvavik.engine.uHost;

public class SelectLanguage extends Screen
{
    public SelectLanguage(ScreenView sv, final uHost h)
    {
        super(sv, h);

        List<Language> languages = TopDictionary.GetLanguages();

        int buttonStep = 100;
        int buttonsTopMargin = 180;
        int containerBottomMargin = 10;
        // The height is chosen so every button fits: 100 units per language, plus the 180 above
        // the first button and 10 below the last. With 3 languages it is 300 + 180 + 10 = 490.
        // With an empty list it is 190, which holds only the two labels.
        int containerTotalHeight = languages.size() * buttonStep + buttonsTopMargin + containerBottomMargin;

        // Creating container for all other views and controllers
        final FixedDesignPanel container = new FixedDesignPanel(480, containerTotalHeight, 480, containerTotalHeight);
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

        // Creating centered with fixed widh design
        CenteredFixedDesignPanel centeredFixeDesignPanel = new CenteredFixedDesignPanel(480, containerTotalHeight, 480, containerTotalHeight);
        centeredFixeDesignPanel.setLeft(0);
        centeredFixeDesignPanel.setTop(0);
        centeredFixeDesignPanel.setRight(0);
        centeredFixeDesignPanel.setBottom(0);
        container.AddChild(centeredFixeDesignPanel);

        // Creating label at the top of the screen
        Label destinationLanguageLabel = new Label(AppResources.getString(Strings.SelectLanguage1));
        destinationLanguageLabel.setLeft(30);
        destinationLanguageLabel.setTop(10);
        destinationLanguageLabel.setWidth(410);
        destinationLanguageLabel.setHeight(60);
        destinationLanguageLabel.setFontSize(50);
        destinationLanguageLabel.setTextColor(Color.BLACK);
        destinationLanguageLabel.setHorisontalAlign(TextAlignment.CENTER);
        centeredFixeDesignPanel.AddChild(destinationLanguageLabel);
        // Creating second label below it
        Label selectStartLanguageLabel = new Label(AppResources.getString(Strings.SelectLanguage2));
        selectStartLanguageLabel.setLeft(30);
        selectStartLanguageLabel.setTop(70);
        selectStartLanguageLabel.setWidth(410);
        selectStartLanguageLabel.setHeight(60);
        selectStartLanguageLabel.setFontSize(50);
        selectStartLanguageLabel.setTextColor(Color.BLACK);
        selectStartLanguageLabel.setHorisontalAlign(TextAlignment.CENTER);
        centeredFixeDesignPanel.AddChild(selectStartLanguageLabel);

        // Creating a button for each available language
        int i = buttonsTopMargin;
        for (Language lang : languages)
        {
            // Each lambda captures the lang of its own loop pass, so every button selects exactly
            // the language whose nativeLanguageName it shows.
            MenuButton newLanguageButton = new MenuButton(
                    lang.nativeLanguageName,
                    new int[][]{{30, i, 410, 80}, {30, i, 410, 80}},
                    30,
                    () ->
                    {
                        // Statistics.onLoad reopens this screen whenever this flag is not "true",
                        // so it must be written for a choice to stick.
                        h.localStorage_setStringItem("IsLanguageSet", "true");
                        h.setCurrentLanguage(lang);
                        h.CloseActivity();
                    });
            centeredFixeDesignPanel.AddChild(newLanguageButton);

            i += buttonStep;
        }

    }
}
