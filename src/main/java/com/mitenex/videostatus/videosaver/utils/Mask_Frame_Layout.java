/*
 * A FrameLayout that draws its children and then composites a mask bitmap over them, using a
 * Porter-Duff mode that defaults to SRC_OUT. The mask is rendered from patternDrawable at the
 * view's measured size and can be tinted by color. It is rebuilt by setPatternForBorder,
 * setmDrawableMask, rebuildMask and onSizeChanged. Before the first measure, createMaskBitmap
 * yields null and nothing is masked; onSizeChanged fills the mask in once the size is known.
 */
package com.mitenex.videostatus.videosaver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class Mask_Frame_Layout extends FrameLayout {
    public Drawable patternDrawable = null;
    public Bitmap maskBitmap = null;
    public Paint maskPaint = null;
    public PorterDuffXfermode maskXfermode = null;
    public int color = 0;
    public String maskName = "xyz";

    public Mask_Frame_Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The software layer renders the view into its own offscreen bitmap, so the xfermode
        // blends with the children's pixels rather than with the whole window.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint.setXfermode(maskXfermode);
        maskPaint = paint;
    }

    public void rebuildMask() {
        System.gc();
        maskBitmap = createMaskBitmap(patternDrawable);
        invalidate();
    }

    public final Bitmap createMaskBitmap(Drawable maskDrawable) {
        Bitmap destBitmap = null;
        // This returns null when there is no drawable or when either measured dimension is 0, for
        // example before the first layout pass.
        if (maskDrawable != null && getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            destBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(destBitmap);
            maskDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            // A color of 0 means no tint. Otherwise SRC_IN keeps the drawable's alpha shape and
            // fills it with color.
            if (this.color != 0) {
                maskDrawable.setColorFilter(this.color, PorterDuff.Mode.SRC_IN);
            } else {
                maskDrawable.clearColorFilter();
            }
            maskDrawable.draw(canvas);
            // The filter is cleared after drawing so the drawable is not left tinted for other
            // users of the same instance.
            maskDrawable.clearColorFilter();
        }
        return destBitmap;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        System.gc();
        if (maskBitmap != null && maskPaint != null) {
            // The mode is set again on every draw because setMode may have replaced maskXfermode.
            // With SRC_OUT, mask pixels survive only where the children left the layer
            // transparent.
            maskPaint.setXfermode(maskXfermode);
            canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            maskPaint.setXfermode(null);
        }
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public String getMaskName() {
        return maskName;
    }

    public int getmColor() {
        return color;
    }

    public Drawable getmDrawableMask() {
        return patternDrawable;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        super.invalidateDrawable(drawable);
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old mask is kept unless a new bitmap could actually be built.
        if (w > 0 && h > 0 && (patternDrawable != null)) {
            Bitmap temp = createMaskBitmap(patternDrawable);
            if (temp != null) {
                System.gc();
                maskBitmap = temp;
            }
        }
    }

    public void setMaskName(String maskName) {
        this.maskName = maskName;
    }

    public void setMode(PorterDuffXfermode porterDuffXfermode) {
        this.maskXfermode = null;
        this.maskXfermode = porterDuffXfermode;
    }

    public void setPatternForBorder(Drawable drawable) {
        this.patternDrawable = drawable;
        System.gc();
        // Resetting color makes every border pattern start untinted, even if setmColor was called
        // earlier.
        this.color = 0;
        maskBitmap = createMaskBitmap(drawable);
        invalidate();
    }

    /**
     * This only stores the value. The mask picks up the new tint the next time it is built, for
     * example through rebuildMask.
     */
    public void setmColor(int color) {
        this.color = color;
    }

    public void setmDrawableMask(Drawable drawable) {
        this.patternDrawable = drawable;
        System.gc();
        // Unlike setPatternForBorder, this keeps the current color and does not call invalidate,
        // so the change appears on the next draw.
        this.maskBitmap = createMaskBitmap(drawable);
    }
}
