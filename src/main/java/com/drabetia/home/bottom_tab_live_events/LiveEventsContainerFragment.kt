/*
 * Hosts the live-events tab: it builds the tab strip and header actions, watches the shared view
 * model's state and event streams, and shows Compose content for winning cards and the spin wheel
 * in one ComposeView. The view model comes from the activity, so its state and selected tab index
 * outlive this fragment's view. onViewCreated must run before the callbacks that use the loader or
 * binding, since both are lateinit and set there. The version check at the end feeds its result
 * into the same state stream that the observer turns into update dialogs or banners.
 */
package com.drabetia.home.bottom_tab_live_events

import app.intent.BundleIntentFactory
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.common.model.VersionModel
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.prod.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import app.common.TabSelectedListener
import app.navigation2.IntentFactory
import com.drabetia.prod.databinding.FragmentLiveEventsBinding
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.text.ViewUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import liveevents.BaseLiveEventsFragment
import app.liveevents.LiveEventsListener
import liveevents.ProcessWinningCardView
import liveevents.observeEventsListJob
import liveevents.observeStateJob
import network.NetworkMonitor
import app.intent4.IntentProvider
import spinwheel.SpinWheelScreen
import app.di.AnalyticsEvent
import app.ui.UiUtils
import winning.model.WinningCardResponse

/**
 * Also receives callbacks from the live-events screen as its LiveEventsListener, for navigation,
 * version updates and spin-wheel results.
 */
class LiveEventsContainerFragment : BaseLiveEventsFragment(), LiveEventsListener {

    @Inject
    lateinit var profileFinder: IntentProvider

    @Inject
    lateinit var eventsFinder: BundleIntentFactory

    @Inject
    lateinit var paymentfinder: IntentFactory

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    lateinit var binding: FragmentLiveEventsBinding

    private lateinit var appVersion: VersionModel
    /**
     * Scoped to the host activity, so other fragments of that activity see the same instance and
     * its state.
     */
    private val viewModelDelegate: LiveEventsContainerViewModel by activityViewModels()
    val viewModel get() = viewModelDelegate

    lateinit var fullScreenLoader: LoaderView

    lateinit var dialogManager: SingleActionDialogView

