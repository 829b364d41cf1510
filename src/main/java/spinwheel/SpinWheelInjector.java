package spinwheel;

/**
 * Injects the spin-the-wheel activity (nothing is assigned into it).
 */
public interface SpinWheelInjector {
    void injectSpinWheelActivity();
}
