/*
 * Raises the input, clamped at zero, to a fixed exponent; for example, with exponent 2, 0.5 maps
 * to 0.25.
 */
package app.callbacks;

public final class PowerFunction implements TransferFunction {
    /**
     * The exponent applied to every input; InversePowerFunction with the same value undoes it.
     */
    public final double exponent;

    public PowerFunction(double d) {
        this.exponent = d;
    }

    @Override
    public final double evaluate(double d) {
        double d2;
        // Negative inputs become 0, so the result is never computed from a negative base.
        if (d < 0.0d) {
            d2 = 0.0d;
        } else {
            d2 = d;
        }
        return Math.pow(d2, this.exponent);
    }
}
