package com.selrodor.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
public class AutoFitTextureView extends TextureView {

    public int mRatioWidth = 0;
    public int mRatioHeight = 0;

    public AutoFitTextureView(Context pContext) {
        this(pContext, null);
    }

    public AutoFitTextureView(Context pContext, AttributeSet pAttrs) {
        this(pContext, pAttrs, 0);
    }

    public AutoFitTextureView(Context pContext, AttributeSet pAttrs, int pDefStyle) {
        super(pContext, pAttrs, pDefStyle);
    }

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that is,
     * calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param pWidth  Relative horizontal size
     * @param pHeight Relative vertical size
     */
    public void setAspectRatio(int pWidth, int pHeight) {
        // Zero is allowed. A zero in either value turns the ratio off.
        if (pWidth < 0 || pHeight < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = pWidth;
        mRatioHeight = pHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
        super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
        int width = View.MeasureSpec.getSize(pWidthMeasureSpec);
        int height = View.MeasureSpec.getSize(pHeightMeasureSpec);
        // With no ratio set, the view takes the spec sizes as they are.
        if (mRatioWidth == 0 || mRatioHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            // Fits the largest box of this ratio inside the spec, with integer division
            // truncating. A 1080x1920 spec with a 3:4 ratio gives 1920*3/4 = 1440, which is more
            // than 1080, so the result is 1080x1440.
            if (width < height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }
}
