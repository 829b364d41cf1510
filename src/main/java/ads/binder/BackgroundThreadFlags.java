/*
 * Boolean experiment flags choosing whether ad load, destroy, pause and resume calls run on a
 * background thread. The load flags for ad loader, banner and interstitial default to true; banner
 * destroy, pause and resume default to false.
 */
package ads.binder;

public final class BackgroundThreadFlags {
    public static final ExperimentFlag adLoaderLoadBgThread = ExperimentFlag.ofBoolean("gads:adloader_load_bg_thread", true);
    public static final ExperimentFlag bannerDestroyBgThread = ExperimentFlag.ofBoolean("gads:banner_destroy_bg_thread", false);
    public static final ExperimentFlag bannerLoadBgThread = ExperimentFlag.ofBoolean("gads:banner_load_bg_thread", true);
    public static final ExperimentFlag bannerPauseBgThread = ExperimentFlag.ofBoolean("gads:banner_pause_bg_thread", false);
    public static final ExperimentFlag bannerResumeBgThread = ExperimentFlag.ofBoolean("gads:banner_resume_bg_thread", false);
    public static final ExperimentFlag interstitialLoadOnBgThread = ExperimentFlag.ofBoolean("gads:interstitial_load_on_bg_thread", true);
}
