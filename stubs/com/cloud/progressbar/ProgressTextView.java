// Part of the stand-in for the circle progress bar library, which no registry serves: the progress
// (out of 100) and the text that CircleProgressBar and ProgressButton draw.
package com.cloud.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

abstract class ProgressTextView extends View {
    int progress;
    String text = "";

    ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /** The progress as a share of the whole, 0 to 1. */
    float share() {
        return Math.max(0, Math.min(100, progress)) / 100f;
    }
}
