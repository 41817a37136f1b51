// Stand-in for the mlsdev AnimatedRecyclerView view library (not on a reachable registry): a
// RecyclerView; its item animation is the layout animation the callers schedule.
package com.mlsdev.animatedrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AnimatedRecyclerView extends RecyclerView {
    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
