/*
 * Activity-level injector. It fills fields of specific activities from the application component's
 * providers, returns builders for the fragment and view-model components, and supplies the
 * view-model class names Hilt may create. It keeps the application and retained components it was
 * built with and passes both, plus itself, down to the fragment builder, so components below it
 * share the same parents. Each factory request builds a fresh key set and a fresh
 * ViewModelComponentBuilderImpl over the same retained component. Only the inject methods that
 * take an activity assign anything; the no-argument ones have empty bodies.
 */
package app.di;

import com.drabetia.betterhome.ui.BetterHomeActivity;
import com.drabetia.betterhome.ui.DrawerActivity;
import com.drabetia.deeplinkengine.DeeplinkNavigationActivity;
import com.drabetia.events.details.EventsDetailsActivity;
import com.drabetia.home.bottom_tab_home.HomeContainerActivity;
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity;
import com.drabetia.home.bottom_tab_opinion.v2.PollOpinionEventDetailActivity;
import com.drabetia.home.poll.PollingDetailsActivity;
import com.drabetia.onboarding.login.LoginActivity;
import com.drabetia.onboarding.registration.RegistrationActivity;
import com.drabetia.payments.ui.WithdrawEarningsActivity;
import com.drabetia.melrafen.ui.MelraFenActivity;
import com.drabetia.splash.SplashActivity;

import java.util.Set;

public final class ActivityComponentImpl extends ApplicationComponentBase {
    /**
     * Self reference handed to FragmentComponentBuilder, so fragment components built here keep a
     * link back to this activity component.
     */
    public final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Application-level component; every value injected in this class comes from one of its
     * provider fields, read at the moment an inject method runs.
     */
    public final AppComponentImpl appComponentImpl;

    /**
     * Retained-activity component handed to the view-model builders, so view models made for this
     * activity share it.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    @Override
    public void injectCategoryActivity() {
    }

    @Override
    public void injectCreateTeamActivity() {
    }

    @Override
    public void injectCouponFragment() {
    }

    @Override
    public void injectManagePaymentsActivity() {
    }

    @Override
    public void injectKycVerificationActivity() {
    }


    @Override
    public void injectMissionsActivity() {
    }

    public void injectSellTradesActivity() {
    }

    public void injectVideoInfoActivity() {
    }

    @Override
    public void injectSpinWheelActivity() {
    }

    @Override
    public void injectUpdateProfileActivity() {
    }

    @Override
    public void injectSearchActivity() {
    }

    @Override
    public void injectTube11HistoryActivity() {
    }

    public void injectHowToPlayActivity() {
    }

    @Override
    public void injectElmeRoActivity() {
    }

    @Override
    public void injectLeaderBoardActivity() {
    }

    @Override
    public void injectRecentTransactionActivity() {
    }

    @Override
    public void injectWalletActivity() {
    }

    @Override
    public void injectTopupActivity() {
    }

    @Override
    public void injectNotificationsActivity() {
    }

    @Override
    public void injectWithdrawActivity() {
    }

    @Override
    public void injectNewsDetailsActivity() {
    }

    @Override
    public void injectZalroNexActivity() {
    }

    @Override
    public void injectTournamentActivity() {
    }

    @Override
    public void injectProfileActivity() {
    }

    @Override
    public void injectPaymentMethodActivity() {
    }

    /**
     * Each field is assigned by calling get() on a provider at injection time, so the activity
     * holds whatever that provider returns then; whether repeated calls give the same object
     * depends on how AppComponentImpl sets the provider up.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
        loginActivity.homeFinder = appComponentImpl.languageManagerProvider.get();
    }

    /**
     * Two fields set from two different providers; neither assignment reads the other, so their
     * order does not affect the result.
     */
    @Override
    public void injectEventsDetailsActivity(EventsDetailsActivity eventsDetailsActivity) {
        eventsDetailsActivity.paymentFinder = this.appComponentImpl.adManagerProvider.get();
        eventsDetailsActivity.categoryFinder = this.appComponentImpl.historyRepositoryProvider.get();
    }

    @Override
    public void injectPollOpinionEventDetailActivity(PollOpinionEventDetailActivity pollOpinionEventDetailActivity) {
        pollOpinionEventDetailActivity.homeFinder = appComponentImpl.languageManagerProvider.get();
    }

    /**
     * Receives the profile repository and the Firebase settings; the same firebaseSettingsProvider
     * also feeds DeviceIdWorkerFactory.
     */
    @Override
    public void injectWithdrawEarningsActivity(WithdrawEarningsActivity withdrawEarningsActivity) {
        withdrawEarningsActivity.profileRepository = appComponentImpl.profileRepositoryProvider.get();
        withdrawEarningsActivity.firebaseSettings = appComponentImpl.firebaseSettingsProvider.get();
    }

