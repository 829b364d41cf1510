/*
 * Draws the category screen from CategoryViewModel's state flows: a top bar, a chip row, a sort
 * row and a paged list of event and poll cards. A reload lambda chooses the view-model call that
 * loads events. It runs once on first composition and again after each tag or sort change. Every
 * screen opened from here goes through one activity-result launcher, and a 300 result from any of
 * them finishes the host activity with that code.
 */
package app.category.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.category.CategoryIntentFactory
import app.category2.CategoryDetailsResponse
import app.category2.CategoryEventModel
import android.content.Intent
import com.drabetia.home.poll.PollingDetailsActivity
import app.theme.ColorTokens
import app.ui.widgets.AppText
import compat.paging.items
import com.drabetia.category.ui.CategoryViewModel
import kotlinx.coroutines.flow.Flow
import result.UiState

/** The category screen's content: a category's events, or a sub-category's when it was opened with one. */
@Composable
fun setupNavigation(viewModel: CategoryViewModel, context: Context) {
    // Sort chips call this hook, which reports the applied filter together with whether the screen
    // shows a sub-category.
    CategoryScreen(viewModel) { isSubCategory ->
        viewModel.trackFilterApplied(isSubCategory)
    }
}

/**
 * A category's (or sub-category's) events and polls, sorted and filtered as chosen. An event opens
 * its screen (a locked one the top-up-to-unlock sheet), a poll its details, a poll option its
 * order sheet; a sub-category chip opens that sub-category.
 */
@Composable
fun CategoryScreen(viewModel: CategoryViewModel, onSelected: (Boolean) -> Unit) {
    val context = LocalContext.current
    // The host must be an AppCompatActivity; for any other context this cast throws a
    // ClassCastException.
    val activity = context as AppCompatActivity
    // This flag decides the title, the source of the chips and which load reload runs.
    val isSubCategory = viewModel.isNavToSubCategory
    // The launcher is remembered across recompositions, so results from sub-category, event and
    // poll screens all reach this one callback.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // 300 (go to my opinions) closes the category screen with that result.
        if (it.resultCode == 300) {
            activity.setResult(300)
            activity.finish()
        }
    }
    // A sub-category screen refreshes with the current sort key, and an empty key (Default)
    // becomes null. For example, "" is sent as null and "volume" as "volume". A category screen
    // calls getCategoryEvents with no arguments.
    val reload = {
        if (isSubCategory) {
            CategoryViewModel.refresh(viewModel, null, true, viewModel.eventSortKey.ifEmpty { null })
        } else {
            viewModel.getCategoryEvents()
        }
    }
    // Keyed on Unit, so the first load runs once when the screen enters composition and not on
    // every recomposition.
    LaunchedEffect(Unit) { reload() }

    val eventsState by viewModel.eventsFlow.collectAsState()
    val details by viewModel.categoryDataFlow.collectAsState()
    val selectedTag by viewModel.selectedCategoryState.collectAsState()
    // Starts from the view model's key and is kept in step with it by the sort chips, so the
    // highlighted chip survives recomposition.
    val sort = remember { mutableStateOf(viewModel.eventSortKey) }

    // The title comes from the first case that applies: a sub-category screen uses the selected
    // title; loaded details use the response's title, or categoryName when that title is null; any
    // other state uses categoryName.
    val title = when {
        isSubCategory -> viewModel.selectedTitle
        details is UiState.Content -> (details as UiState.Content<CategoryDetailsResponse>).data.categoryTitle ?: viewModel.categoryName
        else -> viewModel.categoryName
    }
    Column(Modifier.fillMaxSize().background(ColorTokens.screenBackground)) {
        TopAppBar(backgroundColor = ColorTokens.Primary, contentColor = Color.White) {
            IconButton(onClick = { (context as? Activity)?.finish() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
            Text(text = title, modifier = Modifier.padding(start = 8.dp))
        }
        // Sub-categories of a category, or the tags of a sub-category.
        val chips: List<Pair<String, () -> Unit>> = if (isSubCategory) {
            // A tag chip selects its tag and reloads. The chip whose label equals selectedTag is
            // drawn as selected.
            viewModel.categoryNames.orEmpty().map { tag ->
                tag to {
                    viewModel.selectTag(tag)
                    reload()
                }
            }
        } else {
            (details as? UiState.Content<CategoryDetailsResponse>)?.data?.metadata.orEmpty().map { sub ->
                sub.subCategoryTitle.orEmpty() to {
                    // The sub-category opens through the launcher, so a 300 result from it also
                    // closes this screen. A null id is sent as an empty string.
                    launcher.launch(CategoryIntentFactory().buildSimpleIntent(context, sub.subCategoryId.orEmpty()))
                }
            }
        }
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            chips.forEach { (label, onClick) ->
                Chip(label, isSubCategory && label == selectedTag, onClick)
            }
        }
        Row(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each pair maps a sort key to a label. The empty key is Default, so an empty
            // eventSortKey shows Default as selected.
            listOf("" to "Default", "volume" to "Volume", "expiry" to "Expiry date").forEach { (key, label) ->
                Chip(label, sort.value == key) {
                    sort.value = key
                    // The view model's key is set before reload because the sub-category reload
                    // reads viewModel.eventSortKey.
                    viewModel.eventSortKey = key
                    reload()
                    onSelected(isSubCategory)
                }
            }
        }
        // Both Content and Success carry the paged flow. Any other state leaves events null, and
        // no list is drawn.
        @Suppress("UNCHECKED_CAST")
        val events = when (eventsState) {
            is UiState.Content -> (eventsState as UiState.Content<Flow<PagingData<CategoryEventModel>>>).data
            is UiState.Success -> (eventsState as UiState.Success<Flow<PagingData<CategoryEventModel>>>).data
            else -> null
        }
        if (events != null) {
            // Collects the flow into lazy paging items, which load more pages as the list scrolls.
            val items = events.collectAsLazyPagingItems()
            LazyColumn(Modifier.fillMaxSize()) {
                items(items) { event ->
                    if (event != null) {
                        // A type that contains "Poll" in any case, such as "poll", draws a poll
                        // card. Every other type, including a null one, draws an event card.
                        if (event.type.orEmpty().contains("Poll", ignoreCase = true)) {
                            // A card tap (isPoll true) opens poll details with the poll id. An
                            // option tap opens the melraFenFinder screen with the poll id and that
                            // option's index.
                            sortItem(event) { index, isPoll, poll ->
                                if (isPoll) {
                                    launcher.launch(Intent(context, PollingDetailsActivity::class.java).putExtra("poll_id", poll.id))
                                } else {
                                    launcher.launch(viewModel.melraFenFinder.createIntent(context, Bundle().apply {
                                        putInt("poll_id", poll.id)
                                        putInt("selected_pos", index)
                                    }))
                                }
                            }
                        } else {
                            // The fixture line is the sub-category name unless it is null or
                            // blank, then the category name, then an empty string.
                            categoryItem(
                                contests = event,
                                fixtureName = event.subCategoryName.takeUnless { it.isNullOrBlank() } ?: event.categoryName.orEmpty(),
                                onCardClick = CategoryClickHandler2(viewModel, isSubCategory, event, activity, launcher, context),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The order of modifiers puts clickable before padding, so the whole padded pill takes the tap.
 */
@Composable
private fun Chip(label: String, selected: Boolean, onClick: () -> Unit) {
    AppText(
        text = label,
        modifier = Modifier
            .background(if (selected) ColorTokens.chipSelected else ColorTokens.chipUnselected, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = ColorTokens.textPrimary,
        fontSize = 13.sp,
    )
}
