/*
 * A ViewPager whose swiping can be switched off at runtime. When pagingEnabled is false, both
 * touch handlers return false, so the pager neither intercepts touches meant for its children nor
 * consumes them itself. Page changes made in code still go through ViewPager, because only touch
 * handling is overridden.
 */
package com.mitenex.videostatus.videosaver.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Returning false leaves the gesture with the child views instead of starting a swipe.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