    /**
     * adManagerProvider also fills fields in the events details activity, BetterHomeActivity and
     * several fragments, so a change to that provider reaches all of them.
     */
    @Override
    public void injectDrawerActivity(DrawerActivity drawerActivity) {
        drawerActivity.paymentFinder = appComponentImpl.adManagerProvider.get();
        drawerActivity.profileFinder = appComponentImpl.profileRepositoryProvider.get();
    }

    /**
     * Same single field and same provider as the login and poll opinion detail activities.
     */
    @Override
    public void injectRegistrationActivity(RegistrationActivity registrationActivity) {
        registrationActivity.homeFinder = appComponentImpl.languageManagerProvider.get();
    }

    /**
     * Returns a new builder on each call, bound to this activity's application and retained
     * components rather than to this component itself.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Passes itself as the third argument, so the fragment components it builds can reach this
     * activity's view-model keys and retained component.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Its one value comes from historyRepositoryProvider, which also fills categoryFinder in the
     * events details activity and the home container fragment.
     */
    @Override
    public void injectMelraFenActivity(MelraFenActivity melraFenActivity) {
        melraFenActivity.categoryFinder = this.appComponentImpl.historyRepositoryProvider.get();
    }

    /**
     * Three fields from three providers; bonusRepositoryProvider also fills deeplinkEngine in the
     * home container, deeplink navigation and splash activities.
     */
    @Override
    public void injectBetterHomeActivity(BetterHomeActivity betterHomeActivity) {
        betterHomeActivity.deeplinkEngine = appComponentImpl.bonusRepositoryProvider.get();
        betterHomeActivity.tube11Finder = appComponentImpl.messagingRepositoryProvider.get();
        betterHomeActivity.analyticsHelper = appComponentImpl.adManagerProvider.get();
    }

    /**
     * Its one field comes from ordersRepositoryProvider, which the live events and home tab
     * fragments also read.
     */
    @Override
    public void injectOpinionEventDetailActivity(OpinionEventDetailActivity opinionEventDetailActivity) {
        opinionEventDetailActivity.eventsFinder = appComponentImpl.ordersRepositoryProvider.get();
    }

    @Override
    public void injectHomeContainerActivity(HomeContainerActivity homeContainerActivity) {
        homeContainerActivity.deeplinkEngine = appComponentImpl.bonusRepositoryProvider.get();
    }

    /**
     * Sets two fields, one from historyRepositoryProvider and one from placesLoaderProvider, the
     * only use of the latter in this class.
     */
    @Override
    public void injectPollingDetailsActivity(PollingDetailsActivity pollingDetailsActivity) {
        pollingDetailsActivity.pollDetailsNavigator = appComponentImpl.historyRepositoryProvider.get();
        pollingDetailsActivity.melraFenFinder = appComponentImpl.placesLoaderProvider.get();
    }

    /**
     * Three values, as many as BetterHomeActivity receives: from the ticker client, splash store
     * and bonus repository providers.
     */
    @Override
    public void injectDeeplinkNavigationActivity(DeeplinkNavigationActivity deeplinkNavigationActivity) {
        deeplinkNavigationActivity.onboardingFinder = appComponentImpl.tickerClientProvider.get();
        deeplinkNavigationActivity.splashFinder = appComponentImpl.splashStoreProvider.get();
        deeplinkNavigationActivity.deeplinkEngine = appComponentImpl.bonusRepositoryProvider.get();
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
        splashActivity.deeplinkEngine = appComponentImpl.bonusRepositoryProvider.get();
    }

