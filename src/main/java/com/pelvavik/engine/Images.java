package com.pelvavik.engine;

import com.pelvavik.android.learntop300englishwords.R;

/**
 * Typed names for the app's drawable resources, as Strings is for its string resources.
 */
public enum Images {
    ad_label(R.drawable.ad_label),
    bkg(R.drawable.bkg),
    button_bkg(R.drawable.button_bkg),
    button_bkg_pressed(R.drawable.button_bkg_pressed),
    menu(R.drawable.menu),
    sound_off(R.drawable.sound_off),
    sound_on(R.drawable.sound_on);

    public final int resourceId;

    Images(int resourceId) {
        this.resourceId = resourceId;
    }
}
