/*
 * Runs engine controls on a bare Screen inside a ScreenView under Robolectric, with no app host.
 * Each test adds controls, then calls show to size the view and lay the screen out. It then checks
 * one of three things: the pixel boxes layout produced, the handler a touch reaches, or the text
 * calls a draw records. The box checks trace design units into pixels, and both a 960x1600 and a
 * 1600x960 view scale the matching design by 2.
 */
package com.pelvavik.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas.TextHistoryEvent;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * Layout, taps and fitted text of the engine's controls.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    final ScreenView view = new ScreenView(RuntimeEnvironment.getApplication());
    /**
     * The screen gets no host, because each test only lays out, draws or taps its controls.
     */
    final Screen screen = new Screen(view, null);

    /**
     * Shows the screen in a view of width x height pixels and lays it out.
     */
    void show(int width, int height) {
        // The view is given its pixel size before the screen is shown, so layoutScreen places the
        // controls against that size.
        view.layout(0, 0, width, height);
        view.show(screen);
        view.layoutScreen();
    }

    /**
     * Compares a control's laid-out pixel box with a 0.01 tolerance, since layout works in floats.
     */
    void assertBox(Control control, float x, float y, float width, float height) {
        assertEquals(x, control.x, 0.01);
        assertEquals(y, control.y, 0.01);
        assertEquals(width, control.width, 0.01);
        assertEquals(height, control.height, 0.01);
    }

    @Test
    public void controlsFollowTheDesignThatFitsTheBox() {
        FixedDesignPanel panel = new FixedDesignPanel(480, 700, 700, 480);
        panel.setLeft(0);
        panel.setTop(0);
        panel.setRight(0);
        panel.setBottom(0);
        screen.AddChild(panel);
        Label placed = new Label("placed");
        placed.setLeft(10, 20);
        placed.setTop(30);
        placed.setWidth(100, 200);
        placed.setHeight(50);
        panel.AddChild(placed);
        Label atRight = new Label("right");
        atRight.setRight(30);
        atRight.setBottom(5);
        atRight.setWidth(62);
        atRight.setHeight(62);
        panel.AddChild(atRight);
        CenteredFixedDesignPanel centered = new CenteredFixedDesignPanel(480, 700, 700, 480);
        centered.setLeft(0);
        centered.setTop(0);
        centered.setRight(0);
        centered.setBottom(0);
        panel.AddChild(centered);
        Label inCentre = new Label("centred");
        inCentre.setLeft(10);
        inCentre.setTop(10);
        inCentre.setRight(10);
        inCentre.setBottom(10);
        centered.AddChild(inCentre);

        // Portrait uses the 480x700 design at scale 2, filling 960x1400. Placed takes its first
        // left value, 10, giving x 20, y 60 and a 200x100 box. The atRight insets of 30 and 5 and
        // its size of 62 double to 60, 10 and 124. The centred panel has 200 spare pixels of
        // height, 100 of them above, so the 10 margins of inCentre land at 20 and at 100 + 20.
        show(960, 1600);
        assertBox(placed, 20, 60, 200, 100);
        assertBox(atRight, 960 - 60 - 124, 1600 - 10 - 124, 124, 124);
        assertBox(inCentre, 20, 100 + 20, 960 - 40, 1400 - 40);

        // Landscape picks the 700x480 design and the second left and width values, so 20 and 200
        // become 40 and 400. The centred panel is 1400 wide in a 1600-wide view, so 100 of its
        // spare room goes to the left.
        show(1600, 960);
        assertBox(placed, 40, 60, 400, 100);
        assertBox(atRight, 1600 - 60 - 124, 960 - 10 - 124, 124, 124);
        assertBox(inCentre, 100 + 20, 20, 1400 - 40, 960 - 40);
    }

    @Test
    public void aTapReachesTheTopmostVisibleControlWithAHandler() {
        ArrayList<String> clicks = new ArrayList<>();
        // The two buttons overlap from 50 to 100 on each axis. Above is added later, so it is the
        // topmost of the two where they overlap.
        Button below = new Button("below", new int[][] { { 0, 0, 100, 100 }, { 0, 0, 100, 100 } }, () -> clicks.add("below"));
        Button above = new Button("above", new int[][] { { 50, 50, 100, 100 }, { 50, 50, 100, 100 } }, () -> clicks.add("above"));
        Label noHandler = new Label("label");
        noHandler.setLeft(0);
        noHandler.setTop(0);
        screen.AddChild(below);
        screen.AddChild(above);
        // The label is added last but has no handler, so it takes no tap.
        screen.AddChild(noHandler);
        show(200, 200);

        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 75, 75, 0));
        assertTrue(above.isPressed);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 75, 75, 0));
        assertFalse(above.isPressed);
        // With above hidden, the same tap at 75,75 goes to below.
        above.setVisibility(false);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 75, 75, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 75, 75, 0));
        // A press on below that is released at 150,150, outside the button, adds no click, which
        // is why the list ends after below.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 25, 25, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150, 150, 0));
        assertEquals("[above, below]", clicks.toString());
    }

    @Test
    public void multilineTextShrinksToFitItsBoxAndJustifiesAllButParagraphEnds() {
        MultylineTextFitted text = new MultylineTextFitted("    one two three four five six seven eight nine ten\nend");
        text.setLeft(0);
        text.setTop(0);
        text.setWidth(20);
        text.setHeight(100);
        text.setFontSize(30);
        text.setTextAlign(TextAlignment.JUSTIFY);
        screen.AddChild(text);
        show(200, 200);
        // Drawing onto a canvas lets the Robolectric shadow record each drawText call as a text
        // event, here one event per word.
        android.graphics.Canvas canvas = new android.graphics.Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        screen.drawAll(canvas);

        ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
        TextHistoryEvent first = drawn.getDrawnTextEvent(0);
        TextHistoryEvent third = drawn.getDrawnTextEvent(2);
        TextHistoryEvent last = drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1);
        // The leading spaces stay part of the first word, which is drawn at x 0.
        assertEquals("    one", first.text);
        assertEquals(0, first.x, 0.01);
        // Under Robolectric a text measures its length in characters: "    one two three" is the
        // first line, spread to the width.
        assertEquals(first.y, third.y, 0.01);
        // Justify spreads the 17 characters of the first line over a width of 20. So three, which
        // is 5 long, starts at 15 and ends at the right edge.
        assertEquals(20, third.x + "three".length(), 0.01);
        // The last line is a paragraph end and starts at x 0. Together with the shrunken font,
        // this keeps the text within the 100-high box.
        assertEquals("end", last.text);
        assertEquals(0, last.x, 0.01);
        assertTrue(last.y < 100);
        assertTrue(text.font.size < 30);
    }
}
