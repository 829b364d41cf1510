/*
 * Abstract supertype for the activity-level component. ActivityComponentImpl extends it and, being
 * final and concrete, must implement every injector method these interfaces declare. The Hilt
 * interfaces at the end of the list add the view-model factory and fragment-builder entry points,
 * which is where ActivityComponentImpl's getHiltInternalFactoryFactory, getViewModelKeys and
 * fragmentComponentBuilder come from.
 */
package app.di;

import contesthistory.ContestHistoryInjector;

import opiniondetail.OpinionEventDetailInjector;
import opiniondetail.PollOpinionEventDetailInjector;

import app.payments.inject.ManagePaymentsEntryPoint;
import app.payments.inject.PaymentMethodEntryPoint;
import app.payments.inject.RecentTransactionEntryPoint;
import app.payments.inject.TopupEntryPoint;
import app.payments.inject.WalletEntryPoint;
import payments.WithdrawEarningsEntryPoint;

import app.contest3.ElmeRoInjector;

/**
 * Adding an injector interface here forces a matching method into ActivityComponentImpl, or that
 * class stops compiling.
 */
public abstract class ApplicationComponentBase implements app.home.BetterHomeInjector,
        app.home.DrawerActivityInjector, category.CategoryActivityInjector, deeplink.DeeplinkNavigationInjector,
        app.ui.handlers.EventsDetailsInjector, app.home3.HomeInjector, OpinionEventDetailInjector,
        PollOpinionEventDetailInjector, poll.PollingDetailsInjector, news.NewsDetailsInjector,
        login.LoginActivityInjector, registration.RegistrationActivityInjector, payments.KycVerificationEntryPoint,
        ManagePaymentsEntryPoint, PaymentMethodEntryPoint, RecentTransactionEntryPoint, TopupEntryPoint,
        WalletEntryPoint, WithdrawEarningsEntryPoint, app.melrafen.hilt.MelraFenSheetInjector,
        profile.ProfileActivityInjector, updateprofile.UpdateProfileInjector, withdraw.WithdrawEntryPoint,
        spinwheel.SpinWheelInjector, app.splash.SplashActivityInjector, app.contest3.ZalroNexInjector,
        ElmeRoInjector, createteam.CreateTeamInjector, daltetia.DalteTiaInjector,
        ContestHistoryInjector, app.elmero.ElmeRoActivityInjector, banner.BannerInjector,
        coupon.CouponInjector, missions.MissionsInjector, notifications.NotificationsInjector,
        search.SearchInjector, tournament.TournamentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
