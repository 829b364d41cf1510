/*
 * Builds the search screen in Compose: a top bar with a back button, a query field, a placeholder
 * hint and a clear action, above a body that switches on the view model's loadingState. Every
 * composable here reads from and writes to SearchViewModel flows. Text input goes back through
 * onSearchQueryChanged, onSearch and clearSearch, and the rendered state comes back through the
 * collected flows. Calls to hiltViewModel() under the same view model store owner resolve to one
 * instance, so the scene, popular searches, suggestions and results share state. The results view
 * combines the banners response, which decides whether anything is listed, with paged results
 * whose load state drives the loader and error overlays. Chosen items reach the host as Intents
 * through onItemClicked.
 */
package app.search.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.category2.CategoryEventModel
import com.drabetia.prod.R
import com.drabetia.template.BetterError
import result.UiState as ViewState
import app.search.autosuggest.AutoSuggestionResponseItem
import com.drabetia.uisearch.model.PopularSearchesModel
import com.drabetia.uisearch.model.SearchHintDetails
import com.drabetia.uisearch.model.SearchViewState
import search.SearchResultsResponse
import com.drabetia.uisearch.ui.SearchViewModel
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import app.ui.widgets.AppText
import app.ui.widgets.ElevatedSurface
import app.ui.widgets.ErrorDialog
import app.ui.widgets.FullScreenLoader
import components.PagingLoader
import components.SuggestionCard
import app.error.ApiException2 as ParsedError
import app.ui.widgets.NetworkImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import app.theme.ColorTokens

/**
 * Empty-state view: a centred bulb image with an empty content description and the no-results
 * text. SearchResults uses it in two cases: when the banners response has nothing to list, and
 * when the paged refresh fails.
 */
@Composable
fun showNoResults() {
    Column(
        Modifier
            .fillMaxSize()
            .padding(
                vertical = 20.dp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.error_bulb),
            contentDescription = "",
        )
        AppText(
            text = stringResource(R.string.no_result_found),
            modifier = Modifier.padding(top = 16.dp),
            color = ColorTokens.textPrimary,
            fontSize = 18.sp,
        )
    }
}


/**
 * Root of the search UI. details optionally seeds the hint and popular searches. onItemClicked
 * receives the Intents that the suggestion and result content builds.
 */
