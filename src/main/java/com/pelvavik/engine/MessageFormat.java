package com.pelvavik.engine;

public class MessageFormat {
    /**
     * Replaces each "{i}" in the pattern with the i-th argument.
     */
    public static String Format(String pattern, Object... args) {
        for (int i = 0; i < args.length; i++) {
            pattern = pattern.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return pattern;
    }
}
