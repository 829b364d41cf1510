/*
 * Composables for the home screen. The group functions each pick one kind of HomeScreenUi from the
 * shared rest list and draw it or nothing, and the file also holds the event and poll cards, the
 * top bar and the sort/filter sheet. Most clicks become intents built by HomeComposableViewModel
 * and run through one activity-result launcher, many of them after an analytics event is logged.
 * In the sheet, the sort choice stays local until Apply, while filter toggles write straight into
 * the view model's searchHistory. Checkbox states are cached in filterHomeScreenStateMap by option
 * index.
 */
package com.drabetia.betterhome.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.paging.compose.LazyPagingItems
import app.account.EventsItem
import app.home.drawer.NotificationIconClickAction
import app.home.drawer.OpenDrawerAction
import app.home.drawer.ProfileIconClickAction
import app.home.drawer.TopBarLambdas
import app.navigation.IntentProvider
import app.theme.ColorTokens
import app.ui.widgets.AppCard
import app.ui.widgets.AppText
import app.ui.widgets.CheckboxItem
import app.ui.widgets.NetworkImage
import app.ui.widgets.rememberItemState
import com.drabetia.common.model.BannerResponse
import com.drabetia.prod.R
import opinion.models.HomeScreenCategoryModel
import opinion.models.HomeScreenSubCategoryModel

/** The category grid; a category opens its screen. */
@Composable
fun HomeListGroup(
    rest: List<HomeScreenUi>,
    homeComposableViewModel: HomeComposableViewModel,
    activityResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
) {
    // Only the first Categories entry is used; any later ones are ignored. When there is none, or
    // it is empty, nothing is drawn.
    val categories = rest.filterIsInstance<HomeScreenUi.Categories>().firstOrNull()?.categories.orEmpty()
    if (categories.isEmpty()) return
    CategoryGridSection(Modifier, categories, { category ->
        homeComposableViewModel.analyticsGateway.logEvent("CategoryClicked", mapOf("Category Name" to category.name))
        // Launched through the result launcher, so the result comes back to the launcher's
        // callback.
        activityResult.launch(homeComposableViewModel.getCategoryIntent(context, category.id, category.name))
    }, homeComposableViewModel)
}

/** The banner carousel under the categories. */
@Composable
fun CategoryHeader(
    homeMetaData: MutableState<List<BannerResponse>>,
    rest: List<HomeScreenUi>,
    homeComposableViewModel: HomeComposableViewModel,
    activityResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    homeActivityViewModel: HomeActivityBetterViewModel,
) {
    // Banners show only when there is at least one home item and at least one banner.
    if (rest.isEmpty() || homeMetaData.value.isEmpty()) return
    HomeBannerSection(
        Modifier.fillMaxWidth().padding(top = 8.dp),
        homeMetaData.value,
        homeComposableViewModel,
        activityResult,
        context,
        homeActivityViewModel,
    )
}

/** The sub-category chips; one opens its sub-category. */
@Composable
fun PollRowGroup(
    rest: List<HomeScreenUi>,
    homeComposableViewModel: HomeComposableViewModel,
    activityResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
) {
    // Uses the same first-entry rule as the category grid.
    val subCategories = rest.filterIsInstance<HomeScreenUi.SubCategories>().firstOrNull()?.subCategories.orEmpty()
    if (subCategories.isEmpty()) return
    SubCategoryRow(Modifier, subCategories, { subCategory ->
        activityResult.launch(homeComposableViewModel.getSubCategoryIntent(context, subCategory.id))
    }, homeComposableViewModel)
}

