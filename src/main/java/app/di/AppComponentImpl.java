/*
 * Builds the application-wide object graph: the constructor keeps every module, then initialize()
 * gives each binding a SwitchingProvider with a numeric id, and get() on one runs the switch case
 * for its id, constructing the object and fetching its inputs through the other providers and the
 * private helpers. Dependencies are resolved only when get() is called, so initialize() builds no
 * objects. Several fields are given the same provider object, so both names share its instances.
 * The component also injects the application and assembles the WorkManager worker factory from a
 * map keyed by worker class name.
 */
package app.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import apiclient.RetrofitBuilder;

import com.drabetia.BeBetterApp;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import dispatchers.CoroutinesDispatcherProvider;

import holders.ModuleHolder;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The singleton component. The field names are the ones the other components, the view-model
 * factory and the worker factories read; the type of each is what its readers receive. Singletons
 * are wrapped in DoubleCheck; every other get() builds a new object.
 */
public final class AppComponentImpl extends ViewModelComponentBase {
    /**
     * Assigned by a field initializer, which runs before the constructor body, so initialize()
     * already passes a non-null component to every SwitchingProvider.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * Supplies the dispatcher provider (case 6), Gson (case 7) and WorkManager (case 64).
     */
    public final appconfig.AppModule appModule;

    /**
     * Read by context() and application(), which every case needing an Android Context or
     * Application goes through.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * service() asks this module for every Retrofit API interface the use cases receive.
     */
    public final apimodules.ApiModule reminderModule;

    public final apimodules.ApiModule pillowModule;

    public final ModuleHolder authModule;

    public final ModuleHolder chartApiModule;

    public final models.ModelModule modelModule;

    public final ModuleHolder setLeaderBoardApiModule;

    /**
     * Used only by case 49, which builds the token store from shared preferences.
     */
    public final fcm.FcmModule fcmModule;

    /**
     * Turns the cached remote-config dependencies into the config sources of case 46.
     */
    public final config.ConfigurationModule configurationApiModule;

    /**
     * Builds the API client with its logging and Chucker interceptors (case 8) and the session
     * interceptor.
     */
    public final network.NetworkModule networkModule;

    public final config.ConfigurationModule qJApiModule;

    /**
     * Provides the FirebaseRemoteConfig behind case 18.
     */
    public final ModuleHolder firebaseApiModule;

    public final apimodules.ApiModule cacheModule;

    public final models.ModelModule modelModule1;

    public final models.ModelModule renColorFactoryModule;

    public final apimodules.ApiModule analyticsModule;

    public final app.melrafen.NoOpModifierFactory noOpModifierFactory;

    public final ModuleHolder paymentClientModule;

    public final apimodules.ApiModule paymentApiModule;

    /**
     * Supplies both the Gson converter factory for the client and the Retrofit that service()
     * draws APIs from.
     */
    public final RetrofitBuilder retrofitBuilder;

    /**
     * Provides the plain and encrypted shared preferences (case 0 and sharedPreferences()) and the
     * NotificationManager (case 31).
     */
    public final app.session.ContextModule contextModule;

    public final models.ModelModule virtualPrefetchModule;

    public final apimodules.ApiModule bottomBarApiModule;

    // Singletons that no other component reads directly.
    public Provider<app.session.PreferenceHandler> preferenceHandlerProvider;

    /**
     * The one holder built by case 1 is handed to both the reader of case 55 and the writer of
     * case 56, so both wrap the same AppConfigDataHolder.
     */
    public Provider<app.config3.AppConfigDataHolder> appConfigDataHolderProvider;

    /**
     * The cached storage given to every setter from lastCacheWalletsSetter() and to the getter of
     * case 32, so all of them work on one LastCacheStorage.
     */
    public Provider<wallet.cache.LastCacheStorage> lastCacheStorageProvider;

    /**
     * PreferenceUserData over the cached preference handler; cases 4, 9, 12, 40 and 44 all read
     * this single instance.
     */
    public Provider<app.user.UserData> cacheStore;

    /**
     * Same provider object as cacheStore, so it yields the same cached PreferenceUserData.
     */
    public Provider<app.user.UserData> cacheStoreProvider;

    // UserSessionManager; its readers take SessionProvider or the SessionManager that extends it.
    public Provider<app.user.SessionManager> tokenProvider;

    /**
     * A cached MessageManagerImpl shared by the session interceptor and the core config of case
     * 13.
     */
    public Provider<app.poll.listener.ActionListener> eventBus;

    /**
     * The cached dispatcher provider from appModule, handed to most of the use cases built below,
     * so they share one instance.
     */
    public Provider<CoroutinesDispatcherProvider> remoteConfigCacheProvider;

    public Provider<Gson> gson;

    /**
     * Alias of gson; case 8 feeds the cached Gson into the converter factory.
     */
    public Provider<Gson> gsonProvider;

    /**
     * Built once by case 8; retrofit() and cases 25, 27, 37 and 57 and 59 reuse this client.
     */
    public Provider<app.network.ApiClientProvider> networkClient;

    /**
     * The EventTracker is an analytics3.AnalyticsTracker from case 9, cached, so the application
     * and every other reader get one tracker.
     */
    public Provider<app.analytics2.EventTracker> walletRepository;

