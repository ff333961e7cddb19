/*
 * Checks Teacher's rules by calling it directly with the started app as host, after clearing
 * statistics before each test. Where a word sits is read back bucket by bucket through getWords.
 * Progress is read through the GUEST record that AppTest reads and writes.
 */
package com.pelvavik.learn300english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The learning rules, run through the app's own host and local storage.
 */
public class TeacherTest extends AppTest {
    /**
     * Lists the order in which a word climbs, which is also the set of JSON keys the stored record
     * uses.
     */
    static final String[] BUCKETS = { "NEW", "1", "2", "3", "4", "5", "DONE" };

    @Before
    public void startApp() {
        start();
        Teacher.clearStatistics(host);
    }

    /**
     * The one bucket that holds the word; fails if it is in several.
     */
    String bucketOf(String id) {
        String found = null;
        for (String bucket : BUCKETS) {
            for (String held : Teacher.getWords(host, "GUEST", bucket)) {
                if (held.equals(id)) {
                    // A word found a second time fails the test, and a word found nowhere gives
                    // null.
                    assertEquals(id + " twice", null, found);
                    found = bucket;
                }
            }
        }
        return found;
    }

    @Test
    public void sixRightAnswersTakeANewWordThroughEveryBucketToDone() {
        // Six right answers take a word from NEW to 1, 2, 3, 4, 5 and then DONE; a seventh leaves
        // it in DONE.
        for (int i = 1; i < BUCKETS.length; i++) {
            Teacher.goodAnswer(host, "about");
            assertEquals(BUCKETS[i], bucketOf("about"));
        }
        Teacher.goodAnswer(host, "about");
        assertEquals("DONE", bucketOf("about"));
        assertEquals(1, Teacher.getLearnedWordsCount(host));
        assertEquals(300, Teacher.getTotalWordsCount(host));
    }

    @Test
    public void aWrongAnswerSendsTheWordBackToNewFromAnyBucketAndCountsAnError() {
        // i runs from 0 to 6 right answers, so the wrong answer starts from each bucket in turn,
        // DONE included. Clearing resets the error count each time.
        for (int i = 0; i < BUCKETS.length; i++) {
            Teacher.clearStatistics(host);
            for (int j = 0; j < i; j++) {
                Teacher.goodAnswer(host, "about");
            }
            Teacher.badAnswer(host, "about");
            assertEquals("NEW", bucketOf("about"));
            assertEquals(1, Teacher.getErrorsCount(host));
        }
    }

    @Test
    public void newWordsAreOfferedWhileFewerThanFifteenAreBeingLearned() {
        storeProgress(0, "NEW", 0);
        // With 14 words in bucket 1 there is still room, so every pick is a NEW word. The 15th
        // fills it, and picks then come only from bucket 1.
        for (int i = 0; i < 14; i++) {
            Teacher.goodAnswer(host, TopDictionary.Words[i].id);
        }
        for (int i = 0; i < 20; i++) {
            assertEquals("NEW", bucketOf(Teacher.getRandomWord(host, new EnglishWord[0]).id));
        }
        Teacher.goodAnswer(host, TopDictionary.Words[14].id);
        assertEquals(15, Teacher.getInProgressCount(host));
        for (int i = 0; i < 20; i++) {
            assertEquals("1", bucketOf(Teacher.getRandomWord(host, new EnglishWord[0]).id));
        }
    }

    @Test
    public void missingDataIsRebuiltWithEveryWordNew() {
        Teacher.goodAnswer(host, "about");
        // A complete record is left as it is.
        Teacher.checkForUserData(host);
        assertEquals("1", bucketOf("about"));
        // A record without the "3" key is not kept: the check rebuilds it with all 300 words in
        // NEW, W3 present and errors at 0.
        host.localStorage_setStringItem("GUEST", "{\"NEW\":[],\"1\":[\"about\"],\"2\":[],\"4\":[],\"5\":[],\"DONE\":[],\"ERRORS\":3}");
        Teacher.checkForUserData(host);
        assertEquals(300, progress().NEW.size());
        assertNotNull(progress().W3);
        assertEquals(0, Teacher.getErrorsCount(host));
    }

    @Test
    public void storedProgressKeepsItsJsonKeys() {
        storeProgress(7, "5", 2);
        String json = host.localStorage_getStringItem("GUEST");
        for (String bucket : BUCKETS) {
            assertTrue(json, json.contains("\"" + bucket + "\":["));
        }
        // This is 300 minus the 7 words in DONE.
        assertEquals(293, progress().W5.size());
        assertEquals(7, Teacher.getLearnedWordsCount(host));
        assertEquals(2, Teacher.getErrorsCount(host));
    }
}
