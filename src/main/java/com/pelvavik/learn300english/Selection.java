/*
 * Runs one round of a multiple-choice quiz. An English word, its transcription and its sound are
 * shown above five answer buttons; one button carries the word's translation and four carry
 * different, pairwise-distinct wrong translations. newWord shuffles the buttons, so the correct
 * one lands at a random position each round. The shown word is kept in local storage under
 * "previousWord" so the next round avoids it. A right click colors the header green, records the
 * answer and, after 400 ms, opens a milestone activity or reloads. A wrong click colors it red,
 * records an error and fades that button via the shared fadeTimer.
 */
package com.pelvavik.learn300english;

import System.Collections.Generic.ListOfInt;

import com.pelvavik.engine.AndroidUtils;
import com.pelvavik.engine.AppResources;
import com.pelvavik.engine.CenteredFixedDesignPanel;
import com.pelvavik.engine.Color;
import com.pelvavik.engine.DelayedStart;
import com.pelvavik.engine.FixedDesignPanel;
import com.pelvavik.engine.Image;
import com.pelvavik.engine.Images;
import com.pelvavik.engine.IntervalTimer;
import com.pelvavik.engine.Label;
import com.pelvavik.engine.Random;
import com.pelvavik.engine.Screen;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.Sound;
import com.pelvavik.engine.TextAlignment;
import com.pelvavik.engine.uHost;

@SuppressWarnings("ALL")
public class Selection extends Screen
{


    /**
     * Sound of the word currently asked; newWord replaces it each round, and the click handlers of
     * both header labels play it.
     */
    Sound curSound;
    Random rnd = new Random();
    /**
     * Mirrors the "sound" local-storage item; the constructor reads it and the sound toggle flips
     * it together with the stored value.
     */
    boolean isSoundOn = true;

    /**
     * Word asked in the last round, restored from "previousWord" in onLoad and passed as an
     * exclusion to every getRandomWord call so the same word is not asked twice in a row; it stays
     * null when nothing is stored.
     */
    EnglishWord previousWord = null;
    EnglishWord rightWord = null;

    IntervalTimer fadeTimer = new IntervalTimer();

    Label line1;
    Label line2;
    /**
     * The five answer buttons in shuffled order: after newWord, index 0 holds the right answer and
     * indexes 1 to 4 the wrong ones.
     */
    GameButton[] mixedArray;

