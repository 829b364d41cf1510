/*
 * Holds one boolean experiment flag, on by default.
 */
package ads.binder;

public final class DynamiteFlags {
    public static final ExperimentFlag useDynamicModule = ExperimentFlag.ofBoolean("gads:sdk_use_dynamic_module", true);
}
