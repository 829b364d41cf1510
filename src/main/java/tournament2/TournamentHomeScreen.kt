/*
 * Shows a paged list of tournaments on a home screen and draws each card's join progress and
 * countdown. The route takes the view model from the hosting activity. The content composable
 * starts loading and chooses a loader, an error dialog, a placeholder or the list from the paging
 * refresh state. The list hands each item to a card. Cards share the view model's flowsByKey map,
 * so a countdown flow created for a tournament id is reused across recompositions. The view
 * model's shouldLoad flag is set on a refresh error and cleared once the list is shown, while
 * stats rows turn pool counts into fractions drawn as stacked rounded bars.
 */
package tournament2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.drabetia.prod.R
import result.UiState as ViewState
import tournament.TournamentHomeItem
import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import app.error.ApiException2 as ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.theme.AppTheme
import app.theme.ColorTokens
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.widgets.ElevatedSurface
import app.ui.widgets.InfoDialog
import app.ui.widgets.LoaderWithoutBackground
import app.ui.widgets.AppText as Text
import app.ui.widgets.errorPlaceholder

@Composable
fun TournamentHomeRoute(
    navToOpinions: () -> Unit,
) {
    // The view model is requested with the activity as its owner, so every screen in the same
    // activity that does this gets the same instance and its shared state; the cast fails if the
    // composition is not hosted in a ComponentActivity.
    val context = LocalContext.current as ComponentActivity
    val viewModel = hiltViewModel<TournamentForHomeViewModel>(context)
    TournamentHomeContent(viewModel, navToOpinions)
}

@Composable
fun TournamentHomeContent(
    viewModel: TournamentForHomeViewModel,
    onNavigate: () -> Unit,
) {
    AppTheme {
        // Keyed on Unit, the load runs once each time this content enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadTournament()
        }

        val tournamentsState by viewModel.tournamentFlow.collectAsStateWithLifecycle()

        // Only the success state renders anything; any other state leaves the theme empty. The
        // unchecked cast assumes the success payload is a paging flow of home items.
        if (tournamentsState is ViewState.Success<*>) {
            val items = (tournamentsState as ViewState.Success<Flow<PagingData<TournamentHomeItem>>>)
                .data
                .collectAsLazyPagingItems()
            // Only the refresh state is checked, which covers the first load and full reloads;
            // append errors at the end of the list do not reach these branches.
            when (items.loadState.refresh) {
                is LoadState.Loading -> LoaderWithoutBackground()

                is LoadState.Error -> {
                    // Marks that loading must be retried; the list's effect clears the flag again
                    // once items are shown.
                    viewModel.shouldLoad = true
                    val throwable =
                        (items.loadState.refresh as LoadState.Error).error
                    val exception = ApiException(throwable)
                    // The dialog's dismiss action is empty, so the dialog stays for as long as the
                    // refresh error stands, with the placeholder drawn beneath it.
                    InfoDialog(exception.title, exception.userMessage) {}
                    errorPlaceholder()
                }

                else -> {
                    // A completed refresh with zero items shows the same placeholder as a failure.
                    if (items.itemCount <= 0) errorPlaceholder() else {
                        TournamentItemsList(items, viewModel, onNavigate)
                    }
                }
            }
        }
    }
}

@Composable
fun TournamentItemsList(
    items: LazyPagingItems<TournamentHomeItem>,
    viewModel: TournamentForHomeViewModel,
    onNavigate: () -> Unit,
) {
    // Runs once when the list first enters composition, undoing the flag set by a refresh error.
    LaunchedEffect(Unit) {
        viewModel.shouldLoad = false
    }
    // A tournament opens for a result: 100 (joined there) reloads the list, 301 or OK navigates on.
    val context = LocalContext.current
    // The launcher is remembered across recompositions, and its result goes to the handler built
    // from the view model and the navigation callback.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(viewModel, onNavigate))

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Here items(count) is the lazy list scope function, while items[index] reads the
            // paging items; that read also lets paging fetch further pages, and a null return for
            // a slot not yet loaded draws nothing.
            items(count = items.itemCount) { index ->
                items[index]?.let { item ->
                    TournamentEventItem(item, viewModel, OpenTournamentLambda(context, launcher))
                }
            }
        }
    }
}