    public Provider<app.analytics2.EventTracker> walletRepositoryProvider;

    /**
     * Not cached: each get() makes a new AnalyticsRepositoryImpl with a service obtained afresh
     * through service().
     */
    public Provider<app.analytics3.AnalyticsRepository> analyticsRepositoryProvider;

    /**
     * The single DeeplinkDataHolder; the DeeplinkHandler of case 12 gets this same holder, so a
     * link stored through one is the link read through the other.
     */
    public Provider<app.deeplink.BonusProvider> bonusProvider;

    /**
     * ExternalLauncher implemented by DeeplinkHandler, cached, built from the deep link holder,
     * the Context and the user data.
     */
    public Provider<app.intent5.ExternalLauncher> bonusRepository;

    public Provider<app.intent5.ExternalLauncher> bonusRepositoryProvider;

    /**
     * Cached CoreConfigImpl from case 13; the application receives it as coreConfig.
     */
    public Provider<bootstrap.ConfigSource> chatRepository;

    /**
     * Uncached PollingUseCaseImpl; each instance gets its own wallets setter, though every setter
     * writes to the one storage.
     */
    public Provider<app.poll.PollingUseCase> commentsRepository;

    // Nothing in the source implements SearchDataSource.
    public Provider<coupon.domain.CouponRepository> conversionRepository;

    /**
     * A new CustomerIdMigrationImpl per get(), built over the cached preference handler.
     */
    public Provider<app.session.CustomerIdMigration> deviceIdRepository;

    // AdvertisingIdFetcher (the Shield device id): the stand-in in stubs/shield.
    public Provider<app.splash.AdvertisingIdFetcher> deviceInfoProvider;

    /**
     * Cached DefaultConfigDependencies around FirebaseRemoteConfig; case 46 reads it.
     */
    public Provider<remoteconfig.ConfigDependencies> firebaseSettings;

    public Provider<remoteconfig.ConfigDependencies> firebaseSettingsProvider;

    // CategoryViewModel's type; no declaration and no implementation in the source.
    public Provider<app.category.CategoryUseCase> historyRecorder;

    // CategoryIntentFactory. HomeComposableViewModel takes app.gateway.CategoryGateway and
    // EventsDetailsActivity routing.Navigator, neither of which exists.
    public Provider<navigation.IntentFactory> historyRepository;

    /**
     * Alias of historyRepository; since that provider is not cached, each get() still returns a
     * new CategoryIntentFactory.
     */
    public Provider<navigation.IntentFactory> historyRepositoryProvider;

    /**
     * KycDetailsUseCaseImpl from case 21, new on each get().
     */
    public Provider<app.payments.WithdrawDataSource> kycRepository;

    // HomeIntentFactory. Category/TournamentViewModel take app.navigation2.IntentFactory and
    // HomeActivityBetter/HomeComposableViewModel the missing app.homeevents.HomeEventsGateway.
    public Provider<app.intent2.IntentFactory> languageManager;

    /**
     * Alias of languageManager: a new HomeIntentFactory on each get().
     */
    public Provider<app.intent2.IntentFactory> languageManagerProvider;

    /**
     * LeagueListRepository from case 23, over the Tube11 API service.
     */
    public Provider<app.tube11.history.LeagueListSource> leaderboardRepository;

    /**
     * ZalleDexRepositoryImpl from case 24, uncached, so every reader gets its own repository over
     * its own ZalleDexApi service.
     */
    public Provider<app.zalledex.ZalleDexRepository> loyaltyRepository;

    // The users' type; no declaration and no implementation in the source.
    public Provider<yf.NotificationsUseCase> mediaRepository;

    /**
     * Alias of mediaRepository; case 25 builds a new NotificationsUseCaseImpl each time.
     */
    public Provider<yf.NotificationsUseCase> mediaRepositoryProvider;

    /**
     * Tube11IntentFactory from case 26.
     */
    public Provider<app.navigation.IntentProvider> messagingRepositoryProvider;

    /**
     * ContestDataSourceImpl from case 27, over the cached API client and the Tube11 API service.
     */
    public Provider<contest.ContestDataSource> missionRepository;

    /**
     * MissionsRepositoryImpl from case 28.
     */
    public Provider<missions.MissionsRepository> missionsRepository;

    // Read only by the home tab fragment (app.home3.HomeTabFragment).
    public Provider<analytics.AnalyticsTracker> newsCacheProvider;

    /**
     * NewsUseCaseImpl from case 30.
     */
    public Provider<news.NewsUseCase> newsFeed;

    /**
     * The NotificationManager from contextModule (case 31), requested again on each get().
     */
    public Provider<NotificationManager> notificationManagerProvider;

    /**
     * LastCacheWalletsGetter over the cached storage, the same LastCacheStorage the setters are
     * given.
     */
    public Provider<lastcache.CacheValueGetter> notificationsSync;

    /**
     * LoginUseCaseImpl from case 33, over the OTP and profile APIs.
     */
    public Provider<app.onboarding.login.LoginUseCase> onboardingRepository;

    // Nothing in the source implements EventsUseCase.
    public Provider<app.eventdata.EventsUseCase> orderPaymentFlow;

    // EventsDetailsIntentFactory. CategoryViewModel takes the missing app.navigation.IntentFactory
    // and LiveEventsContainerFragment the missing analytics.AnalyticsHelper.
    public Provider<app.intent.BundleIntentFactory> ordersRepository;

