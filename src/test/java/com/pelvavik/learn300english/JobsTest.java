/*
 * Each test walks one job of the app from launch, using AppTest's taps, drawn texts, stored
 * progress and recorded sounds. Store pages are checked through the intent the activity last
 * started. Milestone screens are reached by storing one word short of the count and answering one
 * question right. Because quizWith fills W5 with the rest, the asked word then comes from W5, and
 * the right answer moves it into DONE.
 */
package com.pelvavik.learn300english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvavik.engine.Language;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import billing.InAppBilling;

/**
 * One test a job of the app, driven through its activity as a user would.
 */
public class JobsTest extends AppTest {
    String storeOf(String androidPackage) {
        return "market://details?id=" + androidPackage;
    }

    String startedPage() {
        // Each call takes the next started activity from the shadow's queue, so it must follow the
        // tap that opened the page.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    /**
     * Answers the question right, and 400 ms later shows what follows.
     */
    void answerRight() {
        tap(asked().getTranslations(host));
        // 400 ms is when the next screen appears: aRightAnswerPromotesTheWordAndAsksAnother sees
        // the old question at 399 ms and a new one at 400 ms.
        idle(400);
    }

    void quizWith(int learned, String language) {
        // The quiz is reached once first so that the language is set; the stored progress is then
        // read on the restart.
        startQuiz(language);
        storeProgress(learned, "5", 0);
        restartQuiz();
    }

    @Test
    public void firstStartOpensLanguagesOverHelp() {
        start();
        String screen = screen();
        for (Language language : TopDictionary.GetLanguages()) {
            // The first screen lists every language by its own name, one text per line.
            assertTrue(screen, screen.contains(language.nativeLanguageName + "\n"));
        }
        tap("Polski");
        restart();
        // "Welcome!\n" is 9 characters long. Once a language is stored, start goes to Help and the
        // language list is gone.
        assertEquals("Welcome!\n", screen().substring(0, 9));
        assertFalse(screen().contains("Polski"));
    }

    @Test
    public void choosingALanguageStoresItAndTranslatesTheAnswers() {
        startQuiz("Polski");
        assertEquals("true", host.localStorage_getStringItem("IsLanguageSet"));
        assertEquals("pl", host.getCurrentLanguage().iso2Code);
        assertTrue(screen().contains("\n" + asked().polishWord + "\n"));
    }

    @Test
    public void helpLeadsToTheQuizAndBackGoesBack() {
        start();
        tap("Polski");
        tap("Start");
        // "Attention!" heads Help2, and back returns to Help.
        assertTrue(screen().startsWith("Attention!\n"));
        host.onBackPressed();
        assertTrue(screen().startsWith("Welcome!\n"));
        tap("Start");
        tap("Start");
        asked();
        restart();
        // After a restart the first screen is Help again, and back from it ends the activity.
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void aQuestionShowsFiveDistinctAnswersOneRightAndPlaysTheWord() throws Exception {
        startQuiz("Español");
        EnglishWord word = asked();
        Set<String> answers = new HashSet<>();
        // Texts 2 to 6 are the five answers, after the word and its transcription; the set keeps
        // only distinct ones.
        for (int i = 2; i < 7; i++) {
            answers.add(texts().get(i).text);
        }
        assertEquals(5, answers.size());
        assertTrue(answers.contains(word.spanishWord));
        assertEquals(word.sound.soundFileName, playing());
    }

    @Test
    public void aRightAnswerPromotesTheWordAndAsksAnother() {
        startQuiz("Polski");
        EnglishWord word = asked();
        tap(word.polishWord);
        assertTrue(progress().W1.contains(word.id));
        // The answer is stored at once, but the question only changes after 400 ms.
        idle(399);
        assertEquals(word, asked());
        idle(1);
        assertNotEquals(word, asked());
    }

    @Test
    public void aWrongAnswerCountsAnErrorAndKeepsTheQuestion() {
        startQuiz("Polski");
        EnglishWord word = asked();
        // Takes the first answer that is not the right one.
        String wrong = texts().get(2).text.equals(word.polishWord) ? texts().get(3).text : texts().get(2).text;
        tap(wrong);
        idle(1000);
        assertEquals(word, asked());
        assertTrue(progress().NEW.contains(word.id));
        tapImage("menu");
        // The Statistics screen opened by the menu shows the error count above its label.
        assertTrue(screen(), screen().contains("\n1\nErrors\n"));
    }

    @Test
    public void tappingTheWordOrTranscriptionPlaysItAgainWhileSoundIsOn() throws Exception {
        startQuiz("Polski");
        EnglishWord word = asked();
        idle(1000);
        // The 500 ms clip played with the question has ended by now.
        assertEquals(null, playing());
        tap(word.word);
        assertEquals(word.sound.soundFileName, playing());
        idle(1000);
        tap("[ " + word.transcription + " ]");
        assertEquals(word.sound.soundFileName, playing());
        idle(1000);
        // The sound_on image turns sound off, after which tapping the word plays nothing.
        tapImage("sound_on");
        tap(word.word);
        assertEquals(null, playing());
    }

    @Test
    public void theSoundSettingIsStoredAndReadAtTheNextStart() throws Exception {
        startQuiz("Polski");
        tapImage("sound_on");
        assertEquals("off", host.localStorage_getStringItem("sound"));
        idle(1000);
        restartQuiz();
        assertEquals(null, playing());
        // The sound_off image shows while sound is off. Tapping it stores "on" and brings sound_on
        // back, which the last tap checks.
        tapImage("sound_off");
        assertEquals("on", host.localStorage_getStringItem("sound"));
        tapImage("sound_on");
    }

    @Test
    public void statisticsShowTheCountsAndLeadOn() {
        startQuiz("Polski");
        storeProgress(30, "NEW", 4);
        EnglishWord word = asked();
        tapImage("menu");
        // The screen shows 300 words: 30 in DONE, 270 left in NEW, and the 4 stored errors.
        assertTrue(screen(), screen().contains("\n300\nTotal words\n30\nLearned\n270\nLeft\n4\nErrors\n"));
        host.onBackPressed();
        // Back from Statistics returns to the same question.
        assertEquals(word, asked());
        tapImage("menu");
        tap("Change language");
        tap("Español");
        // Choosing a language from the menu leads back to Statistics, not to the quiz.
        assertTrue(screen().startsWith("Statistics\n"));
        tap("Continue learning");
        assertTrue(screen().contains("\n" + asked().spanishWord + "\n"));
    }

    @Test
    public void resettingStatisticsAsksFirst() {
        startQuiz("Polski");
        storeProgress(30, "NEW", 4);
        tapImage("menu");
        tap("Reset statistics");
        // ClearStatisticsWarning is shown, and No closes it, leaving the data as it was.
        assertTrue(screen().startsWith("Reset statistics?\n"));
        tap("No");
        assertTrue(screen().startsWith("Statistics\n"));
        assertEquals(30, progress().DONE.size());
        tap("Reset statistics");
        // Yes clears progress and opens the quiz, with all 300 words in NEW and no errors.
        tap("Yes, reset");
        asked();
        assertEquals(0, progress().DONE.size());
        assertEquals(0, progress().ERRORS);
        assertEquals(300, progress().NEW.size());
    }

    @Test
    public void removeAdsAsksTheStoreAndHidesOnceBought() throws Exception {
        startQuiz("Polski");
        tapImage("menu");
        tap("Remove ads");
        idle(2000);
        // After 2000 ms with nothing bought, the menu still offers Remove ads.
        assertTrue(screen().contains("Remove ads\n"));
        // The test puts no_ads straight into InAppBilling's static purchased set. It empties the
        // set in finally so that other tests start with nothing bought.
        java.lang.reflect.Field purchased = InAppBilling.class.getDeclaredField("purchased");
        purchased.setAccessible(true);
        @SuppressWarnings("unchecked")
        Set<String> bought = (Set<String>) purchased.get(null);
        bought.add("no_ads");
        try {
            idle(1000);
            assertFalse(screen().contains("Remove ads\n"));
        } finally {
            bought.clear();
        }
    }

    @Test
    public void theProVersionIsOfferedInRussianAndUkrainianOnly() {
        startQuiz("Українська");
        tapImage("menu");
        tap("Pro version");
        // Pro version opens the Pro app's store page.
        assertEquals(storeOf("com.pelvavik.android.english_words_pro"), startedPage());
        tap("Change language");
        tap("Español");
        tap("Continue learning");
        tapImage("menu");
        // After switching to Spanish, the menu no longer has the Pro version item.
        assertFalse(screen().contains("Pro version"));
    }

    @Test
    public void theTwentiethLearnedWordAsksOnceToRateTheApp() {
        quizWith(19, "Polski");
        answerRight();
        // Ad20Words appears, and "Rate it" opens this app's own store page and then the quiz.
        assertTrue(screen().startsWith("You have learned 20 words!"));
        tap("Rate it");
        assertEquals(storeOf(host.getPackageName()), startedPage());
        asked();
        // Storing 19 again and reaching 20 a second time goes straight on to a question, so the
        // message shows only once.
        storeProgress(19, "5", 0);
        answerRight();
        assertEquals(20, progress().DONE.size());
        asked();
    }

    @Test
    public void theHundredFiftiethWordOffersTheProVersionInUkrainian() {
        quizWith(149, "Українська");
        answerRight();
        assertTrue(screen().startsWith("You have learned 150 words!"));
        // The yes button of Ad150Words opens the Pro app's store page and then the quiz.
        tap("Open Pro version");
        assertEquals(storeOf("com.pelvavik.android.english_words_pro"), startedPage());
        asked();
    }

    @Test
    public void theHundredFiftiethWordOffersNothingInSpanish() {
        quizWith(149, "Español");
        answerRight();
        // In Spanish the 150th word leads straight to the next question.
        assertEquals(150, progress().DONE.size());
        asked();
    }

    @Test
    public void learningEveryWordCongratulates() {
        quizWith(300, "Polski");
        // With all 300 words in DONE, starting the quiz shows the Victory screen.
        assertTrue(screen().startsWith("Victory!\n300 words!\n"));
        tap("Rate it");
        assertEquals(storeOf(host.getPackageName()), startedPage());
        tap("Start from the beginning");
        // "Start from the beginning" clears progress and opens the quiz.
        asked();
        assertEquals(0, progress().DONE.size());
        storeProgress(300, "5", 0);
        restartQuiz();
        // From Victory, reached again after a restart, back ends the activity.
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void progressLastsAndTheLastWordIsNotAskedFirst() {
        startQuiz("Polski");
        storeProgress(298, "NEW", 0);
        // Two words are left in NEW, and each restart asks the other one first, giving the pattern
        // first, second, first.
        restartQuiz();
        EnglishWord first = asked();
        restartQuiz();
        assertNotEquals(first, asked());
        restartQuiz();
        assertEquals(first, asked());
        tapImage("menu");
        assertTrue(screen().contains("\n298\nLearned\n"));
    }
}
