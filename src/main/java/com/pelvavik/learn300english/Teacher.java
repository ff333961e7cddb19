/*
 * Tracks which dictionary words a learner knows by moving each word id through saved lists: NEW,
 * stages 1 to 5, then DONE, plus a running error count. The count methods, checkForUserData,
 * clearStatistics, goodAnswer and badAnswer read or write the UserData that PrivateStore keeps
 * under the "GUEST" key, while getWords reads whatever collection id the caller passes.
 * getRandomWord chooses the next word to ask, and the caller then reports the result through
 * goodAnswer or badAnswer, which move the word and save the data back.
 */
package com.pelvavik.learn300english;

import System.Collections.Generic.List;

import com.pelvavik.engine.AndroidUtils;
import com.pelvavik.engine.Random;
import com.pelvavik.engine.uHost;

public class Teacher {

    /**
     * Shared by every call to getRandomItem, which uses it to choose an index.
     */
    static Random rnd = new Random();

    /**
     * Sums the sizes of all seven lists, and a missing list counts as empty; with no stored data
     * the total is 0. Example: 280 NEW, 15 in stages and 5 DONE gives 300.
     */
    public static int getTotalWordsCount(uHost host) {

        int result = 0;
        UserData data = PrivateStore.getUserData(host, "GUEST");
        if (data == null) {
            return 0;
        }
        if (data.NEW != null) {
            result += data.NEW.size();
        }
        if (data.W1 != null) {
            result += data.W1.size();
        }
        if (data.W2 != null) {
            result += data.W2.size();
        }
        if (data.W3 != null) {
            result += data.W3.size();
        }
        if (data.W4 != null) {
            result += data.W4.size();
        }
        if (data.W5 != null) {
            result += data.W5.size();
        }
        if (data.DONE != null) {
            result += data.DONE.size();
        }

        return result;
    }

    /**
     * Counts only stages 1 to 5, leaving out NEW and DONE; getRandomWord compares this number with
     * 15.
     */
    public static int getInProgressCount(uHost host) {

        int result = 0;
        UserData data = PrivateStore.getUserData(host, "GUEST");
        if (data == null) {
            return 0;
        }
        if (data.W1 != null) {
            result += data.W1.size();
        }
        if (data.W2 != null) {
            result += data.W2.size();
        }
        if (data.W3 != null) {
            result += data.W3.size();
        }
        if (data.W4 != null) {
            result += data.W4.size();
        }
        if (data.W5 != null) {
            result += data.W5.size();
        }

        return result;
    }

    /**
     * Returns 0 both when nothing is stored and when the DONE list is missing.
     */
    public static int getLearnedWordsCount(uHost host) {

        UserData data = PrivateStore.getUserData(host, "GUEST");
        if (data == null) {
            return 0;
        }
        if (data.DONE == null) {
            return 0;
        }
        return data.DONE.size();
    }

    /**
     * Returns the stored count of wrong answers: badAnswer raises it by one and clearStatistics
     * sets it back to 0.
     */
    public static int getErrorsCount(uHost host) {

        UserData data = PrivateStore.getUserData(host, "GUEST");
        if (data == null) {
            return 0;
        }
        return data.ERRORS;
    }

    /**
     * Repairs stored data by a full reset, so a single null list is enough to discard the progress
     * held in the other six.
     */
    public static void checkForUserData(uHost host) {

        UserData data = PrivateStore.getUserData(host, "GUEST");
        // Statistics are reset when there is no data or any bucket is missing
        boolean isBad = true;
        // With no data, isBad stays true, so a first start also fills NEW from the dictionary.
        if (data != null) {
            isBad = (data.NEW == null);
            isBad = isBad || (data.W1 == null);
            isBad = isBad || (data.W2 == null);
            isBad = isBad || (data.W3 == null);
            isBad = isBad || (data.W4 == null);
            isBad = isBad || (data.W5 == null);
            isBad = isBad || (data.DONE == null);
        }

        if (isBad) {
            clearStatistics(host);
        }
    }