/** The gap between the headers and the events. */
@Composable
fun FooterGroup(rest: List<HomeScreenUi>) {
    // Adds an 8 dp gap if any home item is Idle; otherwise there is no gap.
    if (rest.any { it is HomeScreenUi.Idle }) {
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * One home item: an event with its last Yes / No prices (a price opens the event with that side
 * chosen), or a poll with its options (an option opens the order sheet, the card the poll).
 */
@Composable
fun PollsListItemContent(
    homeActivityViewModel: HomeActivityBetterViewModel,
    homeComposableViewModel: HomeComposableViewModel,
    sectionList: LazyPagingItems<EventsItem>,
    activity: AppCompatActivity,
    activityResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    event: EventsItem?,
) {
    if (event == null) return
    // This is the event's position among the items loaded so far, or -1 if it is not in the
    // current snapshot.
    val index = sectionList.itemSnapshotList.items.indexOf(event)
    // A type containing "Poll" in any case, such as "POLL", gets the poll card. A null type counts
    // as an event.
    if (event.type.orEmpty().contains("Poll", ignoreCase = true)) {
        OnboardingPollCard(event, { poll ->
            homeComposableViewModel.analyticsGateway.logEvent("PollClicked", mapOf("Poll ID" to poll.id))
            // Tapping the card opens the poll screen with the poll's id as the poll_id extra.
            activityResult.launch(homeComposableViewModel.pollNavigator.buildTertiaryIntent(context).putExtra("poll_id", poll.id))
        }, index, homeActivityViewModel) { poll, position ->
            activityResult.launch(
                homeComposableViewModel.melraFenFinder.createIntent(context, Bundle().apply {
                    // Tapping an option sends a bundle with the poll's id and the option's
                    // position.
                    putInt("poll_id", poll.id)
                    // The position is zero-based, taken from forEachIndexed in OnboardingPollCard.
                    putInt("selected_pos", position)
                })
            )
        }
    } else {
        // The option is "" for a tap on the card and "yes" or "no" for the price buttons. All
        // three log the same EventClicked event before launching.
        val openEvent: (String) -> Unit = { option ->
            homeComposableViewModel.analyticsGateway.logEvent("EventClicked", mapOf("Event ID" to event.id))
            activityResult.launch(homeComposableViewModel.buildEventIntent(context, event.id.toString(), option))
        }
        AppCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .clickable { openEvent("") },
        ) {
            Column(Modifier.padding(12.dp)) {
                ItemHeader(event)
                Row(Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { openEvent("yes") }, modifier = Modifier.weight(1f)) {
                        // If there is no last trade price, the button reads "Yes ₹" with no
                        // amount.
                        Text("Yes ₹${event.lastTradeYes.orEmpty()}", color = ColorTokens.Positive)
                    }
                    OutlinedButton(onClick = { openEvent("no") }, modifier = Modifier.weight(1f)) {
                        Text("No ₹${event.lastTradeNo.orEmpty()}", color = ColorTokens.Negative)
                    }
                }
            }
        }
    }
}

/** A poll's card: its header and one button per option. */
@Composable
fun OnboardingPollCard(
    item: EventsItem,
    onItemClick: (EventsItem) -> Unit,
    index: Int,
    homeActivityViewModel: HomeActivityBetterViewModel,
    onOptionClick: (EventsItem, Int) -> Unit,
) {
    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onItemClick(item) },
    ) {
        Column(Modifier.padding(12.dp)) {
            ItemHeader(item)
            // A null options list gives a card with only its header.
            item.options.orEmpty().forEachIndexed { position, option ->
                PollOptionButton(option) { onOptionClick(item, position) }
            }
        }
    }
}

/**
 * The header row shared by the event and poll cards: a 44 dp rounded image and the title.
 */
@Composable
private fun ItemHeader(item: EventsItem) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        NetworkImage(
            imageUrl = item.imageUrl,
            modifier = Modifier.size(44.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        // The title wraps to at most three lines.
        AppText(
            text = item.title.orEmpty(),
            modifier = Modifier.padding(start = 10.dp),
            color = ColorTokens.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 3,
        )
    }
}

