/*
 * Builds Android ViewModel instances on request, wiring each one to dependencies read from an
 * AppComponentImpl. The constructor gives each of the 66 view models its own SwitchingProvider,
 * which carries a fixed integer id from 0 to 65. viewModelProviders() puts those same provider
 * objects into a map keyed by fully qualified class names. A caller looks up a class name and
 * calls get() on the entry, and get() switches on the stored id to run exactly one constructor or
 * factory call. Three things must stay aligned: the ids in the constructor, the keys in the map
 * and the cases in the switch. Nothing at compile time checks that an id builds the class its key
 * names.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.banners.BannerList;
import app.config.ConfigProvider;
import app.inject.InstanceProvider;
import app.util.TextComponent;

import com.better.opinions.viewmodel.OpinionViewModel;
import com.drabetia.betterhome.ui.HomeActivityBetterViewModel;
import com.drabetia.betterhome.ui.HomeComposableViewModel;
import com.drabetia.betterhome.ui.homeutil.DrawerViewModel;
import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel;
import com.drabetia.betterhome.ui.zendarel.ZendaRelViewModel;
import com.drabetia.category.ui.CategoryViewModel;
import com.drabetia.deeplinkengine.DeeplinkNavigationViewModel;
import com.drabetia.events.details.EventsDetailsViewModel;
import com.drabetia.home.bottom_tab_home.HomeContainerActivityViewModel;
import com.drabetia.home.bottom_tab_home.HomeContainerViewModel;
import com.drabetia.home.bottom_tab_home.HomeViewModel;
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerViewModel;
import com.drabetia.home.bottom_tab_more.HowToPlayViewModel;
import com.drabetia.home.bottom_tab_more.MoreTabViewModel;
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel;
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionEventViewModel;
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionPollDetailsViewModel;
import com.drabetia.home.poll.viewmodel.PollingViewModel;
import com.drabetia.home.sell_trade.viewmodel.SellTradesStatusViewModel;
import com.drabetia.home.sell_trade.viewmodel.SellTradesViewModel;
import com.drabetia.news.details.NewsDetailsViewModel;
import com.drabetia.onboarding.login.LoginViewModel;
import com.drabetia.onboarding.registration.RegistrationViewModel;
import com.drabetia.payments.ui.viewmodel.KycVerificationViewModel;
import com.drabetia.payments.ui.viewmodel.ManagePaymentsViewModel;
import com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel;
import com.drabetia.payments.ui.viewmodel.RecentTransactionViewModel;
import com.drabetia.payments.ui.viewmodel.TopupViewModel;
import com.drabetia.payments.ui.viewmodel.WalletViewModel;
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel;
import com.drabetia.melrafen.ui.viewmodel.MelraFenViewModel;
import com.drabetia.profile.details.ProfileActivityViewModel;
import com.drabetia.profile.updateprofile.UpdateProfileViewModel;
import com.drabetia.profile.withdraw.WithdrawViewModel;
import com.drabetia.lorrovio.BetterSessionViewModel;
import com.drabetia.lorrovio.UnauthorizedViewModel;
import com.drabetia.spin_wheel.spinwheel.model.SpinWheelViewModel;
import com.drabetia.splash.SplashViewmodel;
import com.drabetia.tube11.chart.VideoInfoViewModel;
import com.drabetia.tube11.zalronex.ZalroNexViewModel;
import com.drabetia.tube11.zalronex.ElmeRoRouterViewModel;
import com.drabetia.tube11.create_team.CaptainSelectionViewModel;
import com.drabetia.tube11.create_team.CreateTeamViewModel;
import com.drabetia.tube11.create_team.PreviewTeamViewModel;
import com.drabetia.tube11.history.Tube11HistoryViewModel;
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel;
import com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel;
import com.drabetia.tube11.howtoplay.Tube11HelpViewModel;
import com.drabetia.tube11.elmero.ElmeRoViewModel;
import com.drabetia.uibannerscene.BannerViewModel;
import com.drabetia.uicomponents.FlowItemsFactory;
import com.drabetia.uicomponents.lowbalance.LowBalanceViewModel;
import com.drabetia.uicomponents.selretec.SelreTecVideModel;
import com.drabetia.uicouponscene.CouponViewModel;
import com.drabetia.uimissions.ui.history.MissionsHistoryViewModel;
import com.drabetia.uimissions.ui.info.MissionsInfoViewModel;
import com.drabetia.uimissions.ui.missions.MissionsViewModel;
import com.drabetia.uimorescene.ui.MoreListViewModel;
import com.drabetia.uinotifications.ui.NotificationsViewModel;
import com.drabetia.uisearch.ui.SearchViewModel;
import com.drabetia.uitournamentscene.ui.leaderboard.LeaderBoardViewModel;
import com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel;
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel;

import java.util.Map;

/**
 * Holds one provider field per view model and exposes them through viewModelProviders(), which
 * overrides a method of the superclass. The constructor fills the fields, and every call to
 * viewModelProviders() reads them again. The returned map therefore refers to these same provider
 * objects, not to new ones.
 */
public final class BetterViewModelFactory extends ConfigureEventReporterTask {
    /**
     * Each field below stores one SwitchingProvider whose id selects a case in
     * SwitchingProvider.get(). Creating the provider builds nothing; the view model itself is made
     * only when get() runs.
     */
    public SwitchingProvider bannerViewModelProvider;

