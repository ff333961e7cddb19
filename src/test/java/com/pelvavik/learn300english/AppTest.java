/*
 * Base of the app-level tests: it boots the launcher activity under Robolectric on a 360x640 dp
 * portrait device and drives it through the screen's own drawing. Taps go to the spot where a text
 * or image was last drawn, found in the canvas shadow's record, so a test names what it would
 * press rather than coordinates. Created media players are collected to tell which sound is
 * playing. Progress is written and read through PrivateStore under the GUEST key, around restarts
 * of the activity.
 */
package com.pelvavik.learn300english;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.engine.MainActivity;

import com.pelvavik.engine.Sounds;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas.TextHistoryEvent;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import System.Collections.Generic.List;

/**
 * Drives the app as its user does: starts the launcher activity, taps what the screen draws,
 * presses back, and reads what is drawn, stored and played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public abstract class AppTest {
    /**
     * Holds the shadows of every MediaPlayer created, in creation order; playing looks only at the
     * last one.
     */
    final java.util.List<ShadowMediaPlayer> players = new ArrayList<>();
    ActivityController<MainActivity> app;
    MainActivity host;

    @Before
    public void recordSounds() {
        // Every sound source reports a 500 ms length, so a clip has ended once the looper has run
        // 500 ms past its start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    void start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Setup takes the activity through create, start and resume. idle(0) then runs the tasks
        // due now, so the first screen is drawn.
        app = Robolectric.buildActivity(MainActivity.class, launch).setup();
        host = app.get();
        idle(0);
    }

    void restart() {
        // The next start reads what the last one stored, which is how stored progress and settings
        // reach the new activity.
        app.pause().stop().destroy();
        start();
    }

    /**
     * From the first start, with the language chosen, through Help and Help2 to the quiz.
     */
    void startQuiz(String language) {
        start();
        // Two Start taps are needed: the first leaves Help for Help2, and the second opens the
        // quiz.
        tap(language);
        tap("Start");
        tap("Start");
    }

    /**
     * Restarts the app whose progress the test stored, and goes on to the quiz.
     */
    void restartQuiz() {
        restart();
        tap("Start");
        tap("Start");
    }

    void idle(long ms) {
        // Moves the main looper's clock on by ms, running the tasks and delays due in that time,
        // such as the next question after a right answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    View view() {
        // Returns the first child of the content frame, which is the view the activity set as its
        // content.
        return ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
    }

    ShadowLegacyCanvas draw() {
        View view = view();
        // Creates a bitmap of the view's size; the canvas shadow records every text and image
        // drawn on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return (ShadowLegacyCanvas) shadowOf(canvas);
    }

    java.util.List<TextHistoryEvent> texts() {
        ShadowLegacyCanvas canvas = draw();
        java.util.List<TextHistoryEvent> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            texts.add(canvas.getDrawnTextEvent(i));
        }
        return texts;
    }

    /**
     * Every text the screen draws, one a line.
     */
    String screen() {
        StringBuilder screen = new StringBuilder();
        for (TextHistoryEvent text : texts()) {
            screen.append(text.text).append('\n');
        }
        return screen.toString();
    }

    void tap(String text) {
        for (TextHistoryEvent drawn : texts()) {
            if (drawn.text.equals(text)) {
                // x and y are where the text was drawn, at its left end on the baseline, so the
                // tap lands at that point. The first match in drawing order wins.
                tapAt(drawn.x, drawn.y);
                return;
            }
        }
        throw new AssertionError("no " + text + " on\n" + screen());
    }

    /**
     * Taps the middle of the last drawn picture of the drawable.
     */
    void tapImage(String drawable) {
        // The shadow's description lists each bitmap with its position, then its height and width,
        // in that order. The loop keeps the last match.
        Matcher found = Pattern.compile(drawable + " at \\(([-\\d.]+),([-\\d.]+)\\) with height=([\\d.]+) and width=([\\d.]+)")
                .matcher(draw().getDescription());
        float[] box = null;
        while (found.find()) {
            box = new float[4];
            for (int i = 0; i < 4; i++) {
                box[i] = Float.parseFloat(found.group(i + 1));
            }
        }
        if (box == null) {
            throw new AssertionError("no " + drawable + " on\n" + draw().getDescription());
        }
        // Width is group 4 and height is group 3, so a 60-wide, 40-high box at 100,200 is tapped
        // at 130,220.
        tapAt(box[0] + box[3] / 2, box[1] + box[2] / 2);
    }

    void tapAt(float x, float y) {
        view().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event in event time, and idle(0) then runs what
        // the tap posted.
        view().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /**
     * The word that the quiz asks, found by the word and transcription it draws.
     */
    EnglishWord asked() {
        java.util.List<TextHistoryEvent> texts = texts();
        for (EnglishWord word : TopDictionary.Words) {
            // The question draws the word first and its transcription, in brackets, second.
            if (word.word.equals(texts.get(0).text) && ("[ " + word.transcription + " ]").equals(texts.get(1).text)) {
                return word;
            }
        }
        throw new AssertionError("no question on\n" + screen());
    }

    /**
     * The clip of the last player started and still playing, or null.
     */
    String playing() throws IOException {
        ShadowMediaPlayer player = players.isEmpty() ? null : players.get(players.size() - 1);
        for (Sounds sound : Sounds.values()) {
            // Each sound's asset is opened to compare its data source with the player's. A player
            // that has not started, or has finished, yields null.
            try (android.content.res.AssetFileDescriptor clip = host.getAssets().openFd(sound.soundFileName)) {
                if (player != null && player.getState() == ShadowMediaPlayer.State.STARTED
                        && DataSource.toDataSource(clip).equals(player.getDataSource())) {
                    return sound.soundFileName;
                }
            }
        }
        return null;
    }

    /**
     * Stores progress with the first `learned` words in DONE and the rest in the bucket named.
     */
    void storeProgress(int learned, String restBucket, int errors) {
        UserData data = new UserData();
        data.NEW = new List<>();
        data.W1 = new List<>();
        data.W2 = new List<>();
        data.W3 = new List<>();
        data.W4 = new List<>();
        data.W5 = new List<>();
        data.DONE = new List<>();
        data.ERRORS = errors;
        for (int i = 0; i < TopDictionary.Words.length; i++) {
            (i < learned ? data.DONE : restBucket.equals("NEW") ? data.NEW : data.W5).Add(TopDictionary.Words[i].id);
        }
        PrivateStore.setUserData(host, "GUEST", data);
    }

    UserData progress() {
        return PrivateStore.getUserData(host, "GUEST");
    }
}
