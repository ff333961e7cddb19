/*
 * Fixed Language values, each an ISO code with its native name; getCurrentLanguage returns Russian
 * while storage holds no chosen language.
 */
package com.pelvavik.engine;

/**
 * The languages the words are translated into.
 */
public class Languages {
    public static final Language Russian = new Language("ru", "Русский");
    public static final Language Belarusian = new Language("be", "Беларуская");
    public static final Language Ukrainian = new Language("uk", "Українська");
    public static final Language Spanish = new Language("es", "Español");
    public static final Language Polish = new Language("pl", "Polski");
}
