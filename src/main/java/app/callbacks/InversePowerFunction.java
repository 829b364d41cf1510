/*
 * Applies the inverse of a power curve, raising the input to 1/exponent after clamping negative
 * inputs to zero.
 */
package app.callbacks;

public final class InversePowerFunction implements TransferFunction {
    /**
     * The exponent this curve undoes; PowerFunction with the same exponent is its inverse for
     * non-negative inputs.
     */
    public final double exponent;

    @Override
    public final double evaluate(double d) {
        double d2;
        // Negative inputs become 0 so Math.pow never sees a negative base with a fractional
        // exponent; with exponent 2, 0.25 maps to 0.5 and -1 maps to 0.
        if (d < 0.0d) {
            d2 = 0.0d;
        } else {
            d2 = d;
        }
        return Math.pow(d2, 1.0d / this.exponent);
    }

    public InversePowerFunction(double d) {
        this.exponent = d;
    }
}
