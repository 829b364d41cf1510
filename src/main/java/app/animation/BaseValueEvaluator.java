/*
 * Supplies an animated value: evaluate loads the holder and getValue picks the result, here always
 * the fixed value.
 */
package app.animation;

public class BaseValueEvaluator<T> {
    public T value;

    /**
     * Reused by every evaluate call on this instance, so its contents hold only until the next
     * call.
     */
    public final KeyframeValueHolder<T> keyframe = new KeyframeValueHolder<>();

    public BaseValueEvaluator() {
        this.value = null;
    }

    public BaseValueEvaluator(T value) {
        this.value = value;
    }

    public T getValue(KeyframeValueHolder<T> keyframe) {
        return this.value;
    }

    // Fills the shared holder and lets getValue pick the result.
    public final T evaluate(float startValue, float endValue, T startValueHolder, T endValueHolder, float startProgress, float progress, float endProgress) {
        keyframe.startValue = startValueHolder;
        keyframe.endValue = endValueHolder;
        keyframe.progress = progress;

        return getValue(keyframe);
    }
}