@Composable
fun SearchScene(
    details: SearchHintDetails? = null,
    viewModel: SearchViewModel = hiltViewModel(),
    onItemClicked: (Intent) -> Unit

) {

    val localContext = LocalContext.current

    // Read through .value rather than delegated, so the scene recomposes on every state change;
    // the when in the body switches on this value.
    val loadingState = viewModel.loadingState.collectAsState().value

    val searchQuery by viewModel.searchQuery.collectAsState()

    // Boolean that shows FullScreenLoader, which is drawn after the Scaffold.
    val loadingFlow by viewModel.loadingFlow.collectAsState()

    // Remembered so the requester attached to the text field stays the same across recompositions;
    // the delayed effect below requests focus with it.
    val focusRequester = remember { FocusRequester() }

    val focusManager = LocalFocusManager.current

    // Shows the popular searches of the given hint right away.
    LaunchedEffect(key1 = Unit, block = {
        if (details != null) {
            // Because the key is Unit, this runs once each time the scene enters composition. It
            // sets searchHint first so the placeholder can show hintText, then sets the state
            // straight to PopularSearches with no loading step.
            viewModel.searchHint.value = details
            viewModel.loadingState.value = ViewState.Success(SearchViewState.PopularSearches(details))
        }
    })

    // The constant key makes this run once per entry into composition; focus moves to the field
    // 200 ms after that, which opens the keyboard without a tap.
    LaunchedEffect(key1 = "SEARCH_TEXT_FIELD", block = {
        delay(200L)
        focusRequester.requestFocus()
    })

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back closes the host only when the context is an Activity; in any other context
                // the tap does nothing.
                IconButton(onClick = { (localContext as? Activity)?.finish() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }

                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .padding(start = 0.dp)
                        .fillMaxWidth()
                        .padding(end = 16.dp)
                        .background(ColorTokens.searchFieldBackground, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The field is controlled: it always shows searchQuery from the view model, so
                    // typed text appears only after onSearchQueryChanged updates that flow. The
                    // IME Search action clears focus, which hides the keyboard, before calling
                    // onSearch.
                    BasicTextField(
                        value = searchQuery,
                        onValueChange = { viewModel.onSearchQueryChanged(it) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp)
                            .focusRequester(focusRequester)
                            .align(Alignment.CenterStart),
                        textStyle = TextStyle(
                            color = ColorTokens.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            focusManager.clearFocus()
                            viewModel.onSearch()
                        }),
                        singleLine = true
                    )

                    // Placeholder while nothing has been typed.
                    if (searchQuery.isBlank()) {
                        // Collected only while the query is blank. If the hint or its hintText is
                        // null, the generic search string is shown instead.
                        val hint by viewModel.searchHint.collectAsStateWithLifecycle()
                        AppText(
                            text = hint?.hintText ?: stringResource(R.string.search),
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(start = 12.dp),
                            color = ColorTokens.textHint,
                            fontSize = 14.sp,
                        )
                    }

                    // Clear is always visible, even on an empty query; resetting the state is left
                    // to clearSearch.
                    AppText(
                        text = stringResource(R.string.clear),
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 12.dp)
                            .clickable { viewModel.clearSearch() },
                        color = ColorTokens.textSecondary,
                        fontSize = 14.sp,
                    )
                }
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // Loading and any other state leave the body empty; the full-screen loader is
            // controlled separately by loadingFlow.
            when (loadingState) {

                is ViewState.Error -> {

                    // Writing Loading on dismiss triggers another recomposition, which
                    // lands in the empty else branch.
                    val error: BetterError = loadingState.error

                    ErrorDialog(
                        title = error.errorTitle,
                        message = error.message,
                        onDismiss = {
                            // Resets the state once the error has been dismissed.
                            viewModel.loadingState.value = ViewState.Loading()
                        }
                    )
                }

                is ViewState.Success -> {

                    val state = loadingState.data

                    // Popular searches are drawn only when the list is neither null nor empty;
                    // otherwise the body stays blank. Suggestions read their data from
                    // loadingState again. Any other Success data falls through to SearchResults,
                    // which reads its own flows.
                    if (state is SearchViewState.PopularSearches) {
                        val list = state.details.popularSearches
                        if (!list.isNullOrEmpty()) {
                            PopularSearches(list = list)
                        }
                    } else if (state is SearchViewState.SearchSuggestions) {
                        SearchSuggestions(onIntent = onItemClicked)
                    } else {
                        SearchResults(onIntent = onItemClicked)
                    }
                }

                else -> {}
            }
        }
    }

    // Placed after the Scaffold so it is drawn over the whole scene, the top bar included.
    if (loadingFlow)
        FullScreenLoader()
}

/**
 * One suggestion row: a 40 dp circular cropped image, then a title and a tag, each limited to two
 * lines. A null title or tag shows as an empty string. A tap reports the id passed in, not the
 * item, to the caller.
 */
@Composable
fun SuggestionItem(
    id: Int,
    suggestionItem: AutoSuggestionResponseItem,
    onSuggestionClicked: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .clickable { onSuggestionClicked(id) }
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        NetworkImage(
            imageUrl = suggestionItem.imageUrl,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(40.dp, 40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            AppText(
                text = suggestionItem.title ?: "",
                modifier = Modifier.padding(horizontal = 12.dp),
                color = ColorTokens.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
            )

            AppText(
                text = suggestionItem.tag ?: "",
                modifier = Modifier.padding(horizontal = 12.dp),
                color = ColorTokens.textSecondary,
                fontSize = 12.sp,
                maxLines = 2,
            )
        }
    }
}

/**
 * Shows a header and then the popular search chips in a FlowRow, which wraps them onto new lines
 * as the width runs out. PopularSearchesContent gets the focus manager, under the parameter name
 * navigator, along with the shared view model.
 */
@Composable
fun PopularSearches(
    list: List<PopularSearchesModel>,
    viewModel: SearchViewModel = hiltViewModel()
) {
    val focusManager = LocalFocusManager.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppText(
            text = stringResource(R.string.most_popular_searches),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp)
                .defaultMinSize(minHeight = 0.dp),
            color = ColorTokens.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
        )

        FlowRow(
            modifier = Modifier
                .padding(start = 8.dp, end = 16.dp)
                .fillMaxSize(),
            mainAxisSize = SizeMode.Wrap,
            mainAxisAlignment = MainAxisAlignment.Start
        ) {
            PopularSearchesContent(popularSearches = list, navigator = focusManager, viewModel = viewModel)
        }
    }
}


/**
 * Shows search results. The banners response decides between the empty state and the list, while
 * the paged results add a loader or an error over the list.
 */
