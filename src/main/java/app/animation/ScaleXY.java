/*
 * Two public scale factors that callers change in place; the no-argument constructor starts both
 * at 1, and toString prints them as, e.g., 2.0x0.5.
 */
package app.animation;

import androidx.annotation.NonNull;

/**
 * Mutable pair of x and y scale factors.
 */
public final class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY() {
        this.scaleX = 1f;
        this.scaleY = 1f;
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @NonNull
    @Override
    public final String toString() {
        return scaleX + "x" + scaleY;
    }
}
