package com.pelvavik.engine;

public class Language {
    /**
     * The ISO 639-1 code, such as "ru".
     */
    public final String iso2Code;
    /**
     * The language's name in the language itself.
     */
    public final String nativeLanguageName;

    public Language(String iso2Code, String nativeLanguageName) {
        this.iso2Code = iso2Code;
        this.nativeLanguageName = nativeLanguageName;
    }
}