    public Selection(ScreenView sv, final uHost h)
    {
        super(sv, h);

        // Only the exact string "off" disables sound; a missing item or any other stored value
        // leaves it on.
        if (AndroidUtils.objectEquals("off", h.localStorage_getStringItem("sound")))
            isSoundOn = false;
        else
            isSoundOn = true;

        // Creating container for all other views and controllers
        FixedDesignPanel container = new FixedDesignPanel(480, 700, 700, 445);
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

        // Creating centered fixed designed panel
        CenteredFixedDesignPanel centeredFixeDesignPanel = new CenteredFixedDesignPanel(480, 700, 700, 445);
        centeredFixeDesignPanel.setLeft(0);
        centeredFixeDesignPanel.setTop(0);
        centeredFixeDesignPanel.setRight(0);
        centeredFixeDesignPanel.setBottom(0);
        container.AddChild(centeredFixeDesignPanel);



        // Creating label at the top of the screen
        line1 = new Label("");
        line1.setLeft(10);
        line1.setTop(58,56);
        line1.setWidth(460, 680);
        line1.setHeight(95,90);
        line1.setHorisontalAlign(TextAlignment.CENTER);
        line1.setFontSize(90);
        centeredFixeDesignPanel.AddChild(line1);

        // Creating transcription label below it
        line2 = new Label("");
        line2.setLeft(10);
        line2.setTop(156,149);
        line2.setWidth(460, 680);
        line2.setHeight(60,60);
        line2.setHorisontalAlign(TextAlignment.CENTER);
        line2.setFontSize(50);
        centeredFixeDesignPanel.AddChild(line2);

        // In the first layout the buttons are stacked 94 apart (80 high plus a 14 gap): tops 235,
        // 329, 423, 517 and 611. The second values of the setters form two columns of 320-wide
        // buttons at left 10 and 370, rows 215 and 293, with the fifth button at left 190 on row
        // 371.
        int topMargin1 = 80;
        int topMargin2 = 235;
        int topMargin3 = topMargin2 + 14 + topMargin1;
        int topMargin4 = topMargin3 + 14 + topMargin1;

        mixedArray = new GameButton[5];

        // Create multiple choice buttons on the screen
        GameButton button1 = new GameButton();
        button1.setLeft(30,10);
        button1.setTop(topMargin2, 215);
        button1.setWidth(420, 420 - 20 - 80);
        button1.setHeight(80, 70);
        button1.setFontSize(30);
        centeredFixeDesignPanel.AddChild(button1);
        mixedArray[0] = button1;

        GameButton button2 = new GameButton();
        button2.setLeft(30,10);
        button2.setTop(topMargin3, 293);
        button2.setWidth(420, 420 - 20 - 80);
        button2.setHeight(80, 70);
        button2.setBackgroundColor(Color.BLUE);
        button2.setFontSize(30);
        centeredFixeDesignPanel.AddChild(button2);
        mixedArray[1] = button2;

        GameButton button3 = new GameButton();
        button3.setLeft(30,370);
        button3.setTop(topMargin4, 215);
        button3.setWidth(420, 420 - 20 - 80);
        button3.setHeight(80, 70);
        button3.setBackgroundColor(Color.BLUE);
        button3.setFontSize(30);
        centeredFixeDesignPanel.AddChild(button3);
        mixedArray[2] = button3;

        GameButton button4 = new GameButton();
        button4.setLeft(30,370);
        button4.setTop(topMargin4 + 14 + topMargin1, 293);
        button4.setWidth(420, 420 - 20 - 80);
        button4.setHeight(80, 70);
        button4.setBackgroundColor(Color.BLUE);
        button4.setFontSize(30);
        centeredFixeDesignPanel.AddChild(button4);
        mixedArray[3] = button4;

        GameButton button5 = new GameButton();
        button5.setLeft(30,190);
        button5.setTop(topMargin4 + 14 + topMargin1 + 14 + topMargin1, 371);
        button5.setWidth(420, 420 - 20 - 80);
        button5.setHeight(80, 70);
        button5.setBackgroundColor(Color.BLUE);
        button5.setFontSize(30);
button5.setOnClick(() -> {});
        centeredFixeDesignPanel.AddChild(button5);
        mixedArray[4] = button5;


            // Creating statistics menu button
            Image statisticsButton = new Image(Images.menu);
            statisticsButton.setRight(30);
            statisticsButton.setTop(5);
            statisticsButton.setWidth(62);
            statisticsButton.setHeight(62);
            // Opens the Statistics screen, which also offers language change and statistics reset.
            statisticsButton.setOnClick(() -> h.OpenActivity(Statistics.class));
            container.AddChild(statisticsButton);

            // Creating sound toggle button
            final Image soundButton = new Image(isSoundOn ? Images.sound_on : Images.sound_off);
            soundButton.setLeft(30);
            soundButton.setTop(5);
            soundButton.setWidth(62);
            soundButton.setHeight(62);
            container.AddChild(soundButton);
            // The toggle writes "on" or "off" to local storage, so the choice survives reloads,
            // and swaps the icon to match.
            soundButton.setOnClick(() ->
            {
                if (isSoundOn)
                {
                    h.localStorage_setStringItem("sound", "off");
                    soundButton.setImage(Images.sound_off);
                    isSoundOn = false;
                }
                else
                {
                    h.localStorage_setStringItem("sound", "on");
                    soundButton.setImage(Images.sound_on);
                    isSoundOn = true;
                }
            });

            // Every 10 ms, each button whose opacity lies strictly between 0 and 255 loses 8.
            // Fully opaque buttons (255) are left alone. A wrong-answer click sets 254, which
            // starts the fade: 254, 246, 238 and so on, until the value is no longer above 0,
            // about 32 ticks later.
            fadeTimer.Start(10, () ->
            {
                if (button1.opacity < 255 && button1.opacity > 0)
                    button1.setOpacity(button1.opacity - 8);
                if (button2.opacity < 255 && button2.opacity > 0)
                    button2.setOpacity(button2.opacity - 8);
                if (button3.opacity < 255 && button3.opacity > 0)
                    button3.setOpacity(button3.opacity - 8);
                if (button4.opacity < 255 && button4.opacity > 0)
                    button4.setOpacity(button4.opacity - 8);
                if (button5.opacity < 255 && button5.opacity > 0)
                    button5.setOpacity(button5.opacity - 8);
            });
    }