    public SwitchingProvider betterSessionViewModelProvider;

    public SwitchingProvider captainSelectionViewModelProvider;

    public SwitchingProvider categoryViewModelProvider;

    public SwitchingProvider zalroNexViewModelProvider;

    public SwitchingProvider couponViewModelProvider;

    public SwitchingProvider createTeamViewModelProvider;

    public SwitchingProvider deeplinkNavigationViewModelProvider;

    public SwitchingProvider drawerViewModelProvider;

    public SwitchingProvider eventsDetailsViewModelProvider;

    /**
     * Id 10 leads to FlowItemsFactory.create() rather than a constructor. Its map key is the class
     * name com.drabetia.uicomponents.FlowItemsViewModel.
     */
    public SwitchingProvider flowItemsViewModelProvider;

    public SwitchingProvider homeActivityBetterViewModelProvider;

    public SwitchingProvider homeComposableViewModelProvider;

    public SwitchingProvider homeContainerActivityViewModelProvider;

    public SwitchingProvider homeContainerViewModelProvider;

    public SwitchingProvider homeViewModelProvider;

    /**
     * Two providers serve classes with the simple name HowToPlayViewModel. This one, id 16, builds
     * the class imported from home.bottom_tab_more and passes it the wallet repository. The next
     * one, id 17, builds the uimorescene.ui.howtoplay class with no arguments.
     */
    public SwitchingProvider howToPlayViewModelProvider;

    public SwitchingProvider moreSceneHowToPlayViewModelProvider;

    public SwitchingProvider elmeRoRouterViewModelProvider;

    public SwitchingProvider elmeRoViewModelProvider;

    public SwitchingProvider kycVerificationViewModelProvider;

    public SwitchingProvider leaderBoardViewModelProvider;

    public SwitchingProvider dalteTiaViewModelProvider;

    public SwitchingProvider liveEventsContainerViewModelProvider;

    public SwitchingProvider loginViewModelProvider;

    public SwitchingProvider lowBalanceViewModelProvider;

    public SwitchingProvider managePaymentsViewModelProvider;

    public SwitchingProvider missionsHistoryViewModelProvider;

    public SwitchingProvider missionsInfoViewModelProvider;

    public SwitchingProvider missionsViewModelProvider;

    public SwitchingProvider moreListViewModelProvider;

    public SwitchingProvider moreTabViewModelProvider;

    public SwitchingProvider newsDetailsViewModelProvider;

    public SwitchingProvider notificationsViewModelProvider;

    public SwitchingProvider opinionDetailsViewModelProvider;

    public SwitchingProvider opinionEventViewModelProvider;

    public SwitchingProvider opinionPollDetailsViewModelProvider;

    /**
     * Id 37 builds the imported com.better.opinions OpinionViewModel. The next field, id 38,
     * builds com.drabetia.home.bottom_tab_opinion.OpinionViewModel, which get() must name in full
     * because the import already uses the short name.
     */
    public SwitchingProvider opinionViewModelProvider;

    public SwitchingProvider bottomTabOpinionViewModelProvider;

    public SwitchingProvider paymentMethodViewModelProvider;

    public SwitchingProvider zalveLixViewModelProvider;

    public SwitchingProvider melraFenViewModelProvider;

    public SwitchingProvider pollingViewModelProvider;

    public SwitchingProvider previewTeamViewModelProvider;

    public SwitchingProvider profileActivityViewModelProvider;

    /**
     * The map key for this provider is spelled
     * com.drabetia.uicomponents.selretec.SelreTecVideModel, exactly like the class built in case
     * 45, so a lookup must use that same spelling.
     */
    public SwitchingProvider selreTecVideModelProvider;

    public SwitchingProvider recentTransactionViewModelProvider;

    public SwitchingProvider registrationViewModelProvider;

    public SwitchingProvider searchViewModelProvider;

    public SwitchingProvider sellTradesStatusViewModelProvider;

    public SwitchingProvider sellTradesViewModelProvider;

    public SwitchingProvider spinWheelViewModelProvider;

    /**
     * The key and class are spelled SplashViewmodel with a lower-case m, so a lookup using a
     * different capitalisation returns no provider.
     */
    public SwitchingProvider splashViewmodelProvider;

    public SwitchingProvider topupViewModelProvider;

    public SwitchingProvider tournamentForHomeViewModelProvider;

    public SwitchingProvider tournamentViewModelProvider;

    public SwitchingProvider tube11HelpViewModelProvider;

    public SwitchingProvider tube11HistoryViewModelProvider;

    public SwitchingProvider tube11HomeViewModelProvider;

    public SwitchingProvider unauthorizedViewModelProvider;

    public SwitchingProvider zendaRelViewModelProvider;

    public SwitchingProvider updateProfileViewModelProvider;

    public SwitchingProvider videoInfoViewModelProvider;

    public SwitchingProvider walletViewModelProvider;

    public SwitchingProvider withdrawEarningsViewModelProvider;

    /**
     * This is the last field, with id 65. Adding a view model takes five matching edits: a field
     * here, the next id (66) in the constructor, a key in viewModelProviders(), a case 66 in
     * get(), and a higher entry count passed to the map builder.
     */
    public SwitchingProvider withdrawViewModelProvider;