@Composable
fun SearchResults(
    viewModel: SearchViewModel = hiltViewModel(),
    onIntent: (Intent) -> Unit
) {

    val context = LocalContext.current

    val pagedResultsState = viewModel.pagedResults.collectAsStateWithLifecycle()

    // Reads the same flow a second time and casts it to Success to reach the Flow of PagingData.
    // collectAsLazyPagingItems turns that flow into items and load states.
    val pagedResults =
        viewModel.pagedResults.collectAsState().value as ViewState.Success<Flow<PagingData<CategoryEventModel>>>

    val pagedItems = pagedResults.data.collectAsLazyPagingItems()

    // primaryResults and secondaryResults are passed on as State objects, not values, so
    // SearchListContent reads them when it builds its items.
    val primaryResults = viewModel.primaryResults.collectAsStateWithLifecycle()

    val secondaryResults = viewModel.secondaryResults.collectAsStateWithLifecycle()

    val searchResultState = viewModel.bannersFlow.collectAsStateWithLifecycle()

    Log.e("notificationsItems", "::LoadState.Success")

    // Only a Success banners response renders anything from this block; any other state shows
    // nothing here.
    val resultState = searchResultState.value

    if (resultState is ViewState.Success) {

        val results = (resultState as ViewState.Success<SearchResultsResponse>).data.results

        // The empty state appears only when events, subcategories and tournaments are all null or
        // empty. For example, empty events and a single tournament still show the list. A null
        // results object makes all three checks true.
        if (results?.events.isNullOrEmpty() &&
            results?.subcategories.isNullOrEmpty() &&
            results?.tournaments.isNullOrEmpty()
        ) {
            showNoResults()
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // SearchListContent returns a function that is applied to this LazyListScope to
                // add its items.
                SearchListContent(
                    primaryResults,
                    secondaryResults,
                    pagedResultsState,
                    pagedItems,
                    viewModel,
                    context,
                    onIntent
                )(this)
            }
        }
    }

    // The when checks cases in order, so refresh Loading wins over refresh Error, and the append
    // loader only shows once neither refresh case applies.
    if (pagedResultsState.value is ViewState.Success) {
        when {
            pagedItems.loadState.refresh is LoadState.Loading -> {
                Log.e("notificationsItems", "::LoadState.Loading")
            }

            pagedItems.loadState.refresh is LoadState.Error -> {
                // Turns the view model's loading flag off when the first page fails, before the
                // empty state and dialog are drawn.
                viewModel.setLoading(false)

                Column(modifier = Modifier.fillMaxWidth()) {
                    showNoResults()
                }

                Log.e("notificationsItems", "::LoadState.Error")

                val error = (pagedItems.loadState.refresh as LoadState.Error).error
                // Wraps the paging throwable to get a title and message for the dialog.
                val parsedError = ParsedError(error)
                // Keyed on the throwable, so each new failure resets showError to true and shows
                // the dialog once; dismissing hides it until a different error arrives.
                var showError by remember(error) { mutableStateOf(true) }

                if (showError) ErrorDialog(
                    title = parsedError.title,
                    message = parsedError.message,
                    onDismiss = { showError = false }
                )
            }

            pagedItems.loadState.append is LoadState.Loading -> {
                // The outer box fills the area and the inner box is aligned to the bottom centre,
                // so PagingLoader appears below the list while the next page loads.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .align(Alignment.BottomCenter)
                            .background(Color.Transparent),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        PagingLoader()
                    }
                }

                Log.e("notificationsItems", "::LoadState.Loading")
            }
        }
    }
}


/**
 * Shows autocomplete sections in a card. It reads loadingState itself instead of taking the
 * suggestions as a parameter, and draws only when the state is a Success holding SearchSuggestions
 * with at least one section.
 */
@Composable
fun SearchSuggestions(
    viewModel: SearchViewModel = hiltViewModel(),
    onIntent: (Intent) -> Unit
) {

    val context = LocalContext.current

    val suggestionsState = viewModel.loadingState.collectAsState().value

    if (suggestionsState is ViewState.Success) {

        val state = suggestionsState.data

        if (state is SearchViewState.SearchSuggestions) {

            val suggestions = state.suggestions

            if (suggestions.isNotEmpty())
                SuggestionCard(
                    Modifier
                        .padding(top = 8.dp, bottom = 16.dp)
                        .padding(horizontal = 16.dp),
                    8.dp,
                    16.dp
                ) {
                    // SearchScreenContent returns a composable lambda, which is called at once
                    // inside the card's content.
                    SearchScreenContent(
                        sections = suggestions,
                        viewModel = viewModel,
                        context = context,
                        onIntent = onIntent
                    )()
                }
        }
    }
}
