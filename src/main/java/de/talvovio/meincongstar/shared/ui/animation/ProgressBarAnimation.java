/*
 * Animation that drives a ProgressBar's progress from one value to another over its duration.
 */
package de.talvovio.meincongstar.shared.ui.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public class ProgressBarAnimation extends Animation {

    private ProgressBar progressBar;
    private float from;
    private float to;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, @NonNull Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        // Linear interpolation, truncated toward zero: from 10 to 50 at time 0.5 gives 30, and a
        // value of 10.9 would set 10.
        float value = from + (to - from) * interpolatedTime;
        progressBar.setProgress((int) value);
    }
}