@Composable
fun TournamentEventItem(
    item: TournamentHomeItem,
    viewModel: TournamentForHomeViewModel,
    onClick: (TournamentHomeItem) -> Unit,
) {
    // hoursLeft is what seeds the stored countdown; daysLeft and dateRange are only fallbacks.
    val key = item.id
    val daysLeft = item.hoursLeft

    // Reuses the countdown already started for this tournament; otherwise falls back to a fixed text
    val countdownFlow: StateFlow<String> =
        if (!viewModel.flowsByKey.containsKey(key) && daysLeft != null) {
            // The entry is written during composition, so it exists before collectAsState
            // subscribes; later passes take the next branch and keep showing the flow's value even
            // if the item's hoursLeft changes. Example: id 7 with hoursLeft "05:12:00" stores a
            // flow that starts at "05:12:00".
            viewModel.flowsByKey[key] = MutableStateFlow(daysLeft)
            viewModel.flowsByKey[key]!!
        } else if (viewModel.flowsByKey.containsKey(key)) {
            viewModel.flowsByKey[key]!!
        } else if (item.daysLeft != null) {
            // Fallback flows are not stored in the map, so a new one is built on each pass.
            // Example: daysLeft 3 yields "3 days"; with neither field nor a dateRange the text is
            // empty.
            MutableStateFlow("${item.daysLeft} days")
        } else {
            MutableStateFlow(item.dateRange ?: "")
        }
    val countdown = countdownFlow.collectAsState()

    ElevatedSurface(
        Modifier.padding(horizontal = 16.dp),
        6.dp,
        16.dp,
        Color.White,
    ) {
        TournamentCardContent(onClick, item, countdown, viewModel)
    }
}