    /**
     * Starts over: every dictionary word id goes into NEW in TopDictionary order, the other six
     * lists become empty and ERRORS becomes 0.
     */
    public static void clearStatistics(uHost host) {

        List<String> NEW = new List<String>();

        for (EnglishWord word : TopDictionary.Words) {
            NEW.Add(word.id);
        }


        UserData data = PrivateStore.getUserData(host, "GUEST");
        if (data == null) {
            data = new UserData();
        }

        data.NEW = NEW;
        data.W1 = new List<String>();
        data.W2 = new List<String>();
        data.W3 = new List<String>();
        data.W4 = new List<String>();
        data.W5 = new List<String>();
        data.DONE = new List<String>();
        data.ERRORS = 0;
        PrivateStore.setUserData(host, "GUEST", data);
    }

    /**
     * Maps a stage name to its list: "NEW", "1" to "5" (the same names UserData uses in JSON) or
     * "DONE". An unknown name or missing data gives a new empty list, but a stored list that is
     * null is returned as null.
     */
    public static List<String> getWords(uHost host, String collectionID, String pointName) {

        UserData data = PrivateStore.getUserData(host, collectionID);
        if (data == null) {
            return new List<String>();
        }
        switch (pointName) {
            case "NEW":
                return data.NEW;
            case "1":
                return data.W1;
            case "2":
                return data.W2;
            case "3":
                return data.W3;
            case "4":
                return data.W4;
            case "5":
                return data.W5;
            case "DONE":
                return data.DONE;
        }
        return new List<String>();
    }

    /**
     * Takes the list from getWords, removes one occurrence of each ignored word's id, skips null
     * entries, and returns that same list object.
     */
    public static List<String> getWordsFrom(uHost host, String pointName, EnglishWord[] ignoredWords) {

        List<String> list = getWords(host, "GUEST", pointName);

        for (EnglishWord word : ignoredWords) {
            if (word == null) continue;

            int i = list.indexOf(word.id);

            if (i >= 0) {
                list.RemoveAt(i);
            }
        }

        return list;
    }

    /**
     * Scans the dictionary in order and returns the first word whose id matches; if none matches,
     * it returns null.
     */
    public static EnglishWord describeWord(String wordID) {

        for (EnglishWord word : TopDictionary.Words) {
            if (AndroidUtils.objectEquals(word.id, wordID)) {
                return word;
            }
        }
        return null;
    }

    /**
     * Returns null for a null or empty list; otherwise returns the element at the index that
     * rnd.Next gives for the list size.
     */
    public static String getRandomItem(List<String> list) {

        if (list == null) return null;
        if (list.size() == 0) return null;
        return list.get(rnd.Next(list.size()));
    }

    /**
     * Falls back in a fixed order: first stages 1 to 5 together, then DONE only if that pool is
     * empty, then NEW only if it is still empty. Example: if the stages are empty and DONE holds 3
     * ids, one of those 3 is returned; if every list is empty after ignoring, the result is null.
     */
    public static String getAnyWord(uHost host, EnglishWord[] ignoredWords) {
        List<String> list = getWordsFrom(host, "1", ignoredWords);
        list.AddRange(getWordsFrom(host, "2", ignoredWords));
        list.AddRange(getWordsFrom(host, "3", ignoredWords));
        list.AddRange(getWordsFrom(host, "4", ignoredWords));
        list.AddRange(getWordsFrom(host, "5", ignoredWords));

        if (list.size() == 0) {
            list.AddRange(getWordsFrom(host, "DONE", ignoredWords));
        }

        if (list.size() == 0) {
            list.AddRange(getWordsFrom(host, "NEW", ignoredWords));
        }

        return getRandomItem(list);
    }

    /**
     * Prefers a NEW word; when NEW is empty or every NEW word is ignored, it uses getAnyWord's
     * stage order instead.
     */
    public static String getAnyNewWord(uHost host, EnglishWord[] ignoredWords) {
        List<String> list = getWordsFrom(host, "NEW", ignoredWords);

        if (list.size() == 0) {
            return getAnyWord(host, ignoredWords);
        }

        return getRandomItem(list);
    }

    public static EnglishWord getRandomWord(uHost host, EnglishWord[] ignoredWords) {

        int count = getInProgressCount(host);

        String wordID;

        // Example: with 14 words in stages, a NEW word is asked, so new words keep entering until
        // 15 are in progress; at 15 or more, words are drawn from the stages first.
        if (count < 15) {
            wordID = getAnyNewWord(host, ignoredWords);
        } else {
            wordID = getAnyWord(host, ignoredWords);
        }

        return describeWord(wordID);
    }

