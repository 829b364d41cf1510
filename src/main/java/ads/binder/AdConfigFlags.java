/*
 * Declares experiment flags for crash reporting, public beta traffic and a dynamic-module load
 * sample rate, each created once at class initialization from a key and a default.
 */
package ads.binder;

public final class AdConfigFlags {
    /**
     * Unlike the other flags here, this one uses the constructor directly with a long value and an
     * extra int argument.
     */
    public static final ExperimentFlag dynamiteLoadFailSampleRate = new ExperimentFlag("gads:dynamite_load:fail:sample_rate", 10000L, 2);
    public static final ExperimentFlag publicBetaTrafficMultiplier = ExperimentFlag.ofString("gads:public_beta:traffic_multiplier", "1.0");
    public static final ExperimentFlag sdkCrashReportClassPrefix = ExperimentFlag.ofString("gads:sdk_crash_report_class_prefix", "com.google.");
    public static final ExperimentFlag sdkCrashReportEnabled = ExperimentFlag.ofBoolean("gads:sdk_crash_report_enabled", false);
    public static final ExperimentFlag sdkCrashReportFullStacktrace = ExperimentFlag.ofBoolean("gads:sdk_crash_report_full_stacktrace", false);
}
