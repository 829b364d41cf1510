/*
 * Hosts the home screen's bottom navigation and its nav host, switching between two menu and graph
 * pairs. On creation it loads a VersionModel, either from the launching intent or from remote
 * config with a bundled raw JSON default, and stores it in the shared view model and user data
 * before inflating the layout and adding back handling. The nav host is looked up lazily by
 * initNavHost, and setupBottomNav needs it, so callbacks such as setLoading and onDismiss call
 * initNavHost first. Category ids from the external launcher or from new intents are passed to
 * view models and select a tab.
 */
package com.drabetia.home.bottom_tab_home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import com.drabetia.prod.databinding.ActivityHomeBinding as CustomTabLayoutBinding
import app.user.referEarnUrl
import com.drabetia.common.model.VersionModel
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerViewModel
import com.drabetia.prod.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import config.ConfigSource
import config.getOrDefault
import app.intent5.ExternalLauncher
import app.home3.HomeContainerListener
import app.home3.InjectableActivity
import app.home3.UpdateDialogClickListener
import app.home3.VersionCheckCallback
import app.home3.VersionUpdateCallback
import kotlinx.coroutines.launch
import app.dialog.LoaderView
import result.UiState
import app.text.ViewUtils
import java.io.InputStreamReader
import javax.inject.Inject

class HomeContainerActivity : InjectableActivity(), HomeContainerListener {
    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * The getter gets a different JVM name so that it does not share a signature with
     * getMainActivityViewModel below.
     */
    @get:JvmName("mainActivityViewModelValue")
    private val mainActivityViewModel: HomeContainerActivityViewModel by viewModels()
    private val mainActivityViewModelRepo: LiveEventsContainerViewModel by viewModels()
    private var updateDialog: AlertDialog? = null
    private val homeViewModelRepo: HomeContainerViewModel by viewModels()

    private lateinit var binding: CustomTabLayoutBinding
    private var navController: NavHostController? = null
    private var navHostFragment: NavHostFragment? = null
    private var sdkHelper: LoaderView? = null
    var homeMenuShown: Boolean = true
    /**
     * Becomes true after the first back press on the start destination and is reset two seconds
     * later by a posted Handler task.
     */
    private var exitPending: Boolean = false
    var pendingValue: Int? = null
    @Inject
    lateinit var deeplinkEngine: ExternalLauncher
    /**
     * Start arguments passed to setGraph. setLoading and onNewIntent each replace it with a fresh
     * Bundle, so old deep-link keys are not replayed.
     */
    private var deeplinkArgs: Bundle = Bundle()
    /**
     * This is false while no LoaderView exists and also while it is not shown.
     */
    val isHelperReady: Boolean
        get() = sdkHelper?.isShown ?: false