    /**
     * Wires every field to a SwitchingProvider holding the same singletonComponent; the providers
     * differ only in their ids. The constructor only records ids, so no dependency is read and no
     * view model is built during construction.
     */
    public BetterViewModelFactory(AppComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        // Ids start at 0 and rise by one in field order. Each id must equal the case in
        // SwitchingProvider.get() that builds the matching class; for example, id 0 reaches case
        // 0, which builds BannerViewModel from bonusRepository. If two fields shared an id, both
        // keys would produce the same class.
        this.bannerViewModelProvider = new SwitchingProvider<>(singletonComponent, 0);
        this.betterSessionViewModelProvider = new SwitchingProvider<>(singletonComponent, 1);
        this.captainSelectionViewModelProvider = new SwitchingProvider<>(singletonComponent, 2);
        this.categoryViewModelProvider = new SwitchingProvider<>(singletonComponent, 3);
        this.zalroNexViewModelProvider = new SwitchingProvider<>(singletonComponent, 4);
        this.couponViewModelProvider = new SwitchingProvider<>(singletonComponent, 5);
        this.createTeamViewModelProvider = new SwitchingProvider<>(singletonComponent, 6);
        this.deeplinkNavigationViewModelProvider = new SwitchingProvider<>(singletonComponent, 7);
        this.drawerViewModelProvider = new SwitchingProvider<>(singletonComponent, 8);
        this.eventsDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, 9);
        this.flowItemsViewModelProvider = new SwitchingProvider<>(singletonComponent, 10);
        this.homeActivityBetterViewModelProvider = new SwitchingProvider<>(singletonComponent, 11);
        this.homeComposableViewModelProvider = new SwitchingProvider<>(singletonComponent, 12);
        this.homeContainerActivityViewModelProvider = new SwitchingProvider<>(singletonComponent, 13);
        this.homeContainerViewModelProvider = new SwitchingProvider<>(singletonComponent, 14);
        this.homeViewModelProvider = new SwitchingProvider<>(singletonComponent, 15);
        this.howToPlayViewModelProvider = new SwitchingProvider<>(singletonComponent, 16);
        // Ids 16 and 17 both produce a HowToPlayViewModel, but from different packages. Swapping
        // the two ids would give each key the other package's class. The unchecked cast in get()
        // would not catch this; the error would appear only where the result is used.
        this.moreSceneHowToPlayViewModelProvider = new SwitchingProvider<>(singletonComponent, 17);
        this.elmeRoRouterViewModelProvider = new SwitchingProvider<>(singletonComponent, 18);
        this.elmeRoViewModelProvider = new SwitchingProvider<>(singletonComponent, 19);
        this.kycVerificationViewModelProvider = new SwitchingProvider<>(singletonComponent, 20);
        this.leaderBoardViewModelProvider = new SwitchingProvider<>(singletonComponent, 21);
        this.dalteTiaViewModelProvider = new SwitchingProvider<>(singletonComponent, 22);
        this.liveEventsContainerViewModelProvider = new SwitchingProvider<>(singletonComponent, 23);
        this.loginViewModelProvider = new SwitchingProvider<>(singletonComponent, 24);
        this.lowBalanceViewModelProvider = new SwitchingProvider<>(singletonComponent, 25);
        this.managePaymentsViewModelProvider = new SwitchingProvider<>(singletonComponent, 26);
        this.missionsHistoryViewModelProvider = new SwitchingProvider<>(singletonComponent, 27);
        this.missionsInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, 28);
        this.missionsViewModelProvider = new SwitchingProvider<>(singletonComponent, 29);
        this.moreListViewModelProvider = new SwitchingProvider<>(singletonComponent, 30);
        this.moreTabViewModelProvider = new SwitchingProvider<>(singletonComponent, 31);
        this.newsDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, 32);
        this.notificationsViewModelProvider = new SwitchingProvider<>(singletonComponent, 33);
        this.opinionDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, 34);
        this.opinionEventViewModelProvider = new SwitchingProvider<>(singletonComponent, 35);
        this.opinionPollDetailsViewModelProvider = new SwitchingProvider<>(singletonComponent, 36);
        this.opinionViewModelProvider = new SwitchingProvider<>(singletonComponent, 37);
        // Ids 37 and 38 separate the two OpinionViewModel classes in the same way, so the order of
        // these two lines matters as much as their values.
        this.bottomTabOpinionViewModelProvider = new SwitchingProvider<>(singletonComponent, 38);
        this.paymentMethodViewModelProvider = new SwitchingProvider<>(singletonComponent, 39);
        this.zalveLixViewModelProvider = new SwitchingProvider<>(singletonComponent, 40);
        this.melraFenViewModelProvider = new SwitchingProvider<>(singletonComponent, 41);
        this.pollingViewModelProvider = new SwitchingProvider<>(singletonComponent, 42);
        this.previewTeamViewModelProvider = new SwitchingProvider<>(singletonComponent, 43);
        this.profileActivityViewModelProvider = new SwitchingProvider<>(singletonComponent, 44);
        this.selreTecVideModelProvider = new SwitchingProvider<>(singletonComponent, 45);
        this.recentTransactionViewModelProvider = new SwitchingProvider<>(singletonComponent, 46);
        this.registrationViewModelProvider = new SwitchingProvider<>(singletonComponent, 47);
        this.searchViewModelProvider = new SwitchingProvider<>(singletonComponent, 48);
        this.sellTradesStatusViewModelProvider = new SwitchingProvider<>(singletonComponent, 49);
        this.sellTradesViewModelProvider = new SwitchingProvider<>(singletonComponent, 50);
        this.spinWheelViewModelProvider = new SwitchingProvider<>(singletonComponent, 51);
        this.splashViewmodelProvider = new SwitchingProvider<>(singletonComponent, 52);
        this.topupViewModelProvider = new SwitchingProvider<>(singletonComponent, 53);
        this.tournamentForHomeViewModelProvider = new SwitchingProvider<>(singletonComponent, 54);
        this.tournamentViewModelProvider = new SwitchingProvider<>(singletonComponent, 55);
        this.tube11HelpViewModelProvider = new SwitchingProvider<>(singletonComponent, 56);
        this.tube11HistoryViewModelProvider = new SwitchingProvider<>(singletonComponent, 57);
        this.tube11HomeViewModelProvider = new SwitchingProvider<>(singletonComponent, 58);
        this.unauthorizedViewModelProvider = new SwitchingProvider<>(singletonComponent, 59);
        this.zendaRelViewModelProvider = new SwitchingProvider<>(singletonComponent, 60);
        this.updateProfileViewModelProvider = new SwitchingProvider<>(singletonComponent, 61);
        this.videoInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, 62);
        this.walletViewModelProvider = new SwitchingProvider<>(singletonComponent, 63);
        this.withdrawEarningsViewModelProvider = new SwitchingProvider<>(singletonComponent, 64);
        // Id 65 is assigned last, so the valid range is 0 to 65. Any other id would reach the
        // default branch of get() and throw AssertionError.
        this.withdrawViewModelProvider = new SwitchingProvider<>(singletonComponent, 65);
    }

    // Maps each view model's class name to the provider that creates it.
    @Override
    public final Map<String, InstanceProvider<ViewModel>> viewModelProviders() {
        // Passes the entry count 66 and the label expectedSize to TextComponent.checkNonNegative.
        // The next line sizes the builder with the same count, so if entries are added or removed
        // below, both literals should change with the number of put calls.
        TextComponent.checkNonNegative(66, "expectedSize");
        // Dagger's MapBuilder is created with room for 66 entries. Each put below adds one
        // key-to-provider pair, and build() at the end returns the finished map.
        dagger.internal.MapBuilder builder = dagger.internal.MapBuilder.newMapBuilder(66);
        // Keys are fully qualified class names written as string literals, so renaming or moving a
        // view model class does not update them, and Map.get for the new name would return null.
        // For example, a request for com.drabetia.uibannerscene.BannerViewModel returns
        // bannerViewModelProvider, whose id 0 builds BannerViewModel.
        builder.put("com.drabetia.uibannerscene.BannerViewModel", this.bannerViewModelProvider);
        builder.put("com.drabetia.lorrovio.BetterSessionViewModel", this.betterSessionViewModelProvider);
        builder.put("com.drabetia.tube11.create_team.CaptainSelectionViewModel", this.captainSelectionViewModelProvider);
        builder.put("com.drabetia.category.ui.CategoryViewModel", this.categoryViewModelProvider);
        builder.put("com.drabetia.tube11.zalronex.ZalroNexViewModel", this.zalroNexViewModelProvider);
        builder.put("com.drabetia.uicouponscene.CouponViewModel", this.couponViewModelProvider);
        builder.put("com.drabetia.tube11.create_team.CreateTeamViewModel", this.createTeamViewModelProvider);
        builder.put("com.drabetia.deeplinkengine.DeeplinkNavigationViewModel", this.deeplinkNavigationViewModelProvider);
        builder.put("com.drabetia.betterhome.ui.homeutil.DrawerViewModel", this.drawerViewModelProvider);
        builder.put("com.drabetia.events.details.EventsDetailsViewModel", this.eventsDetailsViewModelProvider);
        // This key names FlowItemsViewModel in uicomponents, but its provider (id 10) gets the
        // instance from FlowItemsFactory.create() instead of calling a constructor.
        builder.put("com.drabetia.uicomponents.FlowItemsViewModel", this.flowItemsViewModelProvider);
        builder.put("com.drabetia.betterhome.ui.HomeActivityBetterViewModel", this.homeActivityBetterViewModelProvider);
        builder.put("com.drabetia.betterhome.ui.HomeComposableViewModel", this.homeComposableViewModelProvider);
        builder.put("com.drabetia.home.bottom_tab_home.HomeContainerActivityViewModel", this.homeContainerActivityViewModelProvider);
        builder.put("com.drabetia.home.bottom_tab_home.HomeContainerViewModel", this.homeContainerViewModelProvider);
        builder.put("com.drabetia.home.bottom_tab_home.HomeViewModel", this.homeViewModelProvider);
        // Two keys end in HowToPlayViewModel. They differ only by package, so both entries stay in
        // the map without one replacing the other. This key maps to id 16 and the next to id 17.
        builder.put("com.drabetia.home.bottom_tab_more.HowToPlayViewModel", this.howToPlayViewModelProvider);
        // This key matches the fully qualified name that case 17 uses in its constructor call.
        builder.put("com.drabetia.uimorescene.ui.howtoplay.HowToPlayViewModel", this.moreSceneHowToPlayViewModelProvider);
        builder.put("com.drabetia.tube11.zalronex.ElmeRoRouterViewModel", this.elmeRoRouterViewModelProvider);
        builder.put("com.drabetia.tube11.elmero.ElmeRoViewModel", this.elmeRoViewModelProvider);
        builder.put("com.drabetia.payments.ui.viewmodel.KycVerificationViewModel", this.kycVerificationViewModelProvider);
        builder.put("com.drabetia.uitournamentscene.ui.leaderboard.LeaderBoardViewModel", this.leaderBoardViewModelProvider);
        builder.put("com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel", this.dalteTiaViewModelProvider);
        builder.put("com.drabetia.home.bottom_tab_live_events.LiveEventsContainerViewModel", this.liveEventsContainerViewModelProvider);
        builder.put("com.drabetia.onboarding.login.LoginViewModel", this.loginViewModelProvider);
        builder.put("com.drabetia.uicomponents.lowbalance.LowBalanceViewModel", this.lowBalanceViewModelProvider);
        builder.put("com.drabetia.payments.ui.viewmodel.ManagePaymentsViewModel", this.managePaymentsViewModelProvider);
        builder.put("com.drabetia.uimissions.ui.history.MissionsHistoryViewModel", this.missionsHistoryViewModelProvider);
        builder.put("com.drabetia.uimissions.ui.info.MissionsInfoViewModel", this.missionsInfoViewModelProvider);
        builder.put("com.drabetia.uimissions.ui.missions.MissionsViewModel", this.missionsViewModelProvider);
        builder.put("com.drabetia.uimorescene.ui.MoreListViewModel", this.moreListViewModelProvider);
        builder.put("com.drabetia.home.bottom_tab_more.MoreTabViewModel", this.moreTabViewModelProvider);
        builder.put("com.drabetia.news.details.NewsDetailsViewModel", this.newsDetailsViewModelProvider);
        builder.put("com.drabetia.uinotifications.ui.NotificationsViewModel", this.notificationsViewModelProvider);
        builder.put("com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel", this.opinionDetailsViewModelProvider);
        builder.put("com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionEventViewModel", this.opinionEventViewModelProvider);
        builder.put("com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionPollDetailsViewModel", this.opinionPollDetailsViewModelProvider);
        // This class sits under com.better.opinions, a different root package from every other
        // key. The next key has the same simple name under com.drabetia.
        builder.put("com.better.opinions.viewmodel.OpinionViewModel", this.opinionViewModelProvider);
        // Key for id 38, the bottom-tab OpinionViewModel. With the key just above it, each of the
        // two OpinionViewModel classes resolves to its own provider.
        builder.put("com.drabetia.home.bottom_tab_opinion.OpinionViewModel", this.bottomTabOpinionViewModelProvider);
        builder.put("com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel", this.paymentMethodViewModelProvider);
        builder.put("com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel", this.zalveLixViewModelProvider);
        builder.put("com.drabetia.melrafen.ui.viewmodel.MelraFenViewModel", this.melraFenViewModelProvider);
        builder.put("com.drabetia.home.poll.viewmodel.PollingViewModel", this.pollingViewModelProvider);
        builder.put("com.drabetia.tube11.create_team.PreviewTeamViewModel", this.previewTeamViewModelProvider);
        builder.put("com.drabetia.profile.details.ProfileActivityViewModel", this.profileActivityViewModelProvider);
        builder.put("com.drabetia.uicomponents.selretec.SelreTecVideModel", this.selreTecVideModelProvider);
        builder.put("com.drabetia.payments.ui.viewmodel.RecentTransactionViewModel", this.recentTransactionViewModelProvider);
        builder.put("com.drabetia.onboarding.registration.RegistrationViewModel", this.registrationViewModelProvider);
        builder.put("com.drabetia.uisearch.ui.SearchViewModel", this.searchViewModelProvider);
        builder.put("com.drabetia.home.sell_trade.viewmodel.SellTradesStatusViewModel", this.sellTradesStatusViewModelProvider);
        builder.put("com.drabetia.home.sell_trade.viewmodel.SellTradesViewModel", this.sellTradesViewModelProvider);
        builder.put("com.drabetia.spin_wheel.spinwheel.model.SpinWheelViewModel", this.spinWheelViewModelProvider);
        // A lookup for com.drabetia.splash.SplashViewmodel returns splashViewmodelProvider, whose
        // id is 52. Its get() builds SplashViewmodel from ten dependencies, from tickerClient
        // through chatRepository.
        builder.put("com.drabetia.splash.SplashViewmodel", this.splashViewmodelProvider);
        builder.put("com.drabetia.payments.ui.viewmodel.TopupViewModel", this.topupViewModelProvider);
        builder.put("com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel", this.tournamentForHomeViewModelProvider);
        builder.put("com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel", this.tournamentViewModelProvider);
        builder.put("com.drabetia.tube11.howtoplay.Tube11HelpViewModel", this.tube11HelpViewModelProvider);
        builder.put("com.drabetia.tube11.history.Tube11HistoryViewModel", this.tube11HistoryViewModelProvider);
        builder.put("com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel", this.tube11HomeViewModelProvider);
        builder.put("com.drabetia.lorrovio.UnauthorizedViewModel", this.unauthorizedViewModelProvider);
        builder.put("com.drabetia.betterhome.ui.zendarel.ZendaRelViewModel", this.zendaRelViewModelProvider);
        builder.put("com.drabetia.profile.updateprofile.UpdateProfileViewModel", this.updateProfileViewModelProvider);
        builder.put("com.drabetia.tube11.chart.VideoInfoViewModel", this.videoInfoViewModelProvider);
        builder.put("com.drabetia.payments.ui.viewmodel.WalletViewModel", this.walletViewModelProvider);
        builder.put("com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel", this.withdrawEarningsViewModelProvider);
        builder.put("com.drabetia.profile.withdraw.WithdrawViewModel", this.withdrawViewModelProvider);
        // The map holds the provider objects stored in the fields. Each call to this method builds
        // a new map around the same 66 providers. No view model is created until a caller runs
        // get() on an entry.
        return builder.build();
    }

    // Creates the view model selected by providerId from the singleton component's dependencies.
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
        /**
         * Supplies every dependency that get() passes to a constructor. Each case reads only the
         * fields it needs and calls get() on them at the moment that case runs.
         */
        public final AppComponentImpl singletonComponent;
        /**
         * Selects the switch case in get(). Valid values are 0 to 65, as assigned in the
         * BetterViewModelFactory constructor.
         */
        public final int providerId;

        /**
         * Only stores its two arguments; no dependency is touched until get() runs.
         */
        public SwitchingProvider(AppComponentImpl singletonComponent, int providerId) {
            this.singletonComponent = singletonComponent;
            this.providerId = providerId;
        }

        /**
         * Implements InstanceProvider.get(), the single method callers use to turn a map entry
         * into a view model.
         */
        @Override
        public final T get() {
            // Runs exactly one case per call. For the cases that use new, each call yields a
            // separate view model instance, so a caller that wants one instance per screen must
            // keep the result itself.
            return switch (this.providerId) {
                // The (T) casts are unchecked because T is erased at run time. If a caller expects
                // the wrong type for this id, nothing fails here; a ClassCastException appears
                // only where the result is used as that type. Case 0 builds BannerViewModel from
                // the bonus repository alone.
                case 0 -> (T) new BannerViewModel(this.singletonComponent.bonusRepository.get());
                case 1 -> (T) new BetterSessionViewModel(this.singletonComponent.eventBus.get());
                case 2 -> (T) new CaptainSelectionViewModel(this.singletonComponent.loyaltyRepository.get(), this.singletonComponent.walletRepository.get());
                // Java evaluates arguments left to right, so each dependency's get() runs in the
                // order written. For CategoryViewModel that means historyRecorder first and
                // placesLoader eighth. If one of those get() calls throws, the later ones are not
                // reached and no view model is returned.
                case 3 -> (T) new CategoryViewModel(this.singletonComponent.historyRecorder.get(), this.singletonComponent.ordersRepository.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.tokenProvider.get(), this.singletonComponent.languageManager.get(), this.singletonComponent.adManager.get(), this.singletonComponent.ticketRepository.get(), this.singletonComponent.placesLoader.get());
                case 4 -> (T) new ZalroNexViewModel(this.singletonComponent.tubeRepository.get(), this.singletonComponent.walletRepository.get());
                case 5 -> (T) new CouponViewModel(this.singletonComponent.conversionRepository.get());
                case 6 -> (T) new CreateTeamViewModel(this.singletonComponent.loyaltyRepository.get());
                case 7 -> (T) new DeeplinkNavigationViewModel(this.singletonComponent.tokenProvider.get(), this.singletonComponent.bonusProvider.get(), this.singletonComponent.cacheStore.get());
                case 8 -> (T) new DrawerViewModel(this.singletonComponent.tokenProvider.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.uaRepository.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.uaInteractor.get(), this.singletonComponent.profileRepository.get());
                case 9 -> (T) new EventsDetailsViewModel(this.singletonComponent.orderPaymentFlow.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.tokenProvider.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.rewardStore.get(), this.singletonComponent.ticketRepository.get(), this.singletonComponent.bonusRepository.get());
                // Case 10 calls no constructor. It returns whatever FlowItemsFactory.create()
                // gives, cast to T.
                case 10 -> (T) FlowItemsFactory.create();
                // HomeActivityBetterViewModel takes sixteen arguments. Two of them, ConfigProvider
                // and BannerList, are created with new on each call rather than read from
                // singletonComponent, so every instance gets its own. The other fourteen come from
                // the component.
                case 11 -> (T) new HomeActivityBetterViewModel(this.singletonComponent.uaTokenStore.get(), this.singletonComponent.uaInteractor.get(), this.singletonComponent.remoteConfigRepository.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.languageManager.get(), this.singletonComponent.sessionStore.get(), new ConfigProvider(), this.singletonComponent.ordersRepository.get(), this.singletonComponent.walletRepository.get(), new BannerList(), this.singletonComponent.bettingRepository.get(), this.singletonComponent.gson.get(), this.singletonComponent.ticketRepository.get(), this.singletonComponent.adManager.get(), this.singletonComponent.recentsStore.get(), this.singletonComponent.bonusRepository.get());
                case 12 -> (T) new HomeComposableViewModel(this.singletonComponent.uaInteractor.get(), this.singletonComponent.remoteConfigRepository.get(), this.singletonComponent.placesLoader.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.uaTokenStore.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.ordersRepository.get(), this.singletonComponent.historyRepository.get(), this.singletonComponent.languageManager.get(), this.singletonComponent.profileCache.get());
                case 13 -> (T) new HomeContainerActivityViewModel(this.singletonComponent.uaInteractor.get(), this.singletonComponent.remoteConfigRepository.get(), this.singletonComponent.cacheStore.get());
                case 14 -> (T) new HomeContainerViewModel(this.singletonComponent.uaInteractor.get(), this.singletonComponent.sessionStore.get(), this.singletonComponent.adManager.get(), this.singletonComponent.profileCache.get(), this.singletonComponent.walletRepository.get());
                // Cases 15 and 16 each take only walletRepository. Field walletRepository is the
                // dependency that appears most often across the cases below.
                case 15 -> (T) new HomeViewModel(this.singletonComponent.walletRepository.get());
                case 16 -> (T) new HowToPlayViewModel(this.singletonComponent.walletRepository.get());
                // Case 17 names its class in full because the short name HowToPlayViewModel
                // already refers to the imported bottom_tab_more class used in case 16. This one
                // takes no arguments.
                case 17 -> (T) new com.drabetia.uimorescene.ui.howtoplay.HowToPlayViewModel();
                case 18 -> (T) new ElmeRoRouterViewModel(this.singletonComponent.tubeRepository.get(), this.singletonComponent.walletRepository.get());
                case 19 -> (T) new ElmeRoViewModel(this.singletonComponent.paymentConfig.get(), this.singletonComponent.bonusRepository.get(), this.singletonComponent.paymentFlow.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.cacheStore.get());
                case 20 -> (T) new KycVerificationViewModel(this.singletonComponent.kycRepository.get(), this.singletonComponent.paymentFlow.get(), this.singletonComponent.walletRepository.get());
                case 21 -> (T) new LeaderBoardViewModel(this.singletonComponent.tournamentRepository.get(), this.singletonComponent.walletRepository.get());
                case 22 -> (T) new DalteTiaViewModel(this.singletonComponent.missionRepository.get(), this.singletonComponent.walletRepository.get());
                case 23 -> (T) new LiveEventsContainerViewModel(this.singletonComponent.walletRepository.get(), this.singletonComponent.uaTokenStore.get(), this.singletonComponent.cacheStore.get());
                case 24 -> (T) new LoginViewModel(this.singletonComponent.onboardingRepository.get(), this.singletonComponent.tokenProvider.get(), this.singletonComponent.profileCache.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.cacheStore.get());
                case 25 -> (T) new LowBalanceViewModel(this.singletonComponent.bonusRepository.get(), this.singletonComponent.ticketRepository.get());
                case 26 -> (T) new ManagePaymentsViewModel(this.singletonComponent.paymentFlow.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.walletRepository.get());
                case 27 -> (T) new MissionsHistoryViewModel(this.singletonComponent.missionsRepository.get());
                // Cases 17, 28, 30 and 51 build their view models with no arguments, so they read
                // nothing from singletonComponent.
                case 28 -> (T) new MissionsInfoViewModel();
                case 29 -> (T) new MissionsViewModel(this.singletonComponent.missionsRepository.get(), this.singletonComponent.bonusRepository.get());
                case 30 -> (T) new MoreListViewModel();
                case 31 -> (T) new MoreTabViewModel(this.singletonComponent.cacheStore.get(), this.singletonComponent.uaRepository.get(), this.singletonComponent.walletRepository.get());
                case 32 -> (T) new NewsDetailsViewModel(this.singletonComponent.newsFeed.get(), this.singletonComponent.walletRepository.get());
                case 33 -> (T) new NotificationsViewModel(this.singletonComponent.mediaRepository.get(), this.singletonComponent.workManager.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.referralRepository.get(), this.singletonComponent.bonusRepository.get());
                case 34 -> (T) new OpinionDetailsViewModel(this.singletonComponent.uaInteractor.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.tokenProvider.get());
                case 35 -> (T) new OpinionEventViewModel(this.singletonComponent.uaInteractor.get());
                case 36 -> (T) new OpinionPollDetailsViewModel(this.singletonComponent.uaInteractor.get());
                // Case 37 uses the imported com.better.opinions OpinionViewModel and builds it
                // from the ticket repository and the cache store.
                case 37 -> (T) new OpinionViewModel(this.singletonComponent.ticketRepository.get(), this.singletonComponent.cacheStore.get());
                // Case 38 needs the full name so it does not collide with the import used in case
                // 37. It takes uaInteractor and walletRepository.
                case 38 -> (T) new com.drabetia.home.bottom_tab_opinion.OpinionViewModel(this.singletonComponent.uaInteractor.get(), this.singletonComponent.walletRepository.get());
                case 39 -> (T) new PaymentMethodViewModel(this.singletonComponent.paymentFlow.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.walletRepository.get());
                case 40 -> (T) new ZalveLixViewModel(this.singletonComponent.tubeRepository.get(), this.singletonComponent.walletRepository.get());
                case 41 -> (T) new MelraFenViewModel(this.singletonComponent.cacheStore.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.ticketRepository.get(), this.singletonComponent.placesRepository.get());
                case 42 -> (T) new PollingViewModel(this.singletonComponent.commentsRepository.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.ticketRepository.get(), this.singletonComponent.bonusRepository.get());
                case 43 -> (T) new PreviewTeamViewModel(this.singletonComponent.loyaltyRepository.get());
                case 44 -> (T) new ProfileActivityViewModel(this.singletonComponent.profileSync.get(), this.singletonComponent.tokenProvider.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.walletRepository.get());
                case 45 -> (T) new SelreTecVideModel(this.singletonComponent.ticketRepository.get(), this.singletonComponent.notificationsSync.get());
                case 46 -> (T) new RecentTransactionViewModel(this.singletonComponent.paymentFlow.get(), this.singletonComponent.walletRepository.get());
                case 47 -> (T) new RegistrationViewModel(this.singletonComponent.rewardsRepository.get(), this.singletonComponent.tokenProvider.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.cacheStore.get());
                // Like cases 11 and 58, this case creates BannerList and ConfigProvider with new,
                // here as the first two arguments, so each SearchViewModel gets its own pair.
                case 48 -> (T) new SearchViewModel(new BannerList(), new ConfigProvider(), this.singletonComponent.referralsRepository.get(), this.singletonComponent.languageManager.get(), this.singletonComponent.placesLoader.get(), this.singletonComponent.ordersRepository.get(), this.singletonComponent.historyRepository.get(), this.singletonComponent.networkClient.get());
                case 49 -> (T) new SellTradesStatusViewModel(this.singletonComponent.surveysRepository.get());
                case 50 -> (T) new SellTradesViewModel(this.singletonComponent.surveysRepository.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.tokenProvider.get(), this.singletonComponent.ticketRepository.get());
                case 51 -> (T) new SpinWheelViewModel();
                // All ten of SplashViewmodel's dependencies come from singletonComponent,
                // including workManager, which NotificationsViewModel in case 33 also receives.
                case 52 -> (T) new SplashViewmodel(this.singletonComponent.tickerClient.get(), this.singletonComponent.languageManager.get(), this.singletonComponent.tokenProvider.get(), this.singletonComponent.splashRepository.get(), this.singletonComponent.deviceIdRepository.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.workManager.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.ticketsCache.get(), this.singletonComponent.chatRepository.get());
                case 53 -> (T) new TopupViewModel(this.singletonComponent.paymentFlow.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.languageManager.get(), this.singletonComponent.walletRepository.get());
                case 54 -> (T) new TournamentForHomeViewModel(this.singletonComponent.tournamentRepository.get(), this.singletonComponent.walletRepository.get());
                // This is the only case that reads firebaseSettings, so a change to that component
                // field affects only TournamentViewModel.
                case 55 -> (T) new TournamentViewModel(this.singletonComponent.walletRepository.get(), this.singletonComponent.tournamentRepository.get(), this.singletonComponent.ordersRepository.get(), this.singletonComponent.adManager.get(), this.singletonComponent.languageManager.get(), this.singletonComponent.placesLoader.get(), this.singletonComponent.firebaseSettings.get(), this.singletonComponent.ticketRepository.get());
                case 56 -> (T) new Tube11HelpViewModel(this.singletonComponent.gson.get(), this.singletonComponent.walletRepository.get());
                case 57 -> (T) new Tube11HistoryViewModel(this.singletonComponent.leaderboardRepository.get());
                // Tube11HomeViewModel's fifth and eighth arguments are a new ConfigProvider and a
                // new BannerList, as in cases 11 and 48.
                case 58 -> (T) new Tube11HomeViewModel(this.singletonComponent.uaInteractor.get(), this.singletonComponent.gson.get(), this.singletonComponent.bonusRepository.get(), this.singletonComponent.walletRepository.get(), new ConfigProvider(), this.singletonComponent.adManager.get(), this.singletonComponent.uaTokenStore.get(), new BannerList(), this.singletonComponent.ordersRepository.get(), this.singletonComponent.cacheStore.get());
                case 59 -> (T) new UnauthorizedViewModel(this.singletonComponent.eventBus.get(), this.singletonComponent.userPreferences.get());
                case 60 -> (T) new ZendaRelViewModel(this.singletonComponent.ticketRepository.get());
                // This is the only case that reads vaultRepository. Its other three arguments also
                // appear together in several profile and payment cases.
                case 61 -> (T) new UpdateProfileViewModel(this.singletonComponent.vaultRepository.get(), this.singletonComponent.tokenProvider.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.walletRepository.get());
                case 62 -> (T) new VideoInfoViewModel(this.singletonComponent.loyaltyRepository.get(), this.singletonComponent.walletRepository.get());
                case 63 -> (T) new WalletViewModel(this.singletonComponent.paymentFlow.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.tokenProvider.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.profileRepository.get());
                case 64 -> (T) new WithdrawEarningsViewModel(this.singletonComponent.paymentFlow.get(), this.singletonComponent.walletRepository.get(), this.singletonComponent.tokenProvider.get(), this.singletonComponent.bonusRepository.get());
                case 65 -> (T) new WithdrawViewModel(this.singletonComponent.profileSync.get(), this.singletonComponent.cacheStore.get(), this.singletonComponent.walletRepository.get());
                // Reached only for an id outside 0 to 65. The AssertionError carries the id that
                // failed, for example 66 if a constructor line were added without a matching case.
                default -> throw new AssertionError(this.providerId);
            };
        }
    }
}