    companion object {
        fun dismissLoading(fragment: LiveEventsContainerFragment) {
            // Needs an attached fragment and an initialised loader, since requireActivity throws
            // when detached and fullScreenLoader is lateinit. When the activity's helper is ready,
            // tab handling goes to the activity instead of hiding the loader here.
            if ((fragment.requireActivity() as HomeContainerActivity).isHelperReady) {
                (fragment.requireActivity() as HomeContainerActivity).onTabSelected()
            } else {
                fragment.fullScreenLoader.hide()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_live_events,
            container,
            false
        )

        binding = FragmentLiveEventsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // Cleared by the first tab selection
        var isInitialSelection = true
        // The loader is attached to the window's root view so it covers the whole screen, and
        // falls back to this fragment's view when there is no activity window.
        fullScreenLoader = LoaderView(
            requireContext(),
            (activity?.window?.decorView?.rootView ?: view) as ViewGroup
        )
        dialogManager = SingleActionDialogView(requireContext())
        binding.profileIcon.setOnClickListener {
            startActivity(profileFinder.buildLaunchIntent(requireContext()))
            viewModel.analyticsGateway.trackScreen("ProfileIconClicked")
        }
        binding.imgWalletIcon.setOnClickListener {
            val args = Bundle()
            // appVersion is set only when the activity had a version model, so the wallet screen
            // gets an empty URL otherwise.
            args.putString("APP_URL", if (::appVersion.isInitialized) appVersion.apkUrl else "")
            startActivity(paymentfinder.buildIntentWithArgs(requireActivity(), args))
        }
        val tabSelectedListener = TabSelectedListener()
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // isInitialSelection is a local captured by both tab listeners, so whichever clears it
        // first changes what the other does. While it is still true, the selection leaves the
        // stored index unchanged and only clears the flag.
        tabSelectedListener.listener = {
            if (!isInitialSelection) {
                viewModel.selectedTabIndex = it.position
            } else {
                isInitialSelection = false
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting reapplies the selected styling, so a tab stays highlighted even if its
            // look was changed elsewhere.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<ShapeableImageView>(R.id.ivUserPic)?.let { userPic ->
                    userPic.strokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(userPic.context, R.color.main_color)
                    )
                    userPic.strokeWidth = userPic.context?.let { UiUtils.dpToPx(it, 1.5f) } ?: 2f
                }
                tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_heading)?.let { heading ->
                    heading.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    heading.typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A selection of tab 0 while the flag is still set does not write pendingValue, so
                // the first automatic selection is not forwarded to the activity. Any other
                // position, or a null tab, always writes pendingValue, which may then be null.
                if (tab != null && tab.position == 0) {
                    if (!isInitialSelection) {
                        (activity as HomeContainerActivity).pendingValue = tab.position
                        isInitialSelection = false
                    }
                } else {
                    (activity as HomeContainerActivity).pendingValue = tab?.position
                    isInitialSelection = false
                }
                tab?.customView?.findViewById<ShapeableImageView>(R.id.ivUserPic)?.let { userPic ->
                    userPic.strokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(userPic.context, R.color.main_color)
                    )
                    // The stroke is 1.5dp converted to pixels, with 2px as the fallback when there
                    // is no context. Unselected tabs use 1px instead.
                    userPic.strokeWidth = userPic.context?.let { UiUtils.dpToPx(it, 1.5f) } ?: 2f
                }
                tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_heading)?.let { heading ->
                    heading.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    heading.typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView?.findViewById<ShapeableImageView>(R.id.ivUserPic)?.let { userPic ->
                    userPic.strokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(userPic.context, R.color.stroke_gray)
                    )
                    userPic.strokeWidth = userPic.context?.let { UiUtils.dpToPx(it, 1.5f) } ?: 1f
                }
                tab.customView?.findViewById<AppCompatTextView>(R.id.tv_heading)?.let { heading ->
                    heading.setTextColor(ContextCompat.getColor(context, R.color.gray_cheetah))
                    heading.typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
                }
            }
        })

        // Passing true asks the view model for a refreshed fetch of the events and the banner.
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchLiveEventsAndBanner(true) }

        val liveEventsScreenViewModel = viewModel

        val liveEventsObserver = LiveEventViewObserver(this@LiveEventsContainerFragment)

        // The observer is bound to the view lifecycle, so it stops with the view and is not
        // stacked again when the view is recreated.
        liveEventsScreenViewModel.liveEventsState.observe(
            viewLifecycleOwner,
            liveEventsObserver
        )

        // Both collectors run only while the view is at least started and are suspended below
        // that.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeStateJob()
        }

        // Tied to the view's lifecycle, like the state job above.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeEventsListJob()
        }

        val version =
            (requireActivity() as HomeContainerActivity).getMainActivityViewModel().versionModel
        version?.let {
            appVersion = it
            val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, PackageManager.GET_ACTIVITIES)
            // versionName can be null, so it is replaced by an empty string before conversion.
            val installedVersion = liveEventsScreenViewModel.versionCodeFromVersionName(packageInfo.versionName.orEmpty())
            val minSupportedVersion = liveEventsScreenViewModel.versionCodeFromVersionName(it.minSupportedVersion)
            val latestVersion = liveEventsScreenViewModel.versionCodeFromVersionName(it.latestVersion)
            // The forced update is checked first and wins. For example, if the codes come out as 5
            // installed, 3 minimum and 7 latest, only the optional VersionUpdate is posted. With 7
            // or more installed, no state is posted.
            if (installedVersion < minSupportedVersion) {
                liveEventsScreenViewModel.liveEventsState.value = LiveEventsState.ForceVersionUpdate(it)
            } else if (installedVersion < latestVersion) {
                liveEventsScreenViewModel.liveEventsState.value = LiveEventsState.VersionUpdate(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel

        // The spin-wheel fetch runs only for a logged-in user with a task streak attached, and
        // only when the daily dialog is not due.
        if (!model.shouldShowDailyDialog() && model.user.isLoggedIn()) {
            if (model.user.isTaskStreakAttached()) {
                // The fetch is launched in the activity-scoped view model's scope, so it is not
                // cancelled when this fragment pauses.
                model.viewModelScope.launch {
                    FetchSpinWheelDetailsJob(model).run()
                }
            }
        }
    }

    /**
     * Create the view for winning card action
     *
     * @param winningCardResponse the winning card to show
     */
    override fun onNavigate(winningCardResponse: WinningCardResponse) {
        logEvent(AnalyticsEvent.WinningCardShown)
        // This replaces whatever the shared ComposeView showed before, including a spin wheel. The
        // composition is disposed when the view leaves the window or is released from a pool.
        with(binding.composeView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                ProcessWinningCardView(winningCardResponse, this@LiveEventsContainerFragment)
            }
        }
    }

    /**
     * Show the version update dialog
     *
     * @param versionModel the version data
     */
    override fun onVersionUpdate(versionModel: VersionModel) {
        (activity as? HomeContainerActivity)?.showUpdateDialog(versionModel)
    }

    /**
     * Show the update banner
     *
     * @param versionModel the version data
     */
    override fun onVersionChecked(versionModel: VersionModel) {
        // Reveals the update banner. Its button opens the update screen by class name with the APK
        // details and screen texts as extras, and does nothing when there are no APK details or
        // the fragment has no context.
        ViewUtils.show(binding.includeUpdate.clUpdate)
        binding.includeUpdate.btnUpdateApp.setOnClickListener {
            val context = context
            if (versionModel.latestApkDetails != null && context != null) {
                context.startActivity(
                    android.content.Intent().setClassName(context, "com.drabetia.updateapp.UpdateAppActivity")
                        .putExtra("LATEST_APK_DETAILS", versionModel.latestApkDetails)
                        .putExtra("Update_App_Title", versionModel.updateAppScreenDetails.title)
                        .putExtra("Update_App_SubTitle", versionModel.updateAppScreenDetails.subTitle)
                )
            }
        }
    }

    override fun onSpinWheelResult(responseModel: SpinWheelResponseModel) {
        // The loader is hidden on every result. The wheel is shown only when completed is exactly
        // true, so null or false just ends loading.
        fullScreenLoader.hide()
        if (responseModel.completed == true) {
            // show dialog
            viewModel.analyticsGateway.trackScreen("StreaksSpinTheWheelVisible")
            // Missing pre-spin texts are shown as empty strings.
            showSpinWheel(
                spinWheelData = responseModel,
                title = responseModel.preSpwDescription ?: "",
                subtitle = responseModel.preSpwSubTitle ?: "",
            )
        }
    }

    /**
     * Display the SpinWheel UI view
     *
     */
    fun showSpinWheel(spinWheelData: SpinWheelResponseModel?, title: String, subtitle: String) {
        with(binding.composeView) {
            // Unlike the winning card, this composition lives until the view tree's lifecycle is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SpinWheelScreen(
                    title = title,
                    description = subtitle,
                    model = spinWheelData,
                    dialogType = remember(viewModel.currentDialog.name + System.currentTimeMillis()) { mutableStateOf(viewModel.currentDialog) },
                    sendSpinWheelDetails = SpinWheelResponseHandler(fragment = this@LiveEventsContainerFragment),
                    onDismiss = DismissDialogAction(fragment = this@LiveEventsContainerFragment)
                )
            }

        }
    }

    private fun logEvent(event: AnalyticsEvent) {
        // Analytics events are sent as screen tracks under the enum constant's name.
        viewModel.analyticsGateway.trackScreen(event.name)
    }
}