    /**
     * Refreshes user data and jumps to Congratulation once the learned count equals the total; the
     * non-zero check keeps an empty dictionary from counting as complete. The return stops newWord
     * from starting a round. Otherwise previousWord is restored before newWord, so the exclusion
     * applies.
     */
    public void onLoad()
    {
        Teacher.checkForUserData(host);
        Teacher.printStat();

        if (Teacher.getLearnedWordsCount(host) == Teacher.getTotalWordsCount(host) && Teacher.getTotalWordsCount(host) != 0)
        {
            host.OpenActivity(Congratulation.class);
            return;
        }

        String previousWordStr = host.localStorage_getStringItem("previousWord");
        if (previousWordStr != null) previousWord = Teacher.describeWord(previousWordStr);

        newWord();
    }

    /**
     * Order matters: the buttons are shuffled first, then the right word is drawn with
     * previousWord excluded, then the wrong words are drawn with both excluded.
     */
    public void newWord()
    {

        Teacher.checkForUserData(host);

        // Suffle buttons
        mixedArray = shuffle(mixedArray);


        rightWord = Teacher.getRandomWord(host, new EnglishWord[]{previousWord});

        // Set right word
        final String rightTranslation = rightWord.getTranslations(host);
        mixedArray[0].setText(rightTranslation);
        mixedArray[0].setOnClick(() ->
        {
            line1.setTextColor(Color.rgb(0, 128, 0));
            line2.setTextColor(Color.rgb(0, 128, 0));
            mixedArray[0].setGreen();
            Teacher.goodAnswer(host, rightWord.id);
            // The 400 ms delay keeps the green feedback visible before the screen changes.
            DelayedStart.RunWithDelay(400, () ->
            {
                int learnedWordsCount = Teacher.getLearnedWordsCount(host);
                String iso2 = host.getCurrentLanguage().iso2Code;

                // Only the first matching branch runs. Each milestone flag makes its activity open
                // once. For example, at a count of 50 with "Ad50WordsPassed" not "true", the flag
                // is set and Ad50Words opens; the next correct answer at 50 falls through to
                // ReloadActivity. The 150 milestone applies only when iso2Code is "ru" or "uk";
                // other languages simply reload at 150.
                if (learnedWordsCount == 20 && !AndroidUtils.objectEquals(host.localStorage_getStringItem("Ad20WordsPassed"), "true"))
                {
                    host.localStorage_setStringItem("Ad20WordsPassed", "true");
                    host.OpenActivity(Ad20Words.class);
                }
                else if (learnedWordsCount == 50 && !AndroidUtils.objectEquals(host.localStorage_getStringItem("Ad50WordsPassed"), "true"))
                {
                    host.localStorage_setStringItem("Ad50WordsPassed", "true");
                    host.OpenActivity(Ad50Words.class);
                }
                else if (learnedWordsCount == 100 && !AndroidUtils.objectEquals(host.localStorage_getStringItem("Ad100WordsPassed"), "true"))
                {
                    host.localStorage_setStringItem("Ad100WordsPassed", "true");
                    host.OpenActivity(Ad100Words.class);
                }
                else if (learnedWordsCount == 150 && !AndroidUtils.objectEquals(host.localStorage_getStringItem("Ad150WordsPassed"), "true")
                        && (AndroidUtils.objectEquals(iso2, "ru") || AndroidUtils.objectEquals(iso2, "uk")))
                {
                    host.localStorage_setStringItem("Ad150WordsPassed", "true");
                    host.OpenActivity(Ad150Words.class);
                }
                else if (learnedWordsCount == 200 && !AndroidUtils.objectEquals(host.localStorage_getStringItem("Ad200WordsPassed"), "true"))
                {
                    host.localStorage_setStringItem("Ad200WordsPassed", "true");
                    host.OpenActivity(Ad200Words.class);
                }
                else
                    host.ReloadActivity();
            });
        });

        // Set English word
        line1.setText(rightWord.word);
        line2.setText("[ " + rightWord.transcription + " ]");
        curSound = AppResources.getSound(rightWord.sound);
        // Tapping the word or its transcription replays the sound, but only while sound is on.
        line1.setOnClick(() ->
        {
            if (isSoundOn)
                curSound.Play();
        });
        line2.setOnClick(() ->
        {
            if (isSoundOn)
                curSound.Play();
        });

        String tr1;
        String tr2;
        String tr3;
        String tr4;

        // Generate wrong options
        do
        {
            EnglishWord tmp0 = Teacher.getRandomWord(host, new EnglishWord[]{previousWord, rightWord});
            tr1 = tmp0.getTranslations(host);
            EnglishWord tmp1 = Teacher.getRandomWord(host, new EnglishWord[]{previousWord, rightWord, tmp0});
            tr2 = tmp1.getTranslations(host);
            EnglishWord tmp2 = Teacher.getRandomWord(host, new EnglishWord[]{previousWord, rightWord, tmp0, tmp1});
            tr3 = tmp2.getTranslations(host);
            EnglishWord tmp3 = Teacher.getRandomWord(host, new EnglishWord[]{previousWord, rightWord, tmp0, tmp1, tmp2});
            tr4 = tmp3.getTranslations(host);
        }
        while (
                AndroidUtils.objectEquals(tr1,tr2) || AndroidUtils.objectEquals(tr1,tr3) || AndroidUtils.objectEquals(tr1,tr4) ||
                        AndroidUtils.objectEquals(tr2,tr3) || AndroidUtils.objectEquals(tr2,tr4) || AndroidUtils.objectEquals(tr3,tr4) ||
                        AndroidUtils.objectEquals(rightTranslation,tr1) || AndroidUtils.objectEquals(rightTranslation,tr2) || AndroidUtils.objectEquals(rightTranslation,tr3) || AndroidUtils.objectEquals(rightTranslation,tr4)
        );

        mixedArray[1].setText(tr1);
        // A wrong click marks the header and this button red and sets opacity 254, which the
        // fadeTimer then fades out. It records badAnswer against rightWord.id, the asked word, not
        // the clicked one. Nothing reloads, so the round goes on until the right button is
        // clicked.
        mixedArray[1].setOnClick(() ->
        {
            line1.setTextColor(Color.RED);
            line2.setTextColor(Color.RED);
            mixedArray[1].setRed();
            mixedArray[1].setOpacity(254);
            Teacher.badAnswer(host, rightWord.id);
        });
        mixedArray[2].setText(tr2);
        mixedArray[2].setOnClick(() ->
        {
            line1.setTextColor(Color.RED);
            line2.setTextColor(Color.RED);
            mixedArray[2].setRed();
            mixedArray[2].setOpacity(254);
            Teacher.badAnswer(host, rightWord.id);
        });
        mixedArray[3].setText(tr3);
        mixedArray[3].setOnClick(() ->
        {
            line1.setTextColor(Color.RED);
            line2.setTextColor(Color.RED);
            mixedArray[3].setRed();
            mixedArray[3].setOpacity(254);
            Teacher.badAnswer(host, rightWord.id);
        });
        mixedArray[4].setText(tr4);
        mixedArray[4].setOnClick(() ->
        {
            line1.setTextColor(Color.RED);
            line2.setTextColor(Color.RED);
            mixedArray[4].setRed();
            mixedArray[4].setOpacity(254);
            Teacher.badAnswer(host, rightWord.id);
        });

        // Restores the neutral grey header colors, overwriting any green or red left by answer
        // clicks.
        line1.setTextColor(Color.rgb(85, 85, 85));
        line2.setTextColor(Color.rgb(136, 136, 136));

        mixedArray[0].setVisibility(true);
        mixedArray[1].setVisibility(true);
        mixedArray[2].setVisibility(true);
        mixedArray[3].setVisibility(true);
        mixedArray[4].setVisibility(true);

        // Storing the id lets onLoad restore previousWord after a reload, so the next round
        // excludes this word.
        host.localStorage_setStringItem("previousWord", rightWord.id);

        if (isSoundOn)
            curSound.Play();

    }

    /**
     * Draws without replacement. Starting from indexes [0,1,2,3,4], a draw of 3 puts source[3] at
     * result[0] and leaves [0,1,2,4]. The next draw picks a position among those four, and so on
     * until each source button is placed exactly once.
     */
    private GameButton[] shuffle(GameButton[] source)
    {
        GameButton[] result = new GameButton[source.length];
        ListOfInt indexes = new ListOfInt();
        for (int i = 0; i < source.length; i++)
            indexes.Add(i);
        for (int i = 0; i < source.length; i++)
        {
            int nextIndexInSpared = rnd.Next(indexes.size());
            result[i] = source[indexes.get(nextIndexInSpared)];
            indexes.RemoveAt(nextIndexInSpared);
        }

        return result;


    }

    /**
     * Back exits through host.Exit rather than closing just this activity, unlike Statistics.
     */
    public void onBackPressed()
    {
        host.Exit();
    }

    /**
     * Stops the fade timer so its callback no longer changes button opacity after the screen is
     * gone.
     */
    public void onDestroy()
    {
        if (fadeTimer != null) fadeTimer.Stop();
    }
}