@Composable
fun TournamentStatsSection(
    item: TournamentHomeItem,
    start: State<String>,
    viewModel: TournamentForHomeViewModel,
    primary: Modifier,
    secondary: Modifier,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The left block takes 45 percent of the row through the caller's primary modifier, and
        // the countdown card sits on the right.
        Row(
            modifier = primary.fillMaxWidth(0.45f),
        ) {
            Column {
                // The count and its label form one annotated string that differs only in weight;
                // when poolOccupancy is null the text is drawn with zero alpha, which still
                // reserves its height so the bar below stays in place.
                val joinedBuilder = AnnotatedString.Builder()
                joinedBuilder.withStyle(
                    SpanStyle(
                        color = ColorTokens.statText,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                ) {
                    append((item.poolOccupancy ?: 0).toString())
                }
                joinedBuilder.withStyle(
                    SpanStyle(
                        color = ColorTokens.statText,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                ) {
                    append(stringResource(R.string._joined))
                }

                // Hidden until the joined count is known
                Text(
                    text = joinedBuilder.toAnnotatedString(),
                    modifier = Modifier.alpha(if (item.poolOccupancy != null) 1f else 0f),
                )

                // Float division by a null or zero pool size gives NaN or infinity, e.g. 0/0 is
                // NaN and 10/0 is infinity; the bar below maps those to 0f. Example: requirement
                // 10, occupancy 12 and size 40 give 0.25 and 0.3.
                val minFraction = (item.poolRequirement ?: 0).toFloat() / (item.poolSize ?: 0)
                val joinedFraction = (item.poolOccupancy ?: 0).toFloat() / (item.poolSize ?: 0)

                // Progress bar
                Box(
                    modifier = Modifier.padding(top = 2.dp, end = 8.dp),
                ) {
                    ProgressBar(
                        pointerPosition = if (minFraction.isFinite()) minFraction else 0f,
                        half = if (joinedFraction.isFinite()) joinedFraction else 0f,
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This compares the unguarded fractions. With 0.3 against 0.25 the started
                    // label shows, and a null requirement makes the minimum 0, so any positive
                    // pool size shows it too. With a zero size, 0/0 is NaN and never compares
                    // true, so the min and max texts show, while 12/0 against 10/0 compares
                    // infinity with infinity and shows started.
                    if (joinedFraction >= minFraction) {
                        Text(
                            text = stringResource(R.string._tournament_started),
                            color = ColorTokens.highlight,
                            fontSize = 10.sp,
                        )
                    } else {
                        val requiredBuilder = AnnotatedString.Builder()
                        requiredBuilder.withStyle(
                            SpanStyle(
                                color = ColorTokens.statText,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            // The _min and _max strings are formatted with the raw counts, with 0
                            // in place of null.
                            append(stringResource(R.string._min, item.poolRequirement ?: 0))
                        }
                        requiredBuilder.withStyle(
                            SpanStyle(
                                color = ColorTokens.statText,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                            ),
                        ) {
                            append(stringResource(R.string._entry_required))
                        }
                        Text(
                            text = requiredBuilder.toAnnotatedString(),
                        )

                        Text(
                            text = stringResource(R.string._max, item.poolSize ?: 0),
                            color = ColorTokens.statText,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }
        }
        // The countdown part of the row, sized by the secondary modifier passed in.
        TournamentCard(item, start, viewModel, secondary)
    }
}
@Composable
fun TournamentCard(
    item: TournamentHomeItem,
    start: State<String>,
    viewModel: TournamentForHomeViewModel,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_timer),
            contentDescription = null,
        )

        // The label and the countdown text are one annotated string, so they wrap and align as a
        // single Text.
        val builder = AnnotatedString.Builder()
        builder.withStyle(
            SpanStyle(
                color = ColorTokens.countdownLabel,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            ),
        ) {
            append(
                if (!item.started) {
                    stringResource(R.string._starts_in)
                } else {
                    stringResource(R.string._end_in)
                },
            )
        }

        // The countdown turns urgent when its leading part drops below 2
        val daysLeft = item.hoursLeft
        // The colour comes from item.hoursLeft, not from the live start value shown after it.
        // Example: "01:30:00" gives 1, below 2, so urgent; "12:00:00" gives 12, so normal. A
        // leading part that isn't an integer makes toInt throw here.
        val color = if (daysLeft != null && daysLeft.split(":")[0].toInt() < 2) {
            ColorTokens.countdownUrgent
        } else {
            ColorTokens.countdownNormal
        }

        builder.withStyle(
            SpanStyle(
                color = color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            ),
        ) {
            // start.value is read here, so each new countdown value recomposes this card's text.
            append(start.value)
        }

        Text(
            text = builder.toAnnotatedString(),
        )
    }
}

/**
 * The parameter names do not match their use: width, currentProgress and fullWidth are the colours
 * of the track, the minimum marker and the joined bar, and progress is the track's start offset.
 */
@Composable
fun ProgressBar(
    progress: Float = 0f,
    width: Color = ColorTokens.progressTrack,
    currentProgress: Color = ColorTokens.progressMinimum,
    fullWidth: Color = ColorTokens.highlight,
    pointerPosition: Float,
    half: Float,
) {
    // progressSemantics reports the joined fraction to accessibility services. Later draws paint
    // over earlier ones, so the joined bar covers the minimum bar where they overlap. Example:
    // minimum 0.25 and joined 0.1 show the highlight colour up to 10 percent, the minimum colour
    // up to 25 percent, and the track beyond that.
    Canvas(
        modifier = Modifier
            .progressSemantics(half)
            .fillMaxWidth()
            .height(6.dp),
    ) {
        // Full-width track
        drawDotIndicator(
            progress,
            1f,
            width,
        )
        // Minimum entries required
        drawDotIndicator(
            0f,
            pointerPosition,
            currentProgress,
        )
        // Entries joined so far
        drawDotIndicator(
            0f,
            half,
            fullWidth,
        )
    }
}

/**
 * widthDp is a fraction of the canvas width, not a dp value, and progress is a fraction that moves
 * the start.
 */
fun DrawScope.drawDotIndicator(
    progress: Float,
    widthDp: Float,
    color: Color,
) {
    val canvasWidth = size.width
    val canvasHeight = size.height
    // A corner radius of half the height rounds the ends into semicircles. Example: a canvas 300
    // px wide and 18 px high with widthDp 0.25 gives a pill 75 by 18 px with radius 9.
    val dotRadius = size.height / 2
    // The same offset is used for both x and y; the calls in ProgressBar pass 0f, or the progress
    // default of 0f, so their bars start at the top left corner.
    val topLeft = progress * canvasWidth
    drawRoundRect(
        color = color,
        topLeft = Offset(
            topLeft,
            topLeft,
        ),
        size = Size(canvasWidth * widthDp, canvasHeight),
        cornerRadius = CornerRadius(
            dotRadius,
            dotRadius,
        ),
    )
}

/**
 * title is a drawable resource id passed to painterResource, not a text; value is the text drawn
 * beside the icon.
 */
@Composable
fun StatLabel(
    title: Int,
    value: String,
) {
    Row(
        modifier = Modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(title),
            contentDescription = null,
        )
        Text(
            text = value,
            modifier = Modifier.padding(4.dp),
            color = ColorTokens.statText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