    /**
     * Alias of ordersRepository: a new EventsDetailsIntentFactory per get().
     */
    public Provider<app.intent.BundleIntentFactory> ordersRepositoryProvider;

    /**
     * ElmeRoUsecaseImpl from case 36.
     */
    public Provider<app.tube11.elmero.ElmeRoUsecase> paymentConfig;

    /**
     * PaymentDetailsUsecaseImpl from case 37, over the payments API and the cached client.
     */
    public Provider<paymentdetails.PaymentDetailsUsecase> paymentFlow;

    // MelraFenIntentFactory. HomeComposableViewModel takes the missing app.melrafen.MelraFenGateway.
    public Provider<app.navigation3.ActivityIntentFactory> placesLoader;

    /**
     * Alias of placesLoader: a new MelraFenIntentFactory per get().
     */
    public Provider<app.navigation3.ActivityIntentFactory> placesLoaderProvider;

    /**
     * The TeamRepository is PollingPlaceUseCaseImpl from case 39, with its own wallets setter over
     * the shared storage.
     */
    public Provider<repository.TeamRepository> placesRepository;

    /**
     * LocationHandlerImpl from case 40, over the cached user data and preference handler.
     */
    public Provider<app.user.LocationHandler> profileCache;

    // ProfileIntentFactory. DrawerViewModel takes the missing intent.IntentProvider and
    // LiveEventsContainerFragment the missing session.SessionStore.
    public Provider<app.intent4.IntentProvider> profileRepository;

    /**
     * Alias of profileRepository: a new ProfileIntentFactory per get().
     */
    public Provider<app.intent4.IntentProvider> profileRepositoryProvider;

    /**
     * ProfileUseCaseImpl from case 42.
     */
    public Provider<profile.ProfileUseCase> profileSync;

    /**
     * AdIdProviderImpl from case 43, built with no inputs.
     */
    public Provider<app.identity.AdIdProvider> recentsStore;

    // The users' type; no declaration and no implementation in the source.
    public Provider<dg.ReadNotificationHandler> referralRepository;

    /**
     * Alias of referralRepository; case 44 builds a new ReadNotificationHandler over the cached
     * user data.
     */
    public Provider<dg.ReadNotificationHandler> referralRepositoryProvider;

    /**
     * SearchUseCaseImpl from case 45.
     */
    public Provider<search.impl.SearchUseCase> referralsRepository;

    /**
     * SourceProviderRegistry from case 46, whose sources come from the cached remote-config
     * dependencies.
     */
    public Provider<config.ConfigResolver> remoteConfigRepository;

    /**
     * RegistrationUseCaseImpl from case 47.
     */
    public Provider<app.onboarding.registration.RegistrationRepository> rewardsRepository;

    // The user's type; no declaration and no implementation in the source.
    public Provider<share.LinkSharer> rewardStore;

    public Provider<app.session.TokenStore> sessionStore;

    /**
     * Alias of sessionStore: the cached token store of case 49.
     */
    public Provider<app.session.TokenStore> sessionStoreProvider;

    /**
     * GmsAdvertisingIdProvider from case 50.
     */
    public Provider<app.splash.AdvertisingIdProvider> splashConfigProvider;

    /**
     * SplashUseCaseImpl from case 51.
     */
    public Provider<app.splash.SplashUseCase> splashRepository;

    /**
     * SplashIntentProvider from case 52, over the application Context.
     */
    public Provider<app.poll.intent.IntentProvider> splashStoreProvider;

    /**
     * SellTradeUseCaseImpl from case 53.
     */
    public Provider<app.composables.SellTradeUseCase> surveysRepository;

    public Provider<app.intent3.IntentFactory> tickerClient;

    /**
     * Alias of tickerClient: a new LoginIntentFactory per get(); case 62 takes one too.
     */
    public Provider<app.intent3.IntentFactory> tickerClientProvider;

    /**
     * AppConfigReader from case 55, over the shared config holder.
     */
    public Provider<keyvalue.KeyValueReader> ticketRepository;

    /**
     * AppConfigWriter from case 56, over that same holder.
     */
    public Provider<keyvalue.KeyValueWriter> ticketsCache;

    /**
     * TournamentRepositoryImpl from case 57.
     */
    public Provider<repository.TournamentRepository> tournamentRepository;

    /**
     * ZalroNexUseCaseImpl from case 58.
     */
    public Provider<app.zalronex.ZalroNexUseCase> tubeRepository;

    /**
     * HomeUseCaseImpl from case 59, over HomeApiService, SellOrderApi, HomeApi and the cached
     * client.
     */
    public Provider<app.home2.HomeDataService> uaInteractor;

    // Nothing in the source implements SessionSource.
    public Provider<app.home2.SessionSource> uaRepository;

    // MiscUseCaseImpl. LiveEventsContainer/Tube11HomeViewModel take the missing usecase.MiscUseCase.
    public Provider<app.home2.MiscUseCase> uaTokenStore;

    /**
     * LogoutSessionHandler from case 62, over the cached session manager and a new
     * LoginIntentFactory.
     */
    public Provider<com.drabetia.lorrovio.SessionHandler> userPreferences;

