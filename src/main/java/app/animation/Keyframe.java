/*
 * Describes one keyframe: start and end values and frames plus interpolators, and turns its frame
 * span into a 0 to 1 progress range of the whole composition. getStartProgress and getEndProgress
 * compute that range lazily and cache it in startProgress and endProgress, with getEndProgress
 * building on getStartProgress. A keyframe with no composition reports the full range 0 to 1, and
 * one with no interpolators counts as constant.
 */
package app.animation;

import app.composition.Composition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

/**
 * Holds the start and end values, the start and end frames and the interpolators of one
 * keyframe of an animation.
 */
public class Keyframe<T> {
    public final T startValue;
    public T endValue;

    public final float startFrame;
    /**
     * Null means the keyframe runs to the end of the composition, and getEndProgress then returns
     * 1.
     */
    public Float endFrame;

    // The interpolators used between this keyframe and the next.
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    // Float.MIN_VALUE marks a progress that has not been computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startPath = null;
    public PointF endPath = null;

    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;

    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    public final Composition composition;

    /**
     * Uses one interpolator for both axes; the per-axis interpolators stay null.
     */
    public Keyframe(Composition composition, T startValue, T endValue,
             Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(Composition composition, T startValue, T endValue,
             Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis form with no end frame, so its end progress comes out as 1.
     */
    public Keyframe(Composition composition, T startValue, T endValue,
             Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * A keyframe that holds a single value from {@link Float#MIN_VALUE} to {@link Float#MAX_VALUE}.
     *
     * @param value The single value held by this keyframe.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        // Without a composition there is no frame range to divide by, so the full-range end is
        // returned and nothing is cached.
        if (composition == null) {
            return 1f;
        }
        // Only the first call computes; later calls return the cached value.
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Example: composition frames 0 to 60, startFrame 15, endFrame 45 gives start 0.25
                // plus 30 / 60 = 0.5, so end progress 0.75.
                float frameDiff = endFrame - startFrame;
                float frameRange = composition.endFrame - composition.startFrame;
                float progressWithScene = frameDiff / frameRange;
                endProgress = startProgress + progressWithScene;
            }
        }
        return endProgress;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Position of startFrame within the composition, e.g. frame 15 of 0 to 60 gives 0.25;
            // equal composition start and end frames make this float division give infinity or NaN
            // instead of throwing.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    /**
     * @return true when this keyframe has no interpolator at all.
     */
    public final boolean isConstant() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    @NonNull
    public final String toString() {
        return "Keyframe{" + "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