    fun getMainActivityViewModel(): HomeContainerActivityViewModel {
        return mainActivityViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sdkHelper = LoaderView(this, ViewUtils.getRootViewGroup(this))

        val appConfig = intent.getParcelableExtra<VersionModel>("key_app_config")
        // An intent config is saved to user data as JSON and used directly, with no remote lookup.
        if (appConfig != null) {
            val parsedConfig = mainActivityViewModel.gson.toJson(appConfig)
            mainActivityViewModel.user.setVersionModel(parsedConfig)
            mainActivityViewModel.versionModel = appConfig
            mainActivityViewModel.user.referEarnUrl = appConfig.apkUrl.orEmpty()
            val cancellationCharge = mainActivityViewModel.versionModel?.cancellationChargePerOpinion
            val cancellationChargeText = mainActivityViewModel.versionModel?.cancellationChargeText
            if (cancellationCharge != null) mainActivityViewModel.user.setRadius(cancellationCharge.toFloat())
            // A null or blank text is skipped, so whatever text user data already holds stays in
            // place.
            if (cancellationChargeText != null && !cancellationChargeText.isBlank()) mainActivityViewModel.user.setCancellationChargeText(
                cancellationChargeText
            )
        } else {
            // The bundled raw JSON is parsed and then serialized again, and the result is used as
            // the default string when the remote "APP_CONFIG" value is missing.
            val gson = mainActivityViewModel.gson
            val jsonFormat = gson.toJson(
                gson.fromJson<VersionModel>(
                    InputStreamReader(
                        resources.openRawResource(R.raw.versioncontrol),
                        Charsets.UTF_8
                    ).buffered().use { it.readText() }, VersionCheckCallback().type
                )
            )

            val config = mainActivityViewModel.config.getOrDefault(
                "APP_CONFIG", jsonFormat,
                ConfigSource.FIREBASE
            )
            mainActivityViewModel.versionModel = gson.fromJson(config, VersionUpdateCallback().type)
            mainActivityViewModel.user.referEarnUrl =
                mainActivityViewModel.versionModel?.apkUrl.orEmpty()
            mainActivityViewModel.uiState.value = HomeActivityViewState.ShowLoading
        }
        // Each required child is looked up before binding, and a missing one throws with its
        // resource name.
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        val bottomNavView = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottomNavView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bottomNavView)
            )
        val fragNavHost = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragNavHost)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fragNavHost)
            )
        binding = CustomTabLayoutBinding.bind(view)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // If navController is still null, both ids compare as null and are equal, so the press
            // takes the exit-toast path. Otherwise a failed or impossible pop finishes the
            // activity.
            override fun handleOnBackPressed() {
                // On the start destination a second back press within two seconds closes the app
                if (navController?.graph?.startDestinationId == navController?.currentDestination?.id) {
                    if (!exitPending) {
                        exitPending = true
                        Toast.makeText(
                            this@HomeContainerActivity,
                            getString(R.string.back_again_to_exit),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Handler() uses the looper of the calling thread, which here is the main
                        // thread. The delay is 2 × 1000 = 2000 ms.
                        Handler().postDelayed({ exitPending = false }, 2 * 1000.toLong())
                    } else {
                        finish()
                    }
                } else {
                    // Any destination other than the start one goes back in the nav stack.
                    if (navController?.popBackStack() != true) finish()
                }
            }
        })
        // The observer is bound to this activity's lifecycle and receives the latest uiState value
        // once the activity is started.
        mainActivityViewModel.uiState.observe(this, HomeActivityStateObserver(this))
        mainActivityViewModel.uiState.value = HomeActivityViewState.ShowSnackbar
        // The call runs in viewModelScope, so it is cancelled only when the view model is cleared
        // and not when the activity is recreated.
        mainActivityViewModel.viewModelScope.launch {
            mainActivityViewModel.getUserProfile()
        }
        if (!deeplinkEngine.isEnabled()) deeplinkEngine.launchApp(this)
    }

    /**
     * The menu is cleared and reinflated, then bound to the nav controller, and then the matching
     * graph is set with deeplinkArgs. If initNavHost has not run, the menu is still inflated but
     * no graph is set.
     */
    fun setupBottomNav(mainMenu: Boolean) = with(binding) {
        bottomNavView.menu.clear()
        if (mainMenu) bottomNavView.inflateMenu(R.menu.home_tab_bottom_nav_menu)
        else bottomNavView.inflateMenu(R.menu.home_screen_alternate_menu)
        navHostFragment?.let { hostFragment ->
            bottomNavView.setupWithNavController(hostFragment.navController)
        }
        if (mainMenu) {
            val graph: NavGraph? =
                navController?.navInflater?.inflate(R.xml.home_nav_graph)
            if (graph != null) {
                navController?.setGraph(graph, deeplinkArgs)
            }
        } else {
            val graph: NavGraph? =
                navController?.navInflater?.inflate(R.xml.home_nav_graph_alternative)
            if (graph != null) {
                navController?.setGraph(graph, deeplinkArgs)
            }
        }
        // The !! holds because setLoading only puts non-null strings under this key.
        if (deeplinkArgs.containsKey("category_id")) {
            homeViewModelRepo.postMessage(deeplinkArgs.getString("category_id")!!)
            bottomNavView.selectedItemId = R.id.homeFragment
        }
    }

    /**
     * The start destination becomes homeFragment, and navigating with popUpTo(homeFragment,
     * inclusive = false) leaves homeFragment as the only entry above it on the back stack.
     */
    fun removeLiveEventsTab() {
        binding.bottomNavView.menu.removeItem(R.id.liveEventsFragment)
        if (navController != null) {
            navController?.graph?.setStartDestination(R.id.homeFragment)
            navController?.navigate(
                R.id.homeFragment,
                null,
                NavOptions.Builder()
                    .setPopUpTo(R.id.homeFragment, false)
                    .build()
            )
        }
    }

    /**
     * The lookup runs only while both fields are null, so later calls reuse the first controller.
     * The casts assume fragNavHost holds a NavHostFragment.
     */
    fun initNavHost() {
        if (navController == null && navHostFragment == null) {
            navHostFragment =
                supportFragmentManager.findFragmentById(com.drabetia.prod.R.id.fragNavHost) as NavHostFragment
            navController = navHostFragment?.navController as NavHostController
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the following getIntent calls return the new intent and not the one that
        // started the activity.
        setIntent(intent)
        deeplinkArgs = Bundle()
        getIntent().getStringExtra("category_id")?.let {
            binding.bottomNavView.selectedItemId = R.id.homeFragment
            homeViewModelRepo.postMessage(it)
        }
        getIntent().getStringExtra("sub_category_id")?.let {
            binding.bottomNavView.selectedItemId = R.id.liveEventsFragment
            val liveEventsViewModel = mainActivityViewModelRepo
            // An empty sub_category_id still switches to the live events tab but posts no state.
            if (it.isNotEmpty()) {
                liveEventsViewModel.subCategoryState.value = UiState.Success(it)
            }
        }
    }

    fun showUpdateDialog(config: VersionModel) {
        // The dialog is built and shown only once for each activity instance. It cannot be
        // cancelled, so only the update button closes it.
        if (updateDialog == null) updateDialog =
            MaterialAlertDialogBuilder(this).setMessage(getString(R.string._latest_version))
                .setCancelable(false)
                .setPositiveButton(getString(R.string._update), UpdateDialogClickListener(config, this))
                .show()
    }

    /**
     * deeplinkArgs is rebuilt from the launcher's resolved category keys. Then loading = true
     * picks the main menu and graph, and false picks the alternate pair, with homeMenuShown
     * recording which one is active.
     */
    override fun setLoading(loading: Boolean) {
        initNavHost()
        deeplinkArgs = Bundle()
        deeplinkEngine.resolveUri("sub_category_id")
            ?.let { deeplinkArgs.putString("sub_category_id", it) }

        deeplinkEngine.resolveUri("category_id")
            ?.let { deeplinkArgs.putString("category_id", it) }
        if (!loading) {
            homeMenuShown = false
            setupBottomNav(false)

        } else {
            homeMenuShown = true
            setupBottomNav(true)
        }
    }

    /**
     * This always goes back to the main menu and graph, using whatever deeplinkArgs currently
     * holds.
     */
    override fun onDismiss() {
        homeMenuShown = true
        initNavHost()
        setupBottomNav(true)
    }

    fun selectOpinionTab() {
        binding.bottomNavView.selectedItemId = R.id.opinionNewFragment
    }

    /**
     * Shows the LoaderView created in onCreate. Nothing happens before it exists.
     */
    override fun onRetry() {
        sdkHelper?.show()
    }

    /**
     * Hides that same LoaderView.
     */
    override fun onTabSelected() {
        sdkHelper?.hide()
    }

    override fun onRefresh() {
        initNavHost()
    }

}
