package app.animation;

/**
 * Start value, end value and progress handed to {@link BaseValueEvaluator#getValue}.
 */
public final class KeyframeValueHolder<T> {
    /**
     * Each evaluator reuses one instance, so every evaluate call overwrites these fields.
     */
    public T startValue;
    public T endValue;
    public float progress;
}