    /**
     * ProfileUpdateRepository from case 63.
     */
    public Provider<app.editprofile.ui.ProfileUpdateUseCase> vaultRepository;

    /**
     * Not cached: each get() calls appModule.provideWorkManager again.
     */
    public Provider<WorkManager> workManager;

    // PaymentIntentFactory. CategoryViewModel takes the missing app.navigation3.IntentFactory,
    // HomeActivityBetterViewModel app.intent4.IntentProvider, EventsDetailsActivity the missing
    // payments.PaymentFinder and LiveEventsContainerFragment the missing config.RemoteConfig.
    public Provider<app.navigation2.IntentFactory> adManager;

    /**
     * Alias of adManager: a new PaymentIntentFactory per get().
     */
    public Provider<app.navigation2.IntentFactory> adManagerProvider;

    // The users' types; no declaration and no implementation in the source.
    public Provider<app.intent6.IntentFactory> bettingRepository;

    /**
     * A separate provider (id 67) from bettingRepository (id 66): this one builds a
     * NetworkMonitor, that one a SearchIntentFactory.
     */
    public Provider<network.NetworkMonitor> bettingRepositoryProvider;

    /**
     * The three worker-factory providers feed the map HiltWorkerFactory searches; each get() makes
     * a new factory.
     */
    public Provider<AnalyticsSyncWorkerFactory> analyticsSyncWorkerFactoryProvider;

    public Provider<DeviceIdWorkerFactory> deviceIdWorkerFactoryProvider;

    public Provider<ReadNotificationSyncWorkerFactory> readNotificationSyncWorkerFactoryProvider;

    /**
     * Takes the modules in the order BetterApplicationBase passes them.
     */
    public AppComponentImpl(final appconfig.AppModule appModule, final ApplicationContextModule applicationContextModule,
                            final apimodules.ApiModule reminderModule, final apimodules.ApiModule pillowModule,
                            final ModuleHolder authModule, final ModuleHolder chartApiModule, final models.ModelModule modelModule,
                            final ModuleHolder setLeaderBoardApiModule, final fcm.FcmModule fcmModule,
                            final config.ConfigurationModule configurationApiModule, final network.NetworkModule networkModule,
                            final config.ConfigurationModule qJApiModule, final ModuleHolder firebaseApiModule,
                            final apimodules.ApiModule cacheModule, final models.ModelModule modelModule1,
                            final models.ModelModule renColorFactoryModule, final apimodules.ApiModule analyticsModule,
                            final app.melrafen.NoOpModifierFactory noOpModifierFactory, final ModuleHolder paymentClientModule,
                            final apimodules.ApiModule paymentApiModule, final RetrofitBuilder retrofitBuilder,
                            final app.session.ContextModule contextModule, final models.ModelModule virtualPrefetchModule,
                            final apimodules.ApiModule bottomBarApiModule) {
        // Every module is kept in a field because the switch cases read them later, when get() is
        // called.
        this.appModule = appModule;
        this.applicationContextModule = applicationContextModule;
        this.reminderModule = reminderModule;
        this.pillowModule = pillowModule;
        this.authModule = authModule;
        this.chartApiModule = chartApiModule;
        this.modelModule = modelModule;
        this.setLeaderBoardApiModule = setLeaderBoardApiModule;
        this.fcmModule = fcmModule;
        this.configurationApiModule = configurationApiModule;
        this.networkModule = networkModule;
        this.qJApiModule = qJApiModule;
        this.firebaseApiModule = firebaseApiModule;
        this.cacheModule = cacheModule;
        this.modelModule1 = modelModule1;
        this.renColorFactoryModule = renColorFactoryModule;
        this.analyticsModule = analyticsModule;
        this.noOpModifierFactory = noOpModifierFactory;
        this.paymentClientModule = paymentClientModule;
        this.paymentApiModule = paymentApiModule;
        this.retrofitBuilder = retrofitBuilder;
        this.contextModule = contextModule;
        this.virtualPrefetchModule = virtualPrefetchModule;
        this.bottomBarApiModule = bottomBarApiModule;
        // Runs last; it only creates providers, so no module is called and no object is built
        // here.
        initialize();
    }

