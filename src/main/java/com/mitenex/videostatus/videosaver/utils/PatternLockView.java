/*
 * Turns touch events into an ordered list of dot indices and draws that list. onTouchEvent builds
 * the list, and onDraw renders it through dotX, dotY and radius. Those three work from the view's
 * current size, so no geometry is cached across layout changes. The owner must set password,
 * isSetting and listener before a drawing ends. With no listener, a finished drawing is simply
 * discarded.
 */
package com.mitenex.videostatus.videosaver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import patternlock.PatternViewListener;

/**
 * The 3x3 pattern lock of PatternLockActivity. Dots are numbered 0..8 row by row and a drawing
 * becomes the string of its dots, e.g. "0148". In setting mode a drawing of four dots or more is
 * handed to the listener to store (the lock screen reads 3 or fewer characters as no pattern);
 * otherwise it is compared with the stored password. The drawing is cleared when the finger lifts.
 */
public class PatternLockView extends View {
    /**
     * Compared with the length of the pattern string; every dot adds exactly one digit, so length
     * equals dot count.
     */
    public static final int MIN_DOTS = 4;
    public String password;
    public boolean isSetting;
    public PatternViewListener listener;
    /**
     * Selection order, with each index 0..8 at most once; this order is the pattern itself.
     */
    public ArrayList<Integer> selectedDots = new ArrayList<>();
    /**
     * Last finger position, the loose end of the line drawn from the last selected dot.
     */
    public float touchX, touchY;
    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        selectedPaint.setColor(0xFF1E88E5);
        selectedPaint.setStrokeWidth(12f);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIsSetting(boolean setting) {
        this.isSetting = setting;
    }

    public void setPatternViewListener(PatternViewListener listener) {
        this.listener = listener;
    }

    // Each dot sits in the middle of its third of the view.
    public float dotX(int dot) {
        // Column from the remainder. Worked: dot 5 on a 600-wide view gives 5 % 3 = 2, then 2 * 2
        // + 1 = 5, then 600 * 5 / 6f = 500.
        return getWidth() * (dot % 3 * 2 + 1) / 6f;
    }

    public float dotY(int dot) {
        // Row from integer division: dot 5 gives 5 / 3 = 1, so it sits at 3/6 of the height, in
        // the middle row.
        return getHeight() * (dot / 3 * 2 + 1) / 6f;
    }

    public float radius() {
        // A twelfth of the shorter side makes a circle's diameter at most half a cell's width or
        // height, so neighbouring dots never touch, even on a non-square view.
        return Math.min(getWidth(), getHeight()) / 12f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lines are drawn before the circles, so the circles cover the line ends.
        for (int i = 1; i < selectedDots.size(); i++) {
            canvas.drawLine(dotX(selectedDots.get(i - 1)), dotY(selectedDots.get(i - 1)), dotX(selectedDots.get(i)), dotY(selectedDots.get(i)), selectedPaint);
        }
        if (!selectedDots.isEmpty()) {
            int last = selectedDots.get(selectedDots.size() - 1);
            // After ACTION_UP or ACTION_CANCEL the list is empty, so this trailing line disappears
            // on the redraw.
            canvas.drawLine(dotX(last), dotY(last), touchX, touchY, selectedPaint);
        }
        for (int dot = 0; dot < 9; dot++) {
            canvas.drawCircle(dotX(dot), dotY(dot), radius(), selectedDots.contains(dot) ? selectedPaint : dotPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stored before the switch, so both the hit test and the next onDraw use this event's
        // point.
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selectedDots.clear();
                // falls through: the first touch may already be on a dot
            case MotionEvent.ACTION_MOVE:
                // A dot joins once, when the finger comes within one and a half radii of it.
                for (int dot = 0; dot < 9; dot++) {
                    // Only this event's point is tested. Worked: a radius of 50 makes the hit zone
                    // 75 px. Dots one third of a 600 px side apart (200 px) cannot both be hit at
                    // once, and a swipe that jumps past a dot between two events leaves that dot
                    // out.
                    if (!selectedDots.contains(dot) && Math.hypot(touchX - dotX(dot), touchY - dotY(dot)) < radius() * 1.5f) {
                        selectedDots.add(dot);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Indices are single digits, so the string reads back unambiguously, e.g. [2, 4,
                // 6, 8] gives "2468".
                StringBuilder pattern = new StringBuilder();
                for (int dot : selectedDots) {
                    pattern.append(dot);
                }
                // Cleared before the listener runs, so the next drawing starts empty whatever the
                // listener does.
                selectedDots.clear();
                // A touch that joined no dot gives an empty string and reports nothing at all.
                if (listener != null && pattern.length() > 0) {
                    if (isSetting) {
                        if (pattern.length() < MIN_DOTS) {
                            listener.onPatternTooShort();
                        } else {
                            listener.onPatternSet(pattern.toString());
                        }
                    } else if (pattern.toString().equals(password)) {
                        listener.onPatternMatched();
                    } else {
                        listener.onPatternWrong();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                selectedDots.clear();
                break;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what makes the view receive the MOVE and UP events
        // that follow.
        return true;
    }
}