/** The home's top bar (TopBarLambdas' icons): the drawer, the Tube11 games, the wallet and the notifications. */
@Composable
fun HomeTopAppBar(context: Context, tube11Finder: IntentProvider) {
    // The cast means this bar works only inside BetterHomeActivity; any other context throws
    // ClassCastException.
    val tube11ViewModel = (context as BetterHomeActivity).tube11HomeViewModel
    TopAppBar(backgroundColor = ColorTokens.Primary, contentColor = Color.White) {
        IconButton(onClick = OpenDrawerAction(context), content = TopBarLambdas.hamburgerIcon)
        Image(
            painter = painterResource(R.drawable.better_app_logo),
            contentDescription = null,
            modifier = Modifier.height(28.dp),
        )
        // This weighted spacer pushes the remaining icons to the end of the bar.
        Spacer(Modifier.weight(1f))
        // The Tube11 icon starts its activity directly, not through the result launcher.
        IconButton(onClick = { context.startActivity(tube11Finder.createPrimaryIntent(context)) }) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it white.
            Icon(painterResource(R.drawable.ic_tube_11_toolbar), contentDescription = null, tint = Color.Unspecified)
        }
        IconButton(onClick = ProfileIconClickAction(tube11ViewModel, context), content = TopBarLambdas.walletIcon)
        IconButton(onClick = NotificationIconClickAction(context, tube11ViewModel), content = TopBarLambdas.bellIcon)
        Spacer(Modifier.width(4.dp))
    }
}

/**
 * The sort/filter sheet: sort by volume, by expiry or the default, and show events, polls or
 * both. Apply reloads the home list with them; clear drops them.
 */
@Composable
fun HomeBottomSheetContent(
    scope: ConstraintLayoutScope,
    onCloseIconClicked: () -> Unit,
    viewModel: HomeActivityBetterViewModel,
    context: Context,
    onButtonClicked: () -> Unit,
) {
    // The first value of each pair is what gets stored and the second is the label shown; "" means
    // the default sort.
    val sortOptions = listOf("" to "Default", "volume" to "Volume", "expiry" to "Expiry date")
    // These values are what get added to or removed from searchHistory.
    val filterOptions = listOf("CDA" to "Events", "POLL" to "Polls")
    // Starts from the committed searchQuery2. Changes stay local, so closing the sheet without
    // Apply leaves the view model's sort unchanged.
    val sort = remember { mutableStateOf(viewModel.searchQuery2) }
    Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(text = "Sort by", modifier = Modifier.weight(1f), color = ColorTokens.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            IconButton(onClick = onCloseIconClicked) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
        sortOptions.forEach { (value, label) ->
            Row(Modifier.fillMaxWidth().clickable { sort.value = value }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = sort.value == value, onClick = { sort.value = value })
                AppText(text = label, color = ColorTokens.textPrimary, fontSize = 14.sp)
            }
        }
        AppText(text = "Filter", modifier = Modifier.padding(top = 12.dp), color = ColorTokens.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        // The state is made once per index and then reused from the map. Its first checked value
        // comes from whether searchHistory holds the option's value.
        filterOptions.forEachIndexed { index, (value, label) ->
            val itemState = filterHomeScreenStateMap[index] ?: rememberItemState(label, viewModel.searchHistory.contains(value))
                .also { filterHomeScreenStateMap[index] = it }
            // Re-checks a cached state whose value is in searchHistory. This line never unchecks.
            if (viewModel.searchHistory.contains(value)) itemState.setChecked(true)
            // A value is added only if it is absent, so repeated toggles leave at most one copy.
            // Removal drops it.
            CheckboxItem(itemState = itemState, onCheckedChange = { state ->
                // CheckboxItem has already flipped the state.
                if (state.isChecked()) {
                    if (!viewModel.searchHistory.contains(value)) viewModel.searchHistory.add(value)
                } else {
                    viewModel.searchHistory.remove(value)
                }
            })
        }
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Clear runs ClearFilterAction, resets the local sort to default, reloads the home
            // list and then calls onButtonClicked, in that order.
            OutlinedButton(onClick = {
                ClearFilterAction(viewModel)()
                sort.value = ""
                viewModel.reloadHome(true)
                onButtonClicked()
            }, modifier = Modifier.weight(1f)) { Text("Clear") }
            // The local sort is written to searchQuery2 before reloadHome(true) is called. The
            // filters are already in searchHistory from the toggles.
            Button(onClick = {
                viewModel.analyticsGateway.logEvent("FilterApplied")
                viewModel.searchQuery2 = sort.value
                viewModel.reloadHome(true)
                onButtonClicked()
            }, modifier = Modifier.weight(1f)) { Text("Apply") }
        }
    }
}
