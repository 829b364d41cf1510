/*
 * Hosts the More tab as a Compose screen and reacts to the referral flow it starts. A
 * refer-and-earn click resets the view model's uiState and launches a referral amount fetch in the
 * view model's scope. uiState is observed through a PaymentBalanceObserver built with this
 * fragment, and the fragment's HomeCallbacks methods drive the loader, a payment screen launch or
 * an error dialog. paymentFinder and moreUiScene are lateinit and must be set before the view is
 * created.
 */
package com.drabetia.home.bottom_tab_more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.error.ApiException2
import app.home2.HomeCallbacks
import app.home2.HomeEvent
import app.home2.PaymentBalanceObserver
import kotlinx.coroutines.launch
import opinion.models.ReferralBonusResponse
import more.MoreFragmentBase as BaseFragment
import app.webview.ReferralAmountFetchTask
import app.navigation2.IntentFactory
import app.user.referEarnUrl
import app.user.referralCode
import referral.ReferAndEarnScreen

class MoreFragment : BaseFragment(), HomeCallbacks {

    private val viewModel: MoreTabViewModel by viewModels()
    private lateinit var fullScreenLoader: LoaderView
    private lateinit var singleActionDialogCard: SingleActionDialogView
    lateinit var paymentFinder: IntentFactory
    lateinit var moreUiScene: ReferAndEarnScreen

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                moreUiScene.Content(
                    referAndEarnClicked = {
                        viewModel.uiState.value = HomeEvent.Dismissed
                        viewModel.viewModelScope.launch { ReferralAmountFetchTask(viewModel).fetch() }
                    },
                    sendAnalyticsEvent = { eventName ->
                        viewModel.analyticsGateway.trackScreen(eventName)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loader attaches to the view's root group, so it covers more than this fragment's own
        // view.
        fullScreenLoader = LoaderView(requireContext(), view.rootView as ViewGroup)
        singleActionDialogCard = SingleActionDialogView(requireContext())

        viewModel.uiState.observe(viewLifecycleOwner, PaymentBalanceObserver(this))

        // Sent on every view creation, including after returning from the back stack.
        viewModel.analyticsGateway.trackScreen("MoreClicked")
    }

    override fun onRefresh() {
        fullScreenLoader.show()
    }

    override fun onReferralBonus(referralBonusResponse: ReferralBonusResponse) {
        fullScreenLoader.hide()

        // With no expected bonus only the loader is hidden; with no context, because the fragment
        // is detached, no intent is built and nothing starts.
        referralBonusResponse.expectedReferralBonus?.let {
            context?.let { ctx -> paymentFinder.buildLaunchIntent(ctx) }?.also { paymentIntent ->
                paymentIntent.putExtra("refer_code", viewModel.user.referralCode)
                paymentIntent.putExtra("refer_apk", viewModel.user.referEarnUrl)
                paymentIntent.putExtra("refer_amount", it)
                startActivity(paymentIntent)
            }
        }
    }

    override fun onPopupData(betterApiError: ApiException2) {
        fullScreenLoader.hide()
        // The loader is hidden first so the dialog is not left under a spinner.
        singleActionDialogCard.show(
            title = betterApiError.title,
            description = betterApiError.userMessage,
        )
    }
}