    private void initialize() {
        // The first get() runs case 0 and DoubleCheck keeps the result; later calls return that
        // same handler.
        this.preferenceHandlerProvider = DoubleCheck.provider(new SwitchingProvider<app.session.PreferenceHandler>(appComponentImpl, 0));
        this.appConfigDataHolderProvider = DoubleCheck.provider(new SwitchingProvider<app.config3.AppConfigDataHolder>(appComponentImpl, 1));
        this.lastCacheStorageProvider = DoubleCheck.provider(new SwitchingProvider<wallet.cache.LastCacheStorage>(appComponentImpl, 2));
        this.cacheStore = DoubleCheck.provider(new SwitchingProvider<app.user.UserData>(appComponentImpl, 3));
        // Must follow the cacheStore line: an alias copied before it would hold null.
        this.cacheStoreProvider = cacheStore;
        this.tokenProvider = DoubleCheck.provider(new SwitchingProvider<app.user.SessionManager>(appComponentImpl, 4));
        this.eventBus = DoubleCheck.provider(new SwitchingProvider<app.poll.listener.ActionListener>(appComponentImpl, 5));
        this.remoteConfigCacheProvider = DoubleCheck.provider(new SwitchingProvider<CoroutinesDispatcherProvider>(appComponentImpl, 6));
        this.gson = DoubleCheck.provider(new SwitchingProvider<Gson>(appComponentImpl, 7));
        this.gsonProvider = gson;
        this.networkClient = DoubleCheck.provider(new SwitchingProvider<app.network.ApiClientProvider>(appComponentImpl, 8));
        this.walletRepository = DoubleCheck.provider(new SwitchingProvider<app.analytics2.EventTracker>(appComponentImpl, 9));
        this.walletRepositoryProvider = walletRepository;
        // Bare SwitchingProvider: each get() runs case 10 again, so two readers get two
        // AnalyticsRepositoryImpl objects.
        this.analyticsRepositoryProvider = new SwitchingProvider<>(appComponentImpl, 10);
        this.bonusProvider = DoubleCheck.provider(new SwitchingProvider<app.deeplink.BonusProvider>(appComponentImpl, 11));
        this.bonusRepository = DoubleCheck.provider(new SwitchingProvider<app.intent5.ExternalLauncher>(appComponentImpl, 12));
        this.bonusRepositoryProvider = bonusRepository;
        this.chatRepository = DoubleCheck.provider(new SwitchingProvider<bootstrap.ConfigSource>(appComponentImpl, 13));
        // From here to workManager every binding is bare except firebaseSettings and sessionStore,
        // which are cached.
        this.commentsRepository = new SwitchingProvider<>(appComponentImpl, 14);
        this.conversionRepository = new SwitchingProvider<>(appComponentImpl, 15);
        this.deviceIdRepository = new SwitchingProvider<>(appComponentImpl, 16);
        this.deviceInfoProvider = new SwitchingProvider<>(appComponentImpl, 17);
        this.firebaseSettings = DoubleCheck.provider(new SwitchingProvider<remoteconfig.ConfigDependencies>(appComponentImpl, 18));
        this.firebaseSettingsProvider = firebaseSettings;
        this.historyRecorder = new SwitchingProvider<>(appComponentImpl, 19);
        this.historyRepository = new SwitchingProvider<>(appComponentImpl, 20);
        this.historyRepositoryProvider = historyRepository;
        this.kycRepository = new SwitchingProvider<>(appComponentImpl, 21);
        this.languageManager = new SwitchingProvider<>(appComponentImpl, 22);
        this.languageManagerProvider = languageManager;
        this.leaderboardRepository = new SwitchingProvider<>(appComponentImpl, 23);
        this.loyaltyRepository = new SwitchingProvider<>(appComponentImpl, 24);
        this.mediaRepository = new SwitchingProvider<>(appComponentImpl, 25);
        this.mediaRepositoryProvider = mediaRepository;
        this.messagingRepositoryProvider = new SwitchingProvider<>(appComponentImpl, 26);
        this.missionRepository = new SwitchingProvider<>(appComponentImpl, 27);
        this.missionsRepository = new SwitchingProvider<>(appComponentImpl, 28);
        this.newsCacheProvider = new SwitchingProvider<>(appComponentImpl, 29);
        this.newsFeed = new SwitchingProvider<>(appComponentImpl, 30);
        this.notificationManagerProvider = new SwitchingProvider<>(appComponentImpl, 31);
        this.notificationsSync = new SwitchingProvider<>(appComponentImpl, 32);
        this.onboardingRepository = new SwitchingProvider<>(appComponentImpl, 33);
        this.orderPaymentFlow = new SwitchingProvider<>(appComponentImpl, 34);
        this.ordersRepository = new SwitchingProvider<>(appComponentImpl, 35);
        this.ordersRepositoryProvider = ordersRepository;
        this.paymentConfig = new SwitchingProvider<>(appComponentImpl, 36);
        this.paymentFlow = new SwitchingProvider<>(appComponentImpl, 37);
        this.placesLoader = new SwitchingProvider<>(appComponentImpl, 38);
        this.placesLoaderProvider = placesLoader;
        this.placesRepository = new SwitchingProvider<>(appComponentImpl, 39);
        this.profileCache = new SwitchingProvider<>(appComponentImpl, 40);
        this.profileRepository = new SwitchingProvider<>(appComponentImpl, 41);
        this.profileRepositoryProvider = profileRepository;
        this.profileSync = new SwitchingProvider<>(appComponentImpl, 42);
        this.recentsStore = new SwitchingProvider<>(appComponentImpl, 43);
        this.referralRepository = new SwitchingProvider<>(appComponentImpl, 44);
        this.referralRepositoryProvider = referralRepository;
        this.referralsRepository = new SwitchingProvider<>(appComponentImpl, 45);
        this.remoteConfigRepository = new SwitchingProvider<>(appComponentImpl, 46);
        this.rewardsRepository = new SwitchingProvider<>(appComponentImpl, 47);
        this.rewardStore = new SwitchingProvider<>(appComponentImpl, 48);
        this.sessionStore = DoubleCheck.provider(new SwitchingProvider<app.session.TokenStore>(appComponentImpl, 49));
        this.sessionStoreProvider = sessionStore;
        this.splashConfigProvider = new SwitchingProvider<>(appComponentImpl, 50);
        this.splashRepository = new SwitchingProvider<>(appComponentImpl, 51);
        this.splashStoreProvider = new SwitchingProvider<>(appComponentImpl, 52);
        this.surveysRepository = new SwitchingProvider<>(appComponentImpl, 53);
        this.tickerClient = new SwitchingProvider<>(appComponentImpl, 54);
        this.tickerClientProvider = tickerClient;
        this.ticketRepository = new SwitchingProvider<>(appComponentImpl, 55);
        this.ticketsCache = new SwitchingProvider<>(appComponentImpl, 56);
        this.tournamentRepository = new SwitchingProvider<>(appComponentImpl, 57);
        this.tubeRepository = new SwitchingProvider<>(appComponentImpl, 58);
        this.uaInteractor = new SwitchingProvider<>(appComponentImpl, 59);
        this.uaRepository = new SwitchingProvider<>(appComponentImpl, 60);
        this.uaTokenStore = new SwitchingProvider<>(appComponentImpl, 61);
        this.userPreferences = new SwitchingProvider<>(appComponentImpl, 62);
        this.vaultRepository = new SwitchingProvider<>(appComponentImpl, 63);
        this.workManager = new SwitchingProvider<>(appComponentImpl, 64);
        this.adManager = new SwitchingProvider<>(appComponentImpl, 65);
        this.adManagerProvider = adManager;
        this.bettingRepository = new SwitchingProvider<>(appComponentImpl, 66);
        this.bettingRepositoryProvider = new SwitchingProvider<>(appComponentImpl, 67);
        this.analyticsSyncWorkerFactoryProvider = new SwitchingProvider<>(appComponentImpl, 68);
        this.deviceIdWorkerFactoryProvider = new SwitchingProvider<>(appComponentImpl, 69);
        // Ids 68 to 70 must match their switch cases; an id without a case makes get() throw
        // AssertionError.
        this.readNotificationSyncWorkerFactoryProvider = new SwitchingProvider<>(appComponentImpl, 70);
    }

