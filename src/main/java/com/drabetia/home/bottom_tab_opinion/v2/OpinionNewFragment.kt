/*
 * Sets up the opinions tab screen. onCreateView inflates the layout, checks that every required
 * view is present, and wraps them in a tab binding and a toolbar binding. onViewCreated then makes
 * the toolbar the activity's action bar, links a two-page pager to the tab strip and creates a
 * full-screen loader, which is hidden whenever the fragment pauses. The refresh menu item asks
 * each child EventsFragment to reload its events. The lateinit bindings are assigned only in
 * onCreateView, so onViewCreated depends on that call having finished first.
 */
package com.drabetia.home.bottom_tab_opinion.v2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import opinion.adapters.OpinionPagerAdapter
import com.drabetia.common.ui.ShadowCardView
import com.drabetia.prod.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding2.TabsLayoutBinding
import app.dialog.LoaderView
import androidx.viewbinding.ViewBindings
import app.opinion.detail.EventsFragment
import app.binding.HomeToolbarBinding
import app.text.dpToPx

class OpinionNewFragment : Fragment() {

    private lateinit var binding: TabsLayoutBinding
    private lateinit var toolbarOpinionsBinding: HomeToolbarBinding
    /**
     * Stays null until onViewCreated creates it, so onPause reaches it through a safe call.
     */
    internal var fullScreenLoader: LoaderView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_opinion, container, false)

        // every required view of the layout must be present; the first missing one is reported
        var missingId = R.id.crd_tab_layout
        // The checks are nested, and missingId is reassigned just before each one, so a failure
        // reports the first absent id and skips the rest. For example, if ll_toolbar is missing,
        // missingId already holds ll_toolbar and tab_opinions is never looked up.
        if (ViewBindings.findChildViewById<ShadowCardView>(view, R.id.crd_tab_layout) != null) {
            missingId = R.id.ll_tablayout
            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_tablayout) != null) {
                missingId = R.id.ll_toolbar
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_toolbar) != null) {
                    missingId = R.id.tab_opinions
                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_opinions)
                    if (tabLayout != null) {
                        missingId = R.id.view_color
                        if (ViewBindings.findChildViewById<View>(view, R.id.view_color) != null) {
                            missingId = R.id.viewpager_opinions
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewpager_opinions)
                            if (viewPager != null) {
                                // This cast requires fragment_opinion's root to be a
                                // ConstraintLayout; any other root throws ClassCastException here.
                                val root = view as ConstraintLayout
                                binding = TabsLayoutBinding(root, tabLayout, viewPager)
                                toolbarOpinionsBinding = HomeToolbarBinding.bind(root)

                                // Without this opt-in, the fragment never receives
                                // onCreateOptionsMenu or onOptionsItemSelected.
                                setHasOptionsMenu(true)

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
        fullScreenLoader?.hide()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.refresh -> {
                // Only children that are EventsFragment are refreshed, each through
                // getOpinionEvents(true); other child fragments are left alone.
                for (fragment in childFragmentManager.fragments) {
                    if (fragment is EventsFragment) fragment.getOpinionEvents(true)
                }
                return true
            }
            else -> {}
        }
        // Returning false leaves unmatched items for the activity or other fragments to handle.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // loader
        val nonNullContext = requireContext()
        // Falls back to the fragment's own view when there is no activity, window or decor view.
        val parent = activity?.window?.decorView?.rootView
        val parentView = parent ?: view
        fullScreenLoader = LoaderView(nonNullContext, parentView as ViewGroup)

        (activity as AppCompatActivity).setSupportActionBar(toolbarOpinionsBinding.toolbarHome as Toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        // defaults
        (toolbarOpinionsBinding.tvTitleLabel as TextView).text = getString(R.string.your_opinions)
        val params = toolbarOpinionsBinding.tvTitleLabel.layoutParams as Toolbar.LayoutParams
        params.marginStart = requireContext().dpToPx(16f).toInt()
        // Assigning layoutParams again applies the new start margin and requests a layout pass.
        toolbarOpinionsBinding.tvTitleLabel.layoutParams = params

        // adapter
        binding.viewPager.adapter = OpinionPagerAdapter(this)
        // Swiping is disabled, so pages change only through tab taps.
        binding.viewPager.isUserInputEnabled = false

        // tab layout
        // The label and icon of each tab: the R8-merged CallbackDispatcher.onConfigureTab's case
        // for this screen, written back here. Position 0 is the closed events, 1 the open ones.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true) { tab, position ->
            tab.setCustomView(R.layout.tab_layout)
            // Positions other than 0 and 1 get only the custom view, with no text or icon.
            when (position) {
                0 -> {
                    tab.text = getString(R.string._closed_events)
                    tab.icon = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_closed_events)
                }
                1 -> {
                    tab.text = getString(R.string._open_events)
                    tab.icon = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.ic_calendar)
                }
            }
        }.attach()

        // tab divider
        val tabs = binding.tabLayout.getChildAt(0)
        // The tab strip is the TabLayout's first child; the type check skips dividers if that
        // child is not a LinearLayout.
        if (tabs is LinearLayout) {
            // Dividers are drawn only between tabs, never before the first tab or after the last.
            tabs.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

            val ld = ColorDrawable()
            val c = requireContext()

            ld.color = androidx.core.content.ContextCompat.getColor(c, R.color._tab_divider)
            tabs.dividerDrawable = ld
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Items added here are delivered to onOptionsItemSelected above.
        inflater.inflate(R.menu.home_screen_menu, menu)
    }

}
