/*
 * Gives each piece of user-facing text an enum constant that carries the integer id of the
 * same-named entry in the app's generated R.string class. The text itself is not stored here. It
 * has to be resolved through Android resources using that id, so the localized value comes from
 * the matching resource file.
 */
package com.pelvavik.engine;

import com.pelvavik.android.learntop300englishwords.R;

/**
 * Each constant's name matches its R.string field exactly, including case. Adding a string
 * therefore means adding both the resource entry and a constant here. A constant whose R.string
 * field does not exist fails to compile.
 */
public enum Strings {
    /**
     * Constants are grouped by name prefix with blank lines between groups. values() and ordinal()
     * follow this declaration order, so reordering changes the ordinals.
     */
    ad_100words_no(R.string.ad_100words_no),
    ad_100words_text1(R.string.ad_100words_text1),
    ad_100words_text2(R.string.ad_100words_text2),
    ad_100words_text3(R.string.ad_100words_text3),
    ad_100words_text4(R.string.ad_100words_text4),
    ad_100words_yes(R.string.ad_100words_yes),

    ad_150words_no(R.string.ad_150words_no),
    ad_150words_text(R.string.ad_150words_text),
    ad_150words_text1(R.string.ad_150words_text1),
    ad_150words_text2(R.string.ad_150words_text2),
    ad_150words_text3(R.string.ad_150words_text3),
    ad_150words_text4(R.string.ad_150words_text4),
    ad_150words_text5(R.string.ad_150words_text5),
    ad_150words_yes(R.string.ad_150words_yes),

    ad_200words_no(R.string.ad_200words_no),
    ad_200words_text(R.string.ad_200words_text),
    ad_200words_yes(R.string.ad_200words_yes),

    ad_20words_no(R.string.ad_20words_no),
    ad_20words_text(R.string.ad_20words_text),
    ad_20words_yes(R.string.ad_20words_yes),

    ad_50words_no(R.string.ad_50words_no),
    ad_50words_text(R.string.ad_50words_text),
    ad_50words_title(R.string.ad_50words_title),
    ad_50words_yes(R.string.ad_50words_yes),

    app_name(R.string.app_name),
    Attention(R.string.Attention),

    /**
     * Four numbered picture groups follow, each with four numbered texts, all using the same
     * picN_textM pattern.
     */
    banner_bennet_pic1_text1(R.string.banner_bennet_pic1_text1),
    banner_bennet_pic1_text2(R.string.banner_bennet_pic1_text2),
    banner_bennet_pic1_text3(R.string.banner_bennet_pic1_text3),
    banner_bennet_pic1_text4(R.string.banner_bennet_pic1_text4),

    banner_bennet_pic2_text1(R.string.banner_bennet_pic2_text1),
    banner_bennet_pic2_text2(R.string.banner_bennet_pic2_text2),
    banner_bennet_pic2_text3(R.string.banner_bennet_pic2_text3),
    banner_bennet_pic2_text4(R.string.banner_bennet_pic2_text4),

    banner_bennet_pic3_text1(R.string.banner_bennet_pic3_text1),
    banner_bennet_pic3_text2(R.string.banner_bennet_pic3_text2),
    banner_bennet_pic3_text3(R.string.banner_bennet_pic3_text3),
    banner_bennet_pic3_text4(R.string.banner_bennet_pic3_text4),

    banner_bennet_pic4_text1(R.string.banner_bennet_pic4_text1),
    banner_bennet_pic4_text2(R.string.banner_bennet_pic4_text2),
    banner_bennet_pic4_text3(R.string.banner_bennet_pic4_text3),
    banner_bennet_pic4_text4(R.string.banner_bennet_pic4_text4),

    ChangeLanguage(R.string.ChangeLanguage),

    clear_stat_no(R.string.clear_stat_no),
    clear_stat_text(R.string.clear_stat_text),
    clear_stat_title(R.string.clear_stat_title),
    clear_stat_yes(R.string.clear_stat_yes),

    Continue(R.string.Continue),
    ContinueLearning(R.string.ContinueLearning),
    Errors(R.string.Errors),

    futoshiki_banner_text1(R.string.futoshiki_banner_text1),

    Help1(R.string.Help1),
    Help2(R.string.Help2),

    LearnedWords(R.string.LearnedWords),

    ProVersionButtonText(R.string.ProVersionButtonText),

    RateIt(R.string.RateIt),
    RemoveAds(R.string.RemoveAds),
    RepeatingWordsWarning(R.string.RepeatingWordsWarning),
    ResetStatistics(R.string.ResetStatistics),

    SelectLanguage1(R.string.SelectLanguage1),
    SelectLanguage2(R.string.SelectLanguage2),
    Start(R.string.Start),
    StartFromBegining(R.string.StartFromBegining),
    Statistics(R.string.Statistics),

    TotalWords(R.string.TotalWords),

    Victory(R.string.Victory),

    Welcome(R.string.Welcome),
    WordsLeft(R.string.WordsLeft),

    YouLearnXWords(R.string.YouLearnXWords);

    /**
     * This is set once in the constructor and is final, so each constant keeps one id for the run.
     * R ids are generated at build time and can differ between builds, so the int is not a stable
     * value to persist.
     */
    public final int resourceId;

    /**
     * Enum constructors are implicitly private. Each constant above calls this once, during class
     * initialization, with its own R.string id.
     */
    Strings(int resourceId) {
        this.resourceId = resourceId;
    }
}
