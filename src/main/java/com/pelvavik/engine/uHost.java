package com.pelvavik.engine;

/**
 * What screens ask of the program that hosts them.
 */
public interface uHost {
    /**
     * Builds the screen through its (ScreenView, uHost) constructor and shows it on top.
     */
    void OpenActivity(Class<? extends Screen> screenClass);

    /**
     * Removes the top screen and shows the one below; with none left the app ends.
     */
    void CloseActivity();

    /**
     * Replaces the top screen with a new one of its class.
     */
    void ReloadActivity();

    void Exit();

    void KeepScreenOn(boolean keepOn);

    /**
     * Null for a missing key.
     */
    String localStorage_getStringItem(String key);

    void localStorage_setStringItem(String key, String value);

    Language getCurrentLanguage();

    void setCurrentLanguage(Language language);

    /**
     * Opens this app's store page.
     */
    void RateButtonPressed();

    /**
     * Opens the store page of another app: androidPackage on Android, appleId on iOS.
     */
    void OpenMarketApp(String androidPackage, String appleId);

    boolean IsInAppSupported();

    boolean IsItemPurchased(String itemId);

    /**
     * Asks the store to buy the item; IsItemPurchased tells when it is bought.
     */
    void PurchaseItem(String itemId);
}
