/*
 * Hosts the home screen's category tabs: a ViewPager2 of HomeTabFragment pages driven by a
 * TabLayout, built once a category list reaches the HomeContainerCallbacks method
 * onCategoriesLoaded. onCreateView inflates the binding, onViewCreated wires click and tab
 * listeners, checks location permission and compares the installed version against the version
 * model, and onStart registers the state observer and fetches home data when the view model has
 * none. Both view models are scoped to the activity, so items and the saved tab index outlive this
 * fragment's view. Tab choices are reported to the activity through pendingValue, and under force
 * update a non-first tab opens a separate category screen whose result can send the selection back
 * to tab 0.
 */
package com.drabetia.home.bottom_tab_home

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.drabetia.common.model.VersionModel
import com.drabetia.prod.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.CustomTabLayoutBinding
import com.drabetia.prod.databinding.ViewPagerTabsBinding
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.error.ApiException2 as ApiException
import app.home3.CheckLocationServicesCoroutine
import app.home3.DialogClickListener
import app.home3.HomeContainerCallbacks
import app.home3.HomeContainerFragmentArgs
import app.home3.HomeFragmentBase
import app.home3.HomePagerAdapter
import app.home3.HomeTabFragment
import app.home3.ScrollToTabRunnable
import app.home3.TabConfigurator
import app.intent4.IntentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import opinion.models.HomeItemResponse
import navigation.IntentFactory
import app.home2.HomeStateObserver
import app.home.EmptyStateSetter
import result.UiState as ViewState
import app.text.ViewUtils

@AndroidEntryPoint
class HomeContainerFragment : HomeFragmentBase(), HomeContainerCallbacks {

    /**
     * Assigned in onCreateView; every lifecycle method after that reads it, so nothing may touch
     * it earlier.
     */
    lateinit var binding: ViewPagerTabsBinding
    /**
     * Activity-scoped, like viewModel below: sibling fragments and the activity share the same
     * instance.
     */
    private val activityViewModel: HomeContainerActivityViewModel by activityViewModels()
    private lateinit var fullScreenLoader: LoaderView
    val viewModel: HomeContainerViewModel by activityViewModels()
    private lateinit var singleActionDialogCard: SingleActionDialogView
    /**
     * Set in onViewCreated only when the activity's view model already holds a version; while
     * null, the wallet click passes an empty URL.
     */
    var versionModel: VersionModel? = null
    /**
     * While true, selections of tab 0 are not written to pendingValue; it turns false only when
     * some other tab is selected, and from then on tab 0 selections are recorded too.
     */
    private var initialTabPending = true
    /**
     * Copy of the loaded list indexed by tab position in loadCategoryForTab; empty until
     * onCategoriesLoaded runs.
     */
    private var categories : List<HomeItemResponse> = emptyList()

    private val navArgs: HomeContainerFragmentArgs by navArgs()
    @Inject
    lateinit var profileFinder: IntentProvider

    @Inject lateinit var categoryFinder: IntentFactory

    /**
     * Observers are removed before observing so repeated onStart calls do not stack several
     * observers on the same view owner.
     */
    override fun onStart() {
        super.onStart()
        viewModel.state.removeObservers(viewLifecycleOwner)
        viewModel.state.observe(viewLifecycleOwner, HomeStateObserver(this))
        // With no items yet, content is hidden and the loading UI is shown either by the activity
        // or by fullScreenLoader, matching the choice hideLoading makes later.
        if (!viewModel.hasItems) {
            binding.parent.visibility = View.GONE
            val activity = requireActivity() as HomeContainerActivity
            if (activity.isHelperReady) {
                activity.onRetry()
            } else {
                fullScreenLoader.show()
            }
            // Launched in viewModelScope, so the fetch keeps running when this fragment stops or
            // its view is destroyed.
            viewModel.viewModelScope.launch {
                viewModel.fetchHomeResponse()
            }
        }
    }

    /**
     * Undoes the loading UI from onStart; fullScreenLoader must already be created in
     * onViewCreated when the activity helper is not ready.
     */
    private fun hideLoading() {
        val activity = requireActivity() as HomeContainerActivity
        if (activity.isHelperReady) {
            activity.onTabSelected()
        } else {
            fullScreenLoader.hide()
        }
    }

