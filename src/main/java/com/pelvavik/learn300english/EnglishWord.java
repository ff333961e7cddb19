/*
 * Holds one vocabulary entry: an id, the English spelling, its transcription, a sound, and
 * translations into Belarusian, Spanish, Polish, Russian and Ukrainian. getTranslations returns
 * the one translation that matches the host's current interface language.
 */
package com.pelvavik.learn300english;

import com.pelvavik.engine.Sounds;
import com.pelvavik.engine.uHost;

public class EnglishWord
{
    public String id;
    public String word;
    public String transcription;
    public Sounds sound;
    String belarusianWord;
    String spanishWord;
    String polishWord;
    String russianWord;
    String ukrainianWord;

    public EnglishWord(String id, String word, String transcription, Sounds sound, 
                       String belarusianWord, String spanishWord, String polishWord, String russianWord, String ukrainianWord)
    {
        this.id = id;
        this.word = word;
        this.transcription = transcription;
        this.sound = sound;
        this.belarusianWord = belarusianWord;
        this.spanishWord = spanishWord;
        this.polishWord = polishWord;
        this.russianWord = russianWord;
        this.ukrainianWord = ukrainianWord;
    }

    /**
     * Switches on the two-letter code; for example "pl" returns polishWord. Any code not listed,
     * such as "de", falls out of the switch and gets the Russian word. A null code would throw
     * NullPointerException, because a String switch calls hashCode.
     */
    public String getTranslations(uHost host) {
        switch(host.getCurrentLanguage().iso2Code)
        {
            case "be":
                return belarusianWord;
            case "es":
                return spanishWord;
            case "pl":
                return polishWord;
            case "ru":
                return russianWord;
            case "uk":
                return ukrainianWord;
        }

        return russianWord; //in case if we have some unknown language code
    }
}
