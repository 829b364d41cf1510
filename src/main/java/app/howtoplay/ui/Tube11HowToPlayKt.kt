/*
 * Builds the how-to-play help screen: a top bar over a lazy list of cards, one per HelpItem parsed
 * from a raw JSON resource, plus small text-row helpers laid out with this package's constraint
 * objects. Tube11HowToPlay owns the list's shared state, which card index is expanded and a
 * checked flag per item, and passes both through showHelpList to HelpAccordion with callbacks that
 * change them. showTwoItems and showThreeItems split a row at guidelines and give each text a
 * constraint object.
 */
package app.howtoplay.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.drabetia.prod.R
import com.drabetia.tube11.howtoplay.Tube11HelpViewModel
import app.reflect.TypeToken
import kotlinx.coroutines.launch
import app.howtoplay.model.HelpItem
import contest.content.HowToPlayContent
import app.theme.ColorTokens
import app.ui.widgets.TopAppBar as TopBar

/**
 * Both strings share one Text: the first in the primary colour, the second appended as a bold
 * highlighted span, so they wrap as one paragraph.
 */
@Composable
fun showTwoTexts(firstText: String, secondText: String) {
        Text(
            text = buildAnnotatedString {
                append(firstText)
                withStyle(SpanStyle(color = ColorTokens.highlight, fontWeight = FontWeight.Bold)) {
                    append(secondText)
                }
            },
            modifier = Modifier.padding(vertical = 2.dp),
            color = ColorTokens.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
}

/**
 * Italic 12 sp text across the full row width, 8 dp below the content above it; its height follows
 * the wrapped text.
 */
@Composable
fun showValueText(value: String) {
    Text(
        text = value,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 0.dp, top = 8.dp),
        color = ColorTokens.primary,
        fontSize = 12.sp,
        fontStyle = FontStyle.Italic,
        fontWeight = FontWeight.Normal
    )
}

/**
 * Background is applied before the padding, so the coloured band covers the full row while the
 * texts are inset 12 dp; the default colour is read from resources during composition.
 */
@Composable
fun showThreeItems(fontSize: TextUnit = 12.sp, fontWeight: FontWeight = FontWeight.Normal, firstItem: String, secondItem: String, thirdItem: String, backgroundColor : Color = colorResource(R.color._bg_light_purple)) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .padding(horizontal = 12.dp)
            .padding(vertical = 8.dp)
    ) {
        // Columns split at a quarter and at three quarters of the width
        val firstGuideline = createGuidelineFromStart(0.25f)
        // For a content width of 400 dp, the guidelines fall at 100 dp and 300 dp.
        val secondGuideline = createGuidelineFromStart(0.75f)
        val (first, second, third) = createRefs()
        // Because ParentEdgesConstraint sets no end link, this text keeps its measured width
        // rather than being bounded by the 25% guideline.
        Text(
            text = firstItem,
            modifier = Modifier.constrainAs(first, ParentEdgesConstraint),
            color = ColorTokens.highlight, fontSize = fontSize, fontWeight = fontWeight)
        // In the 400 dp example this text fills from 100 dp to 292 dp, 192 dp wide.
        Text(
            text = secondItem,
            modifier = Modifier.constrainAs(second, SecondBelowFirstConstraint(firstGuideline, secondGuideline)),
            color = ColorTokens.highlight, fontSize = fontSize, fontWeight = fontWeight)
        // In the 400 dp example this text fills from 316 dp to the end at 400 dp.
        Text(
            text = thirdItem,
            modifier = Modifier.constrainAs(third, FirstAboveSecondConstraint(secondGuideline)),
            color = ColorTokens.highlight, fontSize = fontSize, fontWeight = fontWeight)
    }
}