    private fun selectFirstTab(){
        // getTabAt returns null before any tabs exist, so nothing happens until categories are
        // loaded.
        binding.tabLayout.getTabAt(FIRST_TAB_INDEX)?.let { firstTab ->
            binding.tabLayout.selectTab(firstTab, true)
        }
    }
    /**
     * Each resume moves the selection to tab 0, firing onTabSelected, or onTabReselected if tab 0
     * is already selected.
     */
    override fun onResume() {
        super.onResume()
        selectFirstTab()
    }

    override fun onPause() {
        super.onPause()
        // TabLayout reports -1 here when no tab is selected.
        viewModel.setSelectedTabIndex(binding.tabLayout.selectedTabPosition)
    }

    /**
     * Does nothing when the host activity is not a HomeContainerActivity.
     */
    override fun onVersionLoaded(versionModel: VersionModel) {
        (activity as? HomeContainerActivity)?.showUpdateDialog(versionModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // Attaching to the window's root view lets the loader cover the whole screen; the fragment
        // view is used only if the activity or window is missing.
        fullScreenLoader = LoaderView(
            requireContext(),
            container = (activity?.window?.decorView?.rootView ?: view) as ViewGroup
        )
        singleActionDialogCard = SingleActionDialogView(requireContext())
        binding.profileIcon.setOnClickListener {
            viewModel.analyticsSession.trackScreen("ProfileIconClicked")
            startActivity(profileFinder.buildLaunchIntent(requireContext()))
        }
        binding.imgWalletIcon.setOnClickListener { viewModel.openApkDownload(requireContext(), versionModel?.apkUrl ?: "") }
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {

                // First records the position for the activity (see initialTabPending), then either
                // opens a category screen or applies the selected look.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The automatic first selection of the first tab is not remembered
                    if (tab != null && tab.position == FIRST_TAB_INDEX) {
                        if (!initialTabPending) {
                            (activity as HomeContainerActivity).pendingValue = tab.position
                            initialTabPending = false
                        }
                    } else {
                        (activity as HomeContainerActivity).pendingValue = tab?.position
                        initialTabPending = false
                    }

                    // Load category if necessary
                    if (activityViewModel.isForceUpdate() && tab?.position != FIRST_TAB_INDEX) {
                        loadCategoryForTab(tab)
                    } else {
                        tab?.customView?.findViewById<ShapeableImageView>(R.id.ivUserPic)?.apply {
                            // The 2.0F width is used only when the image view has no context.
                            strokeWidth = this.context?.let { ViewUtils.dpToPx(it, 1.5F) } ?: 2.0F
                            strokeColor =
                                ContextCompat.getColor(this.context, R.color.main_color).let {
                                    android.content.res.ColorStateList.valueOf(it)
                                }
                        }
                        tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_heading)?.apply {
                            typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                            setTextColor(ContextCompat.getColor(context, R.color.main_color))
                        }
                    }
                }

                // Same branch as onTabSelected, so tapping the current tab again under force
                // update reopens its category screen.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    if (activityViewModel.isForceUpdate() && tab?.position != FIRST_TAB_INDEX) {
                        loadCategoryForTab(tab)
                    } else {
                        tab?.customView?.findViewById<ShapeableImageView>(R.id.ivUserPic)?.apply {
                            strokeWidth = this.context?.let { ViewUtils.dpToPx(it, 1.5F) } ?: 2.0F
                            strokeColor =
                                ContextCompat.getColor(this.context, R.color.main_color).let {
                                    android.content.res.ColorStateList.valueOf(it)
                                }
                        }
                        tab?.customView?.findViewById<AppCompatTextView>(R.id.tv_heading)?.apply {
                            typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                            setTextColor(ContextCompat.getColor(context, R.color.main_color))
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Under force update tabs are never restyled as unselected, so they keep their
                    // previous look.
                    if (!activityViewModel.isForceUpdate()) {
                        tab.customView?.findViewById<ShapeableImageView>(R.id.ivUserPic)?.apply {
                            strokeWidth = this.context?.let { ViewUtils.dpToPx(it, 1.5F) } ?: 1.0F
                            strokeColor =
                                ContextCompat.getColor(this.context, R.color.stroke_gray).let {
                                    android.content.res.ColorStateList.valueOf(
                                        it,
                                    )
                                }
                        }
                        tab.customView?.findViewById<AppCompatTextView>(R.id.tv_heading)?.apply {
                            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
                            setTextColor(ContextCompat.getColor(context, R.color.gray_cheetah))
                        }
                    }
                }
            }
        )
        // Swiping is off, so pages change only through tab selection or code.
        binding.homeTabViewpager.isUserInputEnabled = false

        val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
        val isPermissionGranted = ContextCompat.checkSelfPermission(requireContext(), permission) ==
            PackageManager.PERMISSION_GRANTED

        // Without fine-location permission the location-services check runs once the fragment is
        // started; with it, the location and country are fetched at once.
        if (!isPermissionGranted) {
            lifecycleScope.launchWhenStarted { CheckLocationServicesCoroutine(fragment = this@HomeContainerFragment).checkLocationServices() }
        } else {
            viewModel.fetchLocationAndUpdateCountryIso3(requireContext())
        }
        val activityPromo = requireActivity()
        if (activityPromo is HomeContainerActivity) {
            // The version comparison runs only before the activity has shown its home menu and
            // only when a version model is available.
            if (!activityPromo.homeMenuShown) {
                val model = activityPromo.getMainActivityViewModel().versionModel
                if (model != null) {
                    versionModel = model
                    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 1)
                    // A null versionName is turned into an empty string by orEmpty before parsing.
                    val version =
                        viewModel.parseVersionCode(packageInfo.versionName.orEmpty())
                    val minsupportedRange =
                        viewModel.parseVersionCode(model.minSupportedVersion)
                    val latestVersion =
                        viewModel.parseVersionCode(model.latestVersion)

                    // Order matters: a version below the minimum gets UpdateRequired even though
                    // it is also below latest. With parsed codes 5, min 6, latest 8 the result is
                    // UpdateRequired; 7, 6, 8 gives UpdateAvailable; 8 or more leaves the state
                    // unchanged.
                    when {
                        version < minsupportedRange -> {
                            viewModel.mutableState.value = HomeContainerViewState.UpdateRequired(model)
                        }

                        version < latestVersion -> {
                            viewModel.mutableState.value = HomeContainerViewState.UpdateAvailable(model)
                        }
                    }
                }
            }
        }
        // Collects only while the view is at least started; each Success re-applies the stored
        // items through handleHomeItems, and every other state is ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect {
                when (it) {
                    is ViewState.Success<*> -> {
                        viewModel.homeItems?.let { it1 -> viewModel.handleHomeItems(it1) }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Loading is hidden first; error code "402" gets a non-cancelable dialog with the
     * unsupported-region message, other errors show their own title and message, and a null
     * exception shows the card with its default content.
     */
    override fun onError(homeException: ApiException?) {
        hideLoading()
        if (homeException != null) {
            if (homeException.errorCode == "402") {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setMessage(getString(R.string._unsupported_region))
                    setCancelable(false)
                    setPositiveButton(
                        getString(R.string._ok),
                        DialogClickListener(this@HomeContainerFragment, 0)
                    )
                }.show()
            } else {
                singleActionDialogCard.show(
                    title = homeException.title,
                    description = homeException.userMessage
                )
            }
        } else {
            singleActionDialogCard.show()
        }
    }

    /**
     * Builds one page per category, picks the starting tab, sizes the tab strip and finally hides
     * the loading UI.
     */
    override fun onCategoriesLoaded(
        homeResponse: List<HomeItemResponse>
    ) {
        binding.parent.visibility = View.VISIBLE

        viewModel.homeItems = homeResponse
        categories = homeResponse

        var selectedFoundTabIndex = 0

        val currentState = viewModel.stateFlow.value
        // A Success state must carry a String category id, because the cast throws for any other
        // type; otherwise the navigation argument decides.
        val determinedId = if (currentState is ViewState.Success<*>) {
            currentState.data as String
        } else {
            navArgs.categoryId
        }

        // Runs after currentState is read, so determinedId reflects the state from before this
        // call.
        EmptyStateSetter.setEmptyState(viewModel.mutableStateFlow)

        val tabFragments = ArrayList<Fragment>()
        // Null titles become "" and null ids "0" in the page arguments; the match compares the raw
        // id, the last matching index wins, and index 0 is used when none match.
        homeResponse.mapIndexed { index, category ->
            val title = category.categoryTitle ?: ""
            val categoryId = category.categoryId ?: "0"
            val imageUrl = category.categoryImageUrl
            val bundle = Bundle().apply {
                putString("key_title", title)
                putString("key_category_image", imageUrl)
                putString("key_category_id", categoryId)
                putBoolean("key_is_show_all_visible", false)
            }
            val tabFragment: Fragment = HomeTabFragment().apply { arguments = bundle }
            tabFragments.add(tabFragment)
            if (category.categoryId == determinedId) {
                selectedFoundTabIndex = index
            }
        }

        // Null when the fragment has no context, in which case the pager gets no adapter.
        val pagerAdapter = context?.let {
            HomePagerAdapter(
                it,
                childFragmentManager,
                lifecycle,
                tabFragments
            )
        }
        pagerAdapter?.let { activityViewModel.isForceUpdate() }

        binding.homeTabViewpager.adapter = pagerAdapter

        // Tabs are built from the adapter with TabConfigurator; under force update the mediator is
        // detached right after attach, leaving the created tabs but no longer syncing tab and
        // page.
        TabLayoutMediator(
            binding.tabLayout,
            binding.homeTabViewpager,
            false,
            TabConfigurator(pagerAdapter, this, tabFragments)
        ).apply {
            attach()
            if (activityViewModel.isForceUpdate()) {
                detach()
            }
        }

        // Runs ScrollToTabRunnable once, just before the pager's next draw, after layout has
        // happened.
        OneShotPreDrawListener.add(
            binding.homeTabViewpager,
            ScrollToTabRunnable(binding.homeTabViewpager, this, binding.homeTabViewpager)
        )

        // TabLayout holds a single tab strip child; measuring it with an unspecified spec gives
        // the tabs' natural total width. For example 900px of tabs on a 1080px screen gives
        // MODE_FIXED, 1200px gives MODE_SCROLLABLE.
        val totalWidth = binding.tabLayout.run {
            (0 until childCount).sumOf { getChildAt(it).apply { measure(0, 0) }.measuredWidth }
        }

        binding.tabLayout.tabMode = if (totalWidth <= binding.tabLayout.resources.displayMetrics.widthPixels) {
            TabLayout.MODE_FIXED
        } else {
            TabLayout.MODE_SCROLLABLE
        }

        // Tab and page are set separately because a detached mediator no longer keeps them in
        // step.
        binding.tabLayout.getTabAt(selectedFoundTabIndex)?.select()
        binding.homeTabViewpager.currentItem = selectedFoundTabIndex
        hideLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewPagerTabsBinding.inflate(inflater, container, false)
        CustomTabLayoutBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * Returns when detached; tabs and categories share positions because both come from the same
     * list in onCategoriesLoaded.
     */
    private fun loadCategoryForTab(tab: TabLayout.Tab?) {
        tab?.let {
            context ?: return
            val context = requireContext()
            val category = categories[it.position]
            val id = category.categoryId ?: ""
            val title = category.categoryTitle ?: ""

            val intent = categoryFinder.buildIntent(
                context,
                id,
                title
            )
            // Request code 299 is the one onActivityResult checks.
            startActivityForResult(intent, 299)
        }
    }

    companion object {
        const val FIRST_TAB_INDEX = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request 299 with result code 300 is handled: tab 0 is selected here and the
        // activity is asked to select its opinion tab.
        if (requestCode == 299 && resultCode == 300) {
            selectFirstTab()

            (activity as? HomeContainerActivity)?.selectOpinionTab()
        }
    }

}
