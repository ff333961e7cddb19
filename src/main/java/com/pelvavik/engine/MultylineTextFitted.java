package com.pelvavik.engine;

import java.util.Arrays;

/**
 * Text wrapped to the box, "\n" starting a new paragraph, in the largest font not above fontSize
 * at which all its lines fit the box's height.
 */
public class MultylineTextFitted extends Label {
    static final float LINE_HEIGHT = 1.2f;

    public MultylineTextFitted(String text) {
        super(text);
    }

    /**
     * JUSTIFY spreads the words of every line but a paragraph's last to the full width.
     */
    public void setTextAlign(TextAlignment align) {
        this.align = align;
        invalidate();
    }

    @Override
    public void Draw(Canvas canvas, boolean isRedrawingAll) {
        float width = getComputedWidth(isRedrawingAll);
        float height = getComputedHeight(isRedrawingAll);
        float size = fontSize + 1;
        do {
            size--;
            font.setSize(size);
        } while (lines(canvas, width, size * LINE_HEIGHT, false) * size * LINE_HEIGHT > height && size > 1);
        lines(canvas, width, size * LINE_HEIGHT, true);
    }

    /**
     * Wraps the text to the width and counts its lines, drawing them if draw is set.
     */
    int lines(Canvas canvas, float width, float lineHeight, boolean draw) {
        int count = 0;
        for (String paragraph : text.split("\n")) {
            // Spaces before the first word stay with it, as an indent.
            String[] words = paragraph.split("(?<=\\S) +(?=\\S)");
            for (int first = 0, end; first < words.length; first = end, count++) {
                end = first + 1;
                while (end < words.length && canvas.measureText(join(words, first, end + 1), font) <= width) {
                    end++;
                }
                if (draw) {
                    drawLine(canvas, Arrays.copyOfRange(words, first, end), width, (count + 0.5f) * lineHeight, end == words.length);
                }
            }
        }
        return count;
    }

    void drawLine(Canvas canvas, String[] words, float width, float y, boolean isLast) {
        if (align != TextAlignment.JUSTIFY || isLast || words.length == 1) {
            TextAlignment lineAlign = align == TextAlignment.JUSTIFY ? TextAlignment.LEFT : align;
            canvas.drawText(join(words, 0, words.length), anchorX(width), y, font, lineAlign, TextVerticalAlignment.CENTER);
            return;
        }
        float gap = width;
        for (String word : words) {
            gap -= canvas.measureText(word, font);
        }
        gap /= words.length - 1;
        float x = 0;
        for (String word : words) {
            canvas.drawText(word, x, y, font, TextAlignment.LEFT, TextVerticalAlignment.CENTER);
            x += canvas.measureText(word, font) + gap;
        }
    }

    static String join(String[] words, int first, int end) {
        return String.join(" ", Arrays.copyOfRange(words, first, end));
    }
}
