package com.pelvavik.engine;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * The app's strings, pictures and clips, read through the Android context.
 */
public class AppResources {
    /**
     * Set by the host activity before any screen is built.
     */
    static Context context;

    public static String getString(Strings string) {
        return context.getString(string.resourceId);
    }

    public static Bitmap getImage(Images image) {
        return new Bitmap(BitmapFactory.decodeResource(context.getResources(), image.resourceId));
    }

    public static Sound getSound(Sounds sound) {
        return new Sound(sound.soundFileName);
    }
}
