package com.mitenex.videostatus.videosaver.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomSquareImageView extends ImageView {

    public CustomSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is taken from the measured width, not the raw spec with its mode bits, so the
        // view stays square to its width whatever height the parent offers.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());//Snap to width
    }
}