    /**
     * Builds the factory Hilt uses for this activity's view models. It computes the key set first,
     * then a fresh ViewModelComponentBuilderImpl, and hands both to Hilt's generated factory;
     * every call repeats all three steps, so no key set or builder is shared between calls.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Set<String> set = getViewModelKeys();
        ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, viewModelComponentBuilder);
    }

    // Class names of the view models that can be created for this activity.
    @Override
    public Set<String> getViewModelKeys() {
        // These 60 names go after six names set by hand below, giving 66 entries in all.
        String[] keys = {"com.drabetia.tube11.create_team.CreateTeamViewModel",
                "com.drabetia.deeplinkengine.DeeplinkNavigationViewModel",
                "com.drabetia.betterhome.ui.homeutil.DrawerViewModel",
                "com.drabetia.events.details.EventsDetailsViewModel",
                "com.drabetia.uicomponents.FlowItemsViewModel",
                "com.drabetia.betterhome.ui.HomeActivityBetterViewModel",
                "com.drabetia.betterhome.ui.HomeComposableViewModel",
                "com.drabetia.home.bottom_tab_home.HomeContainerActivityViewModel",
                "com.drabetia.home.bottom_tab_home.HomeContainerViewModel",
                "com.drabetia.home.bottom_tab_home.HomeViewModel",
                "com.drabetia.home.bottom_tab_more.HowToPlayViewModel",
                "com.drabetia.uimorescene.ui.howtoplay.HowToPlayViewModel",
                "com.drabetia.tube11.zalronex.ElmeRoRouterViewModel",
                "com.drabetia.tube11.elmero.ElmeRoViewModel",
                "com.drabetia.payments.ui.viewmodel.KycVerificationViewModel",
                "com.drabetia.uitournamentscene.ui.leaderboard.LeaderBoardViewModel",
                "com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel",
                "com.drabetia.home.bottom_tab_live_events.LiveEventsContainerViewModel",
                "com.drabetia.onboarding.login.LoginViewModel",
                "com.drabetia.uicomponents.lowbalance.LowBalanceViewModel",
                "com.drabetia.payments.ui.viewmodel.ManagePaymentsViewModel",
                "com.drabetia.uimissions.ui.history.MissionsHistoryViewModel",
                "com.drabetia.uimissions.ui.info.MissionsInfoViewModel",
                "com.drabetia.uimissions.ui.missions.MissionsViewModel",
                "com.drabetia.uimorescene.ui.MoreListViewModel",
                "com.drabetia.home.bottom_tab_more.MoreTabViewModel",
                "com.drabetia.news.details.NewsDetailsViewModel",
                "com.drabetia.uinotifications.ui.NotificationsViewModel",
                "com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel",
                "com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionEventViewModel",
                "com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionPollDetailsViewModel",
                "com.better.opinions.viewmodel.OpinionViewModel",
                "com.drabetia.home.bottom_tab_opinion.OpinionViewModel",
                "com.drabetia.payments.ui.viewmodel.PaymentMethodViewModel",
                "com.drabetia.tube11.homescreen.pick_star_team.ZalveLixViewModel",
                "com.drabetia.melrafen.ui.viewmodel.MelraFenViewModel",
                "com.drabetia.home.poll.viewmodel.PollingViewModel",
                "com.drabetia.tube11.create_team.PreviewTeamViewModel",
                "com.drabetia.profile.details.ProfileActivityViewModel",
                "com.drabetia.uicomponents.selretec.SelreTecVideModel",
                "com.drabetia.payments.ui.viewmodel.RecentTransactionViewModel",
                "com.drabetia.onboarding.registration.RegistrationViewModel",
                "com.drabetia.uisearch.ui.SearchViewModel",
                "com.drabetia.home.sell_trade.viewmodel.SellTradesStatusViewModel",
                "com.drabetia.home.sell_trade.viewmodel.SellTradesViewModel",
                "com.drabetia.spin_wheel.spinwheel.model.SpinWheelViewModel",
                "com.drabetia.splash.SplashViewmodel", "com.drabetia.payments.ui.viewmodel.TopupViewModel",
                "com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel",
                "com.drabetia.uitournamentscene.ui.tournament.TournamentViewModel",
                "com.drabetia.tube11.howtoplay.Tube11HelpViewModel",
                "com.drabetia.tube11.history.Tube11HistoryViewModel",
                "com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel",
                "com.drabetia.lorrovio.UnauthorizedViewModel",
                "com.drabetia.betterhome.ui.zendarel.ZendaRelViewModel",
                "com.drabetia.profile.updateprofile.UpdateProfileViewModel",
                "com.drabetia.tube11.chart.VideoInfoViewModel",
                "com.drabetia.payments.ui.viewmodel.WalletViewModel",
                "com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel",
                "com.drabetia.profile.withdraw.WithdrawViewModel"};
        // Sized 66: six literal slots plus the 60 entries of keys. This size, the copy count 60
        // and the builder size 66 must change together when a name is added; System.arraycopy
        // throws IndexOutOfBoundsException if keys holds fewer than 60 names, and silently leaves
        // out any name past the 60th.
        Object[] elements = new Object[66];
        elements[0] = "com.drabetia.uibannerscene.BannerViewModel";
        elements[1] = "com.drabetia.lorrovio.BetterSessionViewModel";
        elements[2] = "com.drabetia.tube11.create_team.CaptainSelectionViewModel";
        elements[3] = "com.drabetia.category.ui.CategoryViewModel";
        elements[4] = "com.drabetia.tube11.zalronex.ZalroNexViewModel";
        elements[5] = "com.drabetia.uicouponscene.CouponViewModel";
        // Copies keys[0..59] into elements[6..65]; for example keys[0], the create-team view
        // model, lands at elements[6], right after the coupon view model at elements[5].
        System.arraycopy(keys, 0, elements, 6, 60);
        // All 66 strings are distinct fully qualified names (the two HowToPlayViewModel and two
        // OpinionViewModel entries differ by package), so the set holds 66 entries; a duplicate
        // would quietly make it smaller. The raw Set cast lets the Object-typed builder result be
        // returned as Set<String>.
        return (Set) dagger.internal.SetBuilder.newSetBuilder(66).addAll(java.util.Arrays.asList(elements)).build();
    }

    /**
     * Field initializers, including the self reference, run before this body, so
     * activityComponentImpl already equals this when the two parents are stored.
     */
    public ActivityComponentImpl(final AppComponentImpl appComponentImpl,
                                 final ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }
}
