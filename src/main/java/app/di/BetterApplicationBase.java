/*
 * Application base class that owns the Hilt application component and injects the app once at
 * startup. componentManager holds a supplier that, when the component is first requested, creates
 * 24 module objects and passes them to the AppComponentImpl constructor; generatedComponent()
 * returns whatever that manager holds. onCreate() casts the component to AppComponent and injects
 * this object as BeBetterApp before running the platform's onCreate, guarded by the injected flag
 * so injection happens at most once per instance.
 */
package app.di;

import android.app.Application;

import apiclient.RetrofitBuilder;

import com.drabetia.BeBetterApp;

import holders.ModuleHolder;

public abstract class BetterApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Set before the injection call, so a second onCreate on the same instance skips injection.
     */
    public boolean injected = false;

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
            new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public final Object get() {
                    // Wraps the outer application instance (BetterApplicationBase.this, not the
                    // anonymous supplier) so the component can supply the application context.
                    dagger.hilt.android.internal.modules.ApplicationContextModule applicationComponentManager = new dagger.hilt.android.internal.modules.ApplicationContextModule(BetterApplicationBase.this);
                    // Each module is a separate new object, even where the class repeats.
                    appconfig.AppModule aPPModule = new appconfig.AppModule();
                    apimodules.ApiModule reminderModule = new apimodules.ApiModule();
                    apimodules.ApiModule pillowModule = new apimodules.ApiModule();
                    ModuleHolder authModule = new ModuleHolder();
                    ModuleHolder chartApiModule = new ModuleHolder();
                    models.ModelModule modelModule = new models.ModelModule();
                    ModuleHolder setLeaderBoardApiModule = new ModuleHolder();
                    fcm.FcmModule fCMModule = new fcm.FcmModule();
                    config.ConfigurationModule configurationApiModule = new config.ConfigurationModule();
                    network.NetworkModule networkModule = new network.NetworkModule();
                    config.ConfigurationModule qJApiModule = new config.ConfigurationModule();
                    ModuleHolder firebaseApiModule = new ModuleHolder();
                    apimodules.ApiModule cacheModule = new apimodules.ApiModule();
                    models.ModelModule modelModule1 = new models.ModelModule();
                    models.ModelModule renColorFactoryModule = new models.ModelModule();
                    apimodules.ApiModule analyticsModule = new apimodules.ApiModule();
                    app.melrafen.NoOpModifierFactory noOpModifierFactory = new app.melrafen.NoOpModifierFactory();
                    ModuleHolder paymentClientModule = new ModuleHolder();
                    apimodules.ApiModule paymentApiModule = new apimodules.ApiModule();
                    RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
                    app.session.ContextModule contextModule = new app.session.ContextModule();
                    models.ModelModule virtualPrefetchModule = new models.ModelModule();
                    apimodules.ApiModule bottomBarApiModule = new apimodules.ApiModule();

                    // The constructor takes 24 modules, several of the same class (six ApiModule,
                    // five ModuleHolder, four ModelModule, two ConfigurationModule), so swapping
                    // two of the same type still compiles; keep this order matching the
                    // constructor's parameters.
                    return new AppComponentImpl(aPPModule, applicationComponentManager, reminderModule, pillowModule, authModule, chartApiModule, modelModule, setLeaderBoardApiModule, fCMModule, configurationApiModule, networkModule, qJApiModule, firebaseApiModule, cacheModule, modelModule1, renColorFactoryModule, analyticsModule, noOpModifierFactory, paymentClientModule, paymentApiModule, retrofitBuilder, contextModule, virtualPrefetchModule, bottomBarApiModule);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The casts below throw ClassCastException if this instance is not a BeBetterApp or if the
        // generated component does not implement AppComponent.
        if (!injected) {
            injected = true;
            ((AppComponent) generatedComponent()).injectBeBetterApp((BeBetterApp) this);
        }
        // The platform onCreate runs only after injection has finished.
        super.onCreate();
    }
}
