/*
 * Fragment-level injector that sets fields on specific fragments, mostly from the application
 * component's providers and in a few cases with objects constructed directly. Its view-model
 * factory reuses the parent activity's key set and retained component, so fragments and their
 * activity resolve view models against the same names and the same retained component. The
 * no-argument inject methods have empty bodies and change no state.
 */
package app.di;

import com.drabetia.home.bottom_tab_home.HomeContainerFragment;
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerFragment;
import com.drabetia.home.bottom_tab_more.MoreFragment;

import java.util.Set;

public final class FragmentComponentImpl extends FragmentComponentBase {
    public final AppComponentImpl appComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    @Override
    public void injectCategoryFragment() {
    }

    @Override
    public void injectMissionsFragment() {
    }

    @Override
    public void injectTournamentFragment() {
    }

    public void injectProfileFragment() {
    }

    public void injectHowToPlayFragment() {
    }

    @Override
    public void injectWalletFragment() {
    }

    public void injectCouponFragment() {
    }

    @Override
    public void injectTopupFragment() {
    }

    @Override
    public void injectSpinWheelFragment() {
    }

    public void injectBannerFragment() {
    }

    @Override
    public void injectLeaderBoardFragment() {
    }

    @Override
    public void injectOpinionFragment() {
    }

    public void injectNotificationsFragment() {
    }

    @Override
    public void injectSellTradesFragment() {
    }

    @Override
    public void injectSearchFragment() {
    }

    @Override
    public void injectTransactionsFragment() {
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectFragment() {
    }

    @Override
    public void injectFragment(com.drabetia.melrafen.ui.MelraFenFragment melraFenBaseFragment) {
        // The same languageManagerProvider fills homeFinder in several activities and the
        // messaging service.
        melraFenBaseFragment.intentFactory = appComponentImpl.languageManagerProvider.get();
    }

    @Override
    public void bindFragment(HomeContainerFragment homeContainerFragment) {
        // The profile and history providers here also feed DrawerActivity and
        // EventsDetailsActivity.
        homeContainerFragment.profileFinder = appComponentImpl.profileRepositoryProvider.get();
        homeContainerFragment.categoryFinder = appComponentImpl.historyRepositoryProvider.get();
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
        moreFragment.paymentFinder = appComponentImpl.adManagerProvider.get();
        // Constructed directly rather than taken from a provider, so each injection gives the
        // fragment its own new screen object.
        moreFragment.moreUiScene = new referral.ReferAndEarnScreen();
    }

    @Override
    public void injectLiveEventsContainerFragment(LiveEventsContainerFragment liveEventsContainerFragment) {
        // Four fields from four providers; bettingRepositoryProvider is read nowhere else in this
        // component.
        liveEventsContainerFragment.profileFinder = appComponentImpl.profileRepositoryProvider.get();
        liveEventsContainerFragment.eventsFinder = appComponentImpl.ordersRepositoryProvider.get();
        liveEventsContainerFragment.paymentfinder = appComponentImpl.adManagerProvider.get();
        liveEventsContainerFragment.networkMonitor = appComponentImpl.bettingRepositoryProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Reads keys and parents from the activity component, so a fragment's factory sees the
        // same 66 names and the same retained component as its activity; each call still builds a
        // new key set and builder.
        ActivityComponentImpl activityComponentImpl = this.activityComponentImpl;
        Set<String> set = activityComponentImpl.getViewModelKeys();
        ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(activityComponentImpl.appComponentImpl, activityComponentImpl.activityRetainedComponentImpl);
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, viewModelComponentBuilder);
    }

    @Override
    public void injectLiveEventsFragment(app.liveevents.LiveEventsTabFragment liveEventsFragment) {
        // One provider value, followed by two objects constructed on each injection and not shared
        // between fragments.
        liveEventsFragment.eventsFinder = appComponentImpl.ordersRepositoryProvider.get();
        liveEventsFragment.bannerUi = new app.banners.BannerList();
        liveEventsFragment.tournamentUi = new app.config.ConfigProvider();
    }

    @Override
    public void handleItem(app.home3.HomeTabFragment homeFragment) {
        // newsCacheProvider is used only here in this component; eventsFinder comes from the same
        // orders provider as the other event fragments.
        homeFragment.analyticsTracker = appComponentImpl.newsCacheProvider.get();
        homeFragment.eventsFinder = appComponentImpl.ordersRepositoryProvider.get();
    }

    public FragmentComponentImpl(final AppComponentImpl appComponentImpl,
                                 final ActivityComponentImpl activityComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
    }
}
