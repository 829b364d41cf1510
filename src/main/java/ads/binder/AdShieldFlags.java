/*
 * Holds one boolean experiment flag, off by default.
 */
package ads.binder;

public final class AdShieldFlags {
    public static final ExperimentFlag adshieldInstrumentationEnabled = ExperimentFlag.ofBoolean("gads:adshield:enable_adshield_instrumentation", false);
}
