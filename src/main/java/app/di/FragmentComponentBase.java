/*
 * Abstract supertype for the fragment-level component; FragmentComponentImpl extends it and must
 * implement every method these injector interfaces declare.
 */
package app.di;

import app.payments.inject.FragmentInjectEntryPoint;

import transactions.TransactionsFragmentInjector;

/**
 * The Hilt FragmentEntryPoint in this list is what requires FragmentComponentImpl's
 * getHiltInternalFactoryFactory.
 */
public abstract class FragmentComponentBase implements opinions.OpinionFragmentInjector,
        categorytabs.CategoryFragmentInjector, app.home3.HomeContainerCallback, app.home3.ItemCallback,
        liveevents.LiveEventsFragmentInjector, liveevents.LiveEventsListInjector,
        livecontainer.LiveEventsContainerInjector, opiniondetail.OpinionDetailFragmentInjector,
        more.MoreFragmentInjector, FragmentInjectEntryPoint, wallet.WalletFragmentInjector,
        TransactionsFragmentInjector, app.melrafen.hilt.MelraFenFragmentInjector, spinwheel.SpinWheelFragmentInjector,
        missionhistory.MissionHistoryInjector, app.elmero.FragmentInjector, app.elmero.BottomSheetInjector,
        app.lowbalance.HiltFragmentInjector, results.SearchResultsInjector, leaderboard.LeaderBoardInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