    /**
     * The application Context held by applicationContextModule.
     */
    private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    /**
     * Used only by case 49; case 0 asks contextModule directly for both preference files.
     */
    private SharedPreferences sharedPreferences() {
        return contextModule.provideSharedPreferences(context());
    }

    /**
     * Asks retrofitBuilder for a Retrofit on every call, always over the single cached API client.
     */
    private Retrofit retrofit() {
        return retrofitBuilder.provideRetrofit(networkClient.get());
    }

    /**
     * Turns an API interface class into an implementation; for example case 24 passes
     * ZalleDexApi.class and hands the result to its repository.
     */
    private <T> T service(Class<T> service) {
        return reminderModule.provideService(retrofit(), service);
    }

    /**
     * Only case 8 calls this, and case 8 runs once because networkClient is cached, so the client
     * ends up with one session interceptor.
     */
    private app.network.SessionInterceptor sessionInterceptor() {
        return networkModule.provideSessionInterceptor(eventBus.get(), context(), preferenceHandlerProvider.get());
    }

    /**
     * A new setter on each call, but always over the one cached LastCacheStorage, so cases 14, 34
     * and 39 write to the same storage.
     */
    private wallet.cache.LastCacheWalletsSetter lastCacheWalletsSetter() {
        return new wallet.cache.LastCacheWalletsSetter(lastCacheStorageProvider.get());
    }