    /**
     * Moves the word up exactly one stage: the highest list that holds it decides the move, the
     * word is added to the next list and removed from the lower ones. Missing lists are created
     * first so the chain below never meets a null.
     */
    public static void goodAnswer(uHost host, final String wordID) {

        UserData data = PrivateStore.getUserData(host, "GUEST");
        if (data == null) {
            data = new UserData();
        }

        if (data.NEW == null) {
            data.NEW = new List<String>();
        }
        if (data.W1 == null) {
            data.W1 = new List<String>();
        }
        if (data.W2 == null) {
            data.W2 = new List<String>();
        }
        if (data.W3 == null) {
            data.W3 = new List<String>();
        }
        if (data.W4 == null) {
            data.W4 = new List<String>();
        }
        if (data.W5 == null) {
            data.W5 = new List<String>();
        }
        if (data.DONE == null) {
            data.DONE = new List<String>();
        }


        // A word that is already DONE stays there and is only removed from the other six lists.
        if (data.DONE.contains(wordID)) {
            data.NEW.Remove(wordID);
            data.W1.Remove(wordID);
            data.W2.Remove(wordID);
            data.W3.Remove(wordID);
            data.W4.Remove(wordID);
            data.W5.Remove(wordID);
        } else if (data.W5.contains(wordID)) {
            if (!data.DONE.contains(wordID))
                data.DONE.Add(wordID);

            data.NEW.Remove(wordID);
            data.W1.Remove(wordID);
            data.W2.Remove(wordID);
            data.W3.Remove(wordID);
            data.W4.Remove(wordID);
            data.W5.Remove(wordID);
        } else if (data.W4.contains(wordID)) {
            if (!data.W5.contains(wordID))
                data.W5.Add(wordID);

            data.NEW.Remove(wordID);
            data.W1.Remove(wordID);
            data.W2.Remove(wordID);
            data.W3.Remove(wordID);
            data.W4.Remove(wordID);
        } else if (data.W3.contains(wordID)) {
            if (!data.W4.contains(wordID))
                data.W4.Add(wordID);

            data.NEW.Remove(wordID);
            data.W1.Remove(wordID);
            data.W2.Remove(wordID);
            data.W3.Remove(wordID);
        } else if (data.W2.contains(wordID)) {
            if (!data.W3.contains(wordID))
                data.W3.Add(wordID);

            data.NEW.Remove(wordID);
            data.W1.Remove(wordID);
            data.W2.Remove(wordID);
        } else if (data.W1.contains(wordID)) {
            if (!data.W2.contains(wordID))
                data.W2.Add(wordID);

            data.NEW.Remove(wordID);
            data.W1.Remove(wordID);
        } else {
            if (data.NEW.contains(wordID)) {
                if (!data.W1.contains(wordID))
                    data.W1.Add(wordID);

                data.NEW.Remove(wordID);
            }
        }

        PrivateStore.setUserData(host, "GUEST", data);
        printStat();
    }

    /**
     * Sends the word back to the start: it is added to NEW once, removed from stages 1 to 5 and
     * DONE, and the error count rises by one. Each list is created before its Remove so that no
     * list is null when saved.
     */
    public static void badAnswer(uHost host, final String wordID) {

        UserData data = PrivateStore.getUserData(host, "GUEST");
        if (data == null) {
            data = new UserData();
        }

        if (data.NEW == null) {
            data.NEW = new List<String>();
        }
        if (!data.NEW.contains(wordID)) {
            data.NEW.Add(wordID);
        }
        if (data.W1 == null) {
            data.W1 = new List<String>();
        }
        data.W1.Remove(wordID);
        if (data.W2 == null) {
            data.W2 = new List<String>();
        }
        data.W2.Remove(wordID);
        if (data.W3 == null) {
            data.W3 = new List<String>();
        }
        data.W3.Remove(wordID);
        if (data.W4 == null) {
            data.W4 = new List<String>();
        }
        data.W4.Remove(wordID);
        if (data.W5 == null) {
            data.W5 = new List<String>();
        }
        data.W5.Remove(wordID);
        if (data.DONE == null) {
            data.DONE = new List<String>();
        }
        data.DONE.Remove(wordID);

        data.ERRORS++;

        PrivateStore.setUserData(host, "GUEST", data);
        printStat();
    }

    /**
     * Called after each saved answer, but its body is empty, so nothing is printed.
     */
    public static void printStat() {
    }
}
