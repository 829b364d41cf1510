package liveevents

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.home3.HomePagerAdapter
import app.liveevents.LiveEventsTabFragment
import com.bumptech.glide.Glide
import com.drabetia.common.model.BannerResponse
import com.drabetia.home.bottom_tab_home.HomeContainerActivity
import com.drabetia.home.bottom_tab_live_events.LiveEventsContainerFragment
import com.drabetia.prod.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayoutMediator
import opinion.models.LiveEvents
import result.UiState

/**
 * The live events list (GET v1/live): while it loads the loader shows (unless a pull to refresh
 * does), then one tab per sub-category, each a LiveEventsTabFragment; the banners the response
 * carries go to the tabs. An error shows the error card.
 */
suspend fun LiveEventsContainerFragment.observeEventsListJob() {
    viewModel.liveEventsFlow.collect { state ->
        when (state) {
            is UiState.Empty -> if (!binding.swipeRefresh.isRefreshing) {
                val activity = requireActivity() as HomeContainerActivity
                if (activity.isHelperReady) activity.onRetry() else fullScreenLoader.show()
            }
            is UiState.Content -> {
                binding.swipeRefresh.isRefreshing = false
                LiveEventsContainerFragment.dismissLoading(this)
                showSubCategories(state.data)
            }
            is UiState.Error -> {
                binding.swipeRefresh.isRefreshing = false
                LiveEventsContainerFragment.dismissLoading(this)
                dialogManager.show(description = state.error.message)
            }
            else -> {}
        }
    }
}

/**
 * A sub-category a deep link asks for (HomeContainerActivity posts it) selects its tab once the
 * tabs are there.
 */
suspend fun LiveEventsContainerFragment.observeStateJob() {
    viewModel.subCategoryState.collect { state ->
        if (state is UiState.Success) {
            val index = viewModel.itemsByKey.keys.indexOf(state.data)
            if (index >= 0 && index < binding.tabLayout.tabCount) {
                binding.tabLayout.getTabAt(index)?.select()
                viewModel.subCategoryState.value = UiState.Idle()
            }
        }
    }
}

private fun LiveEventsContainerFragment.showSubCategories(liveEvents: List<LiveEvents>) {
    val banners = ArrayList<BannerResponse>()
    liveEvents.forEach { it.bannerResponses?.let(banners::addAll) }
    val subCategories = liveEvents.filter { it.bannerResponses == null }
    val fragments = subCategories.map { subCategory ->
        LiveEventsTabFragment().apply {
            arguments = Bundle().apply {
                putString("key_category_id", subCategory.subCategoryId ?: "0")
                putParcelableArrayList("KEY_BANNERS", banners)
            }
        }
    }
    binding.viewPager.adapter = HomePagerAdapter(requireContext(), childFragmentManager, lifecycle, fragments as List<Fragment>)
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
        val subCategory = subCategories[position]
        val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_custom_tab_layout, null)
        tabView.findViewById<AppCompatTextView>(R.id.tv_heading)?.text = subCategory.subCategoryTitle.orEmpty()
        Glide.with(tabView).load(subCategory.subCategoryImageUrl).into(tabView.findViewById<ShapeableImageView>(R.id.ivUserPic)!!)
        tab.customView = tabView
    }.attach()
    // The tab the user was on before the list was fetched again.
    val selected = viewModel.selectedTabIndex
    if (selected in fragments.indices) binding.tabLayout.getTabAt(selected)?.select()
    // A sub-category a deep link asked for before the tabs were there.
    val pending = viewModel.subCategoryState.value
    if (pending is UiState.Success) {
        val index = viewModel.itemsByKey.keys.indexOf(pending.data)
        if (index >= 0 && index < binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(index)?.select()
            viewModel.subCategoryState.value = UiState.Idle()
        }
    }
}