    /**
     * The worker factories by worker class name, as HiltWorkerFactory looks them up.
     */
    public Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
        // The raw Map cast widens the provider types to the wildcard type HiltWorkerFactory
        // expects; each key must equal the worker's fully qualified class name, or that worker has
        // no entry in the map.
        return (Map) dagger.internal.MapBuilder.newMapBuilder(3)
                .put("com.drabetia.analytics.api.AnalyticsSyncWorker", analyticsSyncWorkerFactoryProvider)
                .put("com.drabetia.splash.workmanager.DeviceIdWorker", deviceIdWorkerFactoryProvider)
                .put("com.drabetia.uinotifications.ReadNotificationSyncWorker", readNotificationSyncWorkerFactoryProvider)
                .build();
    }

    /**
     * A new HiltWorkerFactory per call, over a freshly built map of the same three providers.
     */
    public HiltWorkerFactory hiltWorkerFactory() {
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Both providers read here are cached, so the application holds the same tracker and core
     * config as every other reader.
     */
    @Override
    public void injectBeBetterApp(BeBetterApp beBetterApp) {
        // The application hands this factory to WorkManager's configuration.
        beBetterApp.workerFactory = hiltWorkerFactory();
        beBetterApp.analyticsGateway = walletRepositoryProvider.get();
        beBetterApp.coreConfig = chatRepository.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // ServiceComponentBuilder is the retained-component builder (it implements that interface).
        return new ServiceComponentBuilder(appComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // ViewModelComponentBuilder is the service-component builder (it implements that interface).
        return new ViewModelComponentBuilder(appComponentImpl);
    }

    /**
     * One class serves every binding; the id picks the case, and the order of cases in the switch
     * does not matter since Java dispatches on the value.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponentImpl appComponentImpl;

        /**
         * Set once in initialize(); an id with no case makes get() throw AssertionError.
         */
        public final int id;

        public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
            this.appComponentImpl = appComponentImpl;
            this.id = id;
        }

        @Override
        public T get() {
            AppComponentImpl c = this.appComponentImpl;
            switch (this.id) {
                case 0:
                    // Combines the plain and the encrypted shared preferences from contextModule
                    // into one handler.
                    return (T) new app.session.SharedPrefsPreferenceHandler(c.contextModule.provideSharedPreferences(c.context()), c.contextModule.provideEncryptedSharedPreferences(c.context()));
                case 1:
                    return (T) new app.config3.AppConfigDataHolder();
                case 2:
                    return (T) new wallet.cache.LastCacheStorage();
                case 3:
                    // Depends on id 0; id 4 in turn wraps this user data in the session manager.
                    return (T) new app.user.PreferenceUserData(c.preferenceHandlerProvider.get());
                case 4:
                    return (T) new app.user.UserSessionManager(c.cacheStore.get());
                case 5:
                    return (T) new app.messaging.MessageManagerImpl();
                case 6:
                    return (T) c.appModule.provideCoroutinesDispatcherProvider();
                case 7:
                    return (T) c.appModule.provideGson();
                case 8:
                    // Assembles the client from a converter factory over the cached Gson, logging
                    // and Chucker interceptors, the session manager and the session interceptor;
                    // under DoubleCheck this runs once.
                    return (T) c.networkModule.provideApiClientProvider(c.application(), c.retrofitBuilder.provideGsonConverterFactory(c.gson.get()), c.networkModule.provideHttpLoggingInterceptor(), c.networkModule.provideChuckerInterceptor(c.context()), c.tokenProvider.get(), c.sessionInterceptor());
                case 9:
                    // The EventTracker binding builds analytics3.AnalyticsTracker with a new
                    // EngineFactoryImpl.
                    return (T) new analytics3.AnalyticsTracker(c.cacheStore.get(), new app.analytics.EngineFactoryImpl());
                case 10:
                    return (T) new app.analytics3.AnalyticsRepositoryImpl(c.service(app.analytics3.AnalyticsService.class));
                case 11:
                    return (T) new app.deeplink.DeeplinkDataHolder();
                case 12:
                    // The holder from id 11 is cached, so this handler shares it with every reader
                    // of bonusProvider.
                    return (T) new app.deeplink.DeeplinkHandler(c.bonusProvider.get(), c.context(), c.cacheStore.get());
                case 13:
                    // CoreConfigImpl gets its own new remote repository, which uses the config API
                    // service and the same preference handler.
                    return (T) new app.coreconfig.CoreConfigImpl(c.preferenceHandlerProvider.get(), c.eventBus.get(), new app.coreconfig.remote.CoreConfigRemoteRepositoryImpl(c.service(app.config2.ConfigApi.class), c.preferenceHandlerProvider.get()));
                case 14:
                    return (T) new app.poll.PollingUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(app.home2.HomeApi.class), c.service(app.home2.HomeApiService.class), c.lastCacheWalletsSetter());
                case 16:
                    return (T) new app.session.CustomerIdMigrationImpl(c.preferenceHandlerProvider.get(), c.context());
                case 18:
                    return (T) new remoteconfig.DefaultConfigDependencies(c.firebaseApiModule.provideFirebaseRemoteConfig());
                case 20:
                    return (T) new app.category.CategoryIntentFactory();
                case 21:
                    return (T) new app.payments3.KycDetailsUseCaseImpl(c.service(app.kyc.KycApi.class), c.remoteConfigCacheProvider.get());
                case 22:
                    return (T) new app.home2.HomeIntentFactory();
                case 23:
                    return (T) new app.tube11.history.LeagueListRepository(c.service(app.tube11.Tube11ApiService.class), c.remoteConfigCacheProvider.get());
                case 24:
                    return (T) new app.zalledex.ZalleDexRepositoryImpl(c.service(app.zalledex.ZalleDexApi.class), c.remoteConfigCacheProvider.get());
                case 26:
                    return (T) new app.tube11.Tube11IntentFactory();
                case 27:
                    return (T) new contest.ContestDataSourceImpl(c.remoteConfigCacheProvider.get(), c.networkClient.get(), c.service(app.tube11.Tube11ApiService.class));
                case 28:
                    return (T) new mission.repository.MissionsRepositoryImpl(c.service(app.mission.api.MissionApi.class));
                case 30:
                    return (T) new news.NewsUseCaseImpl(c.service(news.NewsApiService.class), c.remoteConfigCacheProvider.get());
                case 31:
                    return (T) c.contextModule.provideNotificationManager(c.context());
                case 32:
                    return (T) new wallet.cache.LastCacheWalletsGetter(c.lastCacheStorageProvider.get());
                case 33:
                    return (T) new app.onboarding.login.LoginUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(api.OtpApi.class), c.service(api.ProfileApi.class));
                case 35:
                    return (T) new app.eventdata.EventsDetailsIntentFactory();
                case 36:
                    return (T) new app.tube11.elmero.ElmeRoUsecaseImpl(c.remoteConfigCacheProvider.get(), c.service(app.tube11.Tube11ApiService.class));
                case 37:
                    return (T) new paymentdetails.PaymentDetailsUsecaseImpl(c.remoteConfigCacheProvider.get(), c.service(app.payments.PaymentsApi.class), c.networkClient.get());
                case 38:
                    return (T) new app.melrafen.MelraFenIntentFactory();
                case 39:
                    return (T) new app.cymetec.PollingPlaceUseCaseImpl(c.service(app.cymetec.PollingPlaceService.class), c.lastCacheWalletsSetter(), c.remoteConfigCacheProvider.get());
                case 40:
                    return (T) new app.user.LocationHandlerImpl(c.cacheStore.get(), c.preferenceHandlerProvider.get());
                case 41:
                    return (T) new profile.ProfileIntentFactory();
                case 42:
                    return (T) new profile.ProfileUseCaseImpl(c.service(profile.ProfileApiService.class), c.remoteConfigCacheProvider.get());
                case 43:
                    return (T) new app.identity.AdIdProviderImpl();
                case 45:
                    return (T) new search.impl.SearchUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(searchapi.ChatApi.class));
                case 46:
                    // provideConfigSources takes the cached remote-config dependencies, and the
                    // registry wraps the sources it returns.
                    return (T) new provider.source.SourceProviderRegistry(c.configurationApiModule.provideConfigSources(c.firebaseSettings.get()));
                case 47:
                    return (T) new app.onboarding.registration.RegistrationUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(api.ProfileApi.class));
                case 49:
                    // The token store is built over sharedPreferences(), the plain preference
                    // file.
                    return (T) c.fcmModule.provideTokenStore(c.sharedPreferences());
                case 50:
                    return (T) new app.splash.GmsAdvertisingIdProvider();
                case 51:
                    return (T) new app.splash.SplashUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(app.splash.SplashApiService.class));
                case 52:
                    return (T) new app.splash.SplashIntentProvider(c.context());
                case 53:
                    return (T) new app.composables.SellTradeUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(app.home2.SellOrderApi.class));
                case 54:
                    return (T) new app.login.LoginIntentFactory();
                case 55:
                    return (T) new app.config3.AppConfigReader(c.appConfigDataHolderProvider.get());
                case 56:
                    return (T) new app.config3.AppConfigWriter(c.appConfigDataHolderProvider.get());
                case 57:
                    return (T) new tournament.repository.TournamentRepositoryImpl(c.service(tournament.api.TournamentApi.class), c.networkClient.get(), c.remoteConfigCacheProvider.get());
                case 58:
                    return (T) new app.zalronex.ZalroNexUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(app.tube11.Tube11ApiService.class));
                case 59:
                    return (T) new app.home2.HomeUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(app.home2.HomeApiService.class), c.service(app.home2.SellOrderApi.class), c.service(app.home2.HomeApi.class), c.networkClient.get());
                case 61:
                    return (T) new app.home2.MiscUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(app.home2.HomeApiService.class));
                case 62:
                    // Reads id 4, which is cached, and id 54, which builds a new
                    // LoginIntentFactory.
                    return (T) new com.drabetia.lorrovio.LogoutSessionHandler(c.tokenProvider.get(), c.tickerClient.get());
                case 63:
                    return (T) new app.editprofile.ui.ProfileUpdateRepository(c.service(profile.ProfileApiService.class), c.remoteConfigCacheProvider.get());
                case 64:
                    return (T) c.appModule.provideWorkManager(c.context());
                case 48:
                    return (T) new share.LinkSharer() {
                    };
                case 66:
                    return (T) new search.impl.SearchIntentFactory();
                case 65:
                    return (T) new app.payments2.PaymentIntentFactory();
                case 68:
                    // Each worker factory receives this SwitchingProvider, whose appComponentImpl
                    // field leads to the component.
                    return (T) new AnalyticsSyncWorkerFactory(this);
                case 69:
                    return (T) new DeviceIdWorkerFactory(this);
                case 70:
                    return (T) new ReadNotificationSyncWorkerFactory(this);
                case 15:
                    return (T) new coupon.repository.CouponRepositoryImpl(c.service(coupon.api.CouponApiService.class));
                case 19:
                    return (T) new app.category.CategoryUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(app.category.CategoryApi.class));
                case 25:
                    return (T) new yf.NotificationsUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(api.InviteApi.class), c.networkClient.get());
                case 34:
                    // EventsUseCaseImpl takes a new NetworkChecker, the cached session manager,
                    // the Application, a new wallets setter and the dispatchers.
                    return (T) new app.eventdata.EventsUseCaseImpl(c.service(app.eventdata.EventsApi.class), new app.eventdata.NetworkChecker(c.application()), c.tokenProvider.get(), c.application(), c.lastCacheWalletsSetter(), c.remoteConfigCacheProvider.get());
                case 44:
                    // ReadNotificationHandler over the cached user data.
                    return (T) new dg.ReadNotificationHandler(c.cacheStore.get());
                case 60:
                    return (T) new app.home2.PaymentUseCaseImpl(c.remoteConfigCacheProvider.get(), c.service(app.home2.PaymentApiService.class));
                case 29:
                    return (T) new analytics.AnalyticsTracker();
                case 67:
                    return (T) new network.NetworkMonitor();
                case 17:
                    // The AdvertisingIdFetcher binding builds ShieldDeviceFetcher with no inputs.
                    return (T) new app.splash.ShieldDeviceFetcher();
                default:
                    // Reached only for an id with no case; every id set in initialize(), 0 to 70,
                    // has one.
                    throw new AssertionError(this.id);
            }
        }
    }
}