@Composable
fun Tube11HowToPlay(model: Tube11HelpViewModel = viewModel(),
                        onBackPressed: () -> Unit)
{
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize()
        ) {
        TopBar(
            title = stringResource(R.string._tube_11),
            modifier = Modifier.fillMaxWidth(),
            onBackPressed = { onBackPressed() },
            elevation = 0.dp
        )

        // Keyed on Unit, the effect runs once when this composable enters the composition and is
        // not relaunched on recomposition.
        LaunchedEffect(key1 = Unit, block = HelpClickedEffect(model))

        val gson = model.gson
        // Nothing is remembered here, so the raw help file is read and parsed again on every
        // recomposition; use closes the reader even if reading throws.
        val json = context.resources.openRawResource(R.raw.help).bufferedReader().use { it.readText() }
        // The anonymous TypeToken subclass keeps the generic List<HelpItem> type, which Gson needs
        // because element types are erased at runtime.
        val type = object : TypeToken<List<HelpItem>>() {}.type
        val contentInString : List<HelpItem> = gson.fromJson(json, type)

        // Remember has no key, so this list keeps the size of the first parse for the whole
        // composition; flag i belongs to item i.
        val checkedStates = remember {
            mutableStateListOf<Boolean>().apply {
                repeat(contentInString.size) { add(false) }
            }
        }
        // -1 means no card is expanded; otherwise it holds one card index shared by every card.
        val expandedIndex = remember { mutableStateOf(-1) }
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        LazyColumn(state = listState, contentPadding = PaddingValues(vertical = 12.dp)) {
            // Choosing a card stores its index and then scrolls the list to that item in a
            // coroutine tied to this composition; toggling flips only that item's flag.
            itemsIndexed(contentInString) { index, item ->
                showHelpList(
                    model = model,
                    title = item.title,
                    list = item.content,
                    index = index,
                    expandedIndex = expandedIndex,
                    checkedStates = checkedStates,
                    onExpandedIndexChange = { newIndex ->
                        expandedIndex.value = newIndex
                        coroutineScope.launch { listState.animateScrollToItem(newIndex) }
                    },
                    onCheckedToggled = { toggledIndex ->
                        checkedStates[toggledIndex] = !checkedStates[toggledIndex]
                    }
                )
            }
        }
    }
}

/**
 * At the default 0.6 and a 300 dp content width, the first text gets 180 dp and the second 120 dp,
 * each wrapping within its part.
 */
@Composable
fun showTwoItems(fontWeight: FontWeight = FontWeight.Normal, fontSize: TextUnit = 12.sp, guidelineFraction: Float = 0.6f, firstItem: String, secondItem: String, backgroundColor: Color = colorResource(R.color._bg_light_purple)) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .padding(horizontal = 12.dp)
            .padding(vertical = 8.dp)
    ) {
        // Both texts meet at the guideline placed at the given fraction of the width
        val guideline = createGuidelineFromStart(guidelineFraction)
        val (first, second) = createRefs()
        Text(
            text = firstItem,
            modifier = Modifier.constrainAs(first, EndToAnchorConstraint(guideline)),
            color = ColorTokens.highlight,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
        Text(
            text = secondItem,
            modifier = Modifier.constrainAs(second, StartToAnchorConstraint(guideline)),
            color = ColorTokens.highlight,
            fontSize = fontSize,
            fontWeight = fontWeight
        )
    }
}

/**
 * Draws one help item as a padded, full-width card holding its HelpAccordion.
 */
@Composable
fun showHelpList(model: Tube11HelpViewModel, title : String,  list : List<HowToPlayContent>, index : Int, expandedIndex: MutableState<Int>, checkedStates:SnapshotStateList<Boolean>, onExpandedIndexChange: (Int) -> Unit,
                 onCheckedToggled: (Int) -> Unit) {
    val context = LocalContext.current
    Card(modifier = Modifier
        .padding(top = 16.dp)
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
      ) {
        Column {
            // Arguments are positional: the toggle callback comes before the expand callback here,
            // the reverse of this function's own parameter order, so it must match HelpAccordion's
            // parameters.
            HelpAccordion(list, title, index, context, expandedIndex, checkedStates, onCheckedToggled, onExpandedIndexChange, model)
        }
    }
}
