/*
 * Hosts the app's screens as a stack in the single ScreenView. OpenActivity builds a screen by
 * reflection, pushes and shows it, then runs its onLoad; CloseActivity and ReloadActivity pop the
 * top screen, running its onDestroy. The activity also serves the rest of uHost: SharedPreferences
 * storage, the chosen language kept there as JSON, the keep-screen-on flag, store links and in-app
 * billing.
 */
package com.pelvavik.engine;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import com.pelvavik.learn300english.Help;

import java.util.ArrayList;

import billing.InAppBilling;

/**
 * The app's one activity: it hosts the screens as a stack in one ScreenView, the top one shown.
 */
public class MainActivity extends Activity implements uHost {
    final ArrayList<Screen> screens = new ArrayList<>();
    ScreenView view;
    SharedPreferences storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any screen is built, because AppResources and Sound read this static context.
        AppResources.context = getApplicationContext();
        storage = getSharedPreferences("localStorage", MODE_PRIVATE);
        view = new ScreenView(this);
        setContentView(view);
        // Help is the bottom screen; closing it leaves the stack empty and finishes the activity.
        OpenActivity(Help.class);
    }

    Screen top() {
        // Throws if the stack is empty.
        return screens.get(screens.size() - 1);
    }

    @Override
    public void onBackPressed() {
        top().onBackPressed();
    }

    @Override
    protected void onDestroy() {
        destroyScreens();
        super.onDestroy();
    }

    @Override
    public void OpenActivity(Class<? extends Screen> screenClass) {
        Screen screen;
        try {
            // Each screen class needs a public (ScreenView, uHost) constructor; a missing or
            // failing one is rethrown as a RuntimeException.
            screen = screenClass.getConstructor(ScreenView.class, uHost.class).newInstance(view, this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        screens.add(screen);
        view.show(screen);
        // Runs after show, so the screen is already in the view when onLoad starts.
        screen.onLoad();
    }

    @Override
    public void CloseActivity() {
        removeTop();
        if (screens.isEmpty()) {
            // The stack is empty here, so the onDestroy that follows finds nothing left to remove.
            finish();
        } else {
            view.show(top());
        }
    }

    @Override
    public void ReloadActivity() {
        // The old screen is destroyed before its replacement of the same class is built and shown.
        OpenActivity(removeTop().getClass());
    }

    @Override
    public void Exit() {
        destroyScreens();
        finish();
    }

    void destroyScreens() {
        while (!screens.isEmpty()) {
            removeTop();
        }
    }

    /**
     * Takes the top screen off the stack and runs its onDestroy.
     */
    Screen removeTop() {
        Screen top = screens.remove(screens.size() - 1);
        top.onDestroy();
        return top;
    }

    @Override
    public void KeepScreenOn(boolean keepOn) {
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public String localStorage_getStringItem(String key) {
        // Null default, so a missing key reads as null.
        return storage.getString(key, null);
    }

    @Override
    public void localStorage_setStringItem(String key, String value) {
        storage.edit().putString(key, value).apply();
    }

    /**
     * Russian until a language is chosen.
     */
    @Override
    public Language getCurrentLanguage() {
        // A stored language comes back as a new Language object parsed from the JSON.
        Language language = JsonConverter.FromString(Language.class, localStorage_getStringItem("currentLanguage"));
        return language != null ? language : Languages.Russian;
    }

    @Override
    public void setCurrentLanguage(Language language) {
        localStorage_setStringItem("currentLanguage", JsonConverter.ToString(language));
    }

    @Override
    public void RateButtonPressed() {
        OpenMarketApp(getPackageName(), null);
    }

    @Override
    public void OpenMarketApp(String androidPackage, String appleId) {
        // appleId plays no part on Android; only the package name goes into the store link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + androidPackage)));
    }

    @Override
    public boolean IsInAppSupported() {
        return InAppBilling.isSupported();
    }

    @Override
    public boolean IsItemPurchased(String itemId) {
        return InAppBilling.isPurchased(itemId);
    }

    @Override
    public void PurchaseItem(String itemId) {
        InAppBilling.purchase(itemId);
    }
}
