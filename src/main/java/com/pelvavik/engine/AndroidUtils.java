package com.pelvavik.engine;

import java.util.Objects;

public class AndroidUtils {
    /**
     * True when both are null or a.equals(b).
     */
    public static boolean objectEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
