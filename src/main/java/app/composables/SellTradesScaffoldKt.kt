/*
 * Compose UI for a sell-order sheet. The scaffold copies the passed opinion, match and metadata
 * into a SellTradesViewModel once and derives a starting price, index and sell value from them. It
 * then lays out an opinion header, a quantity card, a sell-price card, a consent checkbox, Cancel
 * and Sell buttons, and a fee and balance footer. The sections read the view model's flows through
 * collectAsState, so its updates recompose them, while price picking, applying a price and placing
 * the order go back through view-model calls. A second effect turns sell-order events into a
 * loader, an error dialog and, on success, navigation.
 */
package app.composables

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.drabetia.home.bottom_tab_opinion.v2.model.AvailQuantityPriceState
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionDetailsModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import com.drabetia.home.model.SellOrderMetaDataResponse
import opinion.models.SellOrderResponse
import com.drabetia.home.sell_trade.viewmodel.SellTradesViewModel
import com.drabetia.prod.R
import result.UiState as ViewState
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppText
import app.ui.widgets.ErrorDialog
import app.ui.widgets.FullScreenLoader
import ui.components.YesNoSelector
import ui.picker.PricePicker
import app.theme.ColorTokens as AppColors
import app.ui.widgets.formatAmount

/**
 * Shows an amount, formatted through the _trade_price_amt string resource, with an icon and
 * caption row centred beneath it. Callers pass a weighted modifier so that two of these share one
 * row equally.
 */
@Composable
fun AmountRow(
    pModifier: Modifier,
    amountValue: String,
    description: String,
    pIcon: Int
) {
    // The caller's modifier is extended rather than replaced, so its weight(1f) from
    // QuantitySection survives and fillMaxWidth fills only the weighted slot.
    ConstraintLayout(modifier = pModifier.fillMaxWidth().wrapContentHeight()) {
        val (amountText, descriptionRow) = createRefs()
        AppText(
            stringResource(R.string._trade_price_amt, amountValue),
            Modifier.constrainAs(amountText) {
                // Linking both start and end to the parent centres the amount horizontally.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            AppColors.Primary,
            20.sp
        )
        Row(
            modifier = Modifier
                .constrainAs(descriptionRow) {
                    // The caption row is pinned to the amount's own start and end, so it centres
                    // under the amount text rather than under the whole slot.
                    top.linkTo(amountText.bottom)
                    start.linkTo(amountText.start)
                    end.linkTo(amountText.end)
                }
                .wrapContentSize()
        ) {
            // Color.Unspecified leaves the drawable's own colours untouched instead of tinting it.
            Icon(
                painter = painterResource(pIcon),
                contentDescription = "Your Opinion",
                tint = Color.Unspecified
            )
            AppText(
                description,
                Modifier.padding(start = 4.dp),
                AppColors.TextSecondary,
                12.sp
            )
        }
    }
}

/**
 * Fee explanation dialog. Tapping outside it and pressing Got it both invoke callback, which the
 * scaffold uses to clear its showFeesInfo flag, so the caller decides whether the dialog stays
 * shown.
 */
@Composable
fun ActionButton(
    callback: () -> Unit
) {
    // usePlatformDefaultWidth = false is what lets the 0.92f width fraction apply; otherwise the
    // platform's default dialog width wins.
    AlertDialog(
        onDismissRequest = { callback() },
        confirmButton = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
            ) {
                Divider(color = AppColors.Stroke, thickness = 1.dp)
                Spacer(modifier = Modifier.height(12.dp))
                // Aligned to the end of the column, so the button sits on the right below the
                // divider.
                Button(
                    onClick = { callback() },
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 8.dp),
                    elevation = null,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = AppColors.Primary
                    )
                ) {
                    Text(text = "Got it")
                }
            }
        },
        modifier = Modifier.fillMaxWidth(0.92f),
        title = { Text(text = "Platform fees") },
        text = { Text(text = "A platform fee is deducted from the sell value.") },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

/**
 * Quantity card: shows the matched quantity in a bordered box between minus and plus icons, and
 * below it the invested amount beside the current sell value, both read from the view model's
 * flows.
 */
@Composable
fun QuantitySection(
    model: SellTradesViewModel = viewModel()
) {
    val matchedModel by model.matchedModel.collectAsState()
    val sellValue by model.sellValue.collectAsState()
    // Modifier order matters here. The first vertical padding spaces the card from its neighbours,
    // the border is drawn inside that, and the two later paddings inset the content from the
    // border.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 16.dp)
            .border(1.dp, AppColors.Stroke, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp)
            .padding(vertical = 16.dp)
    ) {
        val (quantityLabel, minusIcon, plusIcon, quantityBox, amountsRow) = createRefs()
        AppText(
            stringResource(R.string._quantity),
            Modifier.constrainAs(quantityLabel) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            AppColors.TextPrimary,
            16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The plus icon is the anchor, pinned to the top-end. The quantity box sits 8 dp to its
        // left and this icon 8 dp left of the box, both centred vertically on the plus icon.
        Icon(
            painter = painterResource(R.drawable.ic_minus_with_border),
            contentDescription = "Your Opinion",
            modifier = Modifier.constrainAs(minusIcon) {
                end.linkTo(quantityBox.start, 8.dp)
                top.linkTo(plusIcon.top)
                bottom.linkTo(plusIcon.bottom)
            },
            tint = Color.Unspecified
        )
        // An absent matched model shows an empty box rather than a placeholder quantity.
        AppText(
            matchedModel?.quantity ?: "",
            Modifier
                .wrapContentWidth()
                .border(1.dp, AppColors.Highlight, RoundedCornerShape(3.dp))
                .padding(horizontal = 16.dp)
                .constrainAs(quantityBox) {
                    end.linkTo(plusIcon.start, 8.dp)
                    top.linkTo(plusIcon.top)
                    bottom.linkTo(plusIcon.bottom)
                }
                .height(24.dp),
            AppColors.Highlight,
            16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Icon(
            painter = painterResource(R.drawable.ic_plus_with_bcg),
            contentDescription = "Your Opinion",
            modifier = Modifier.constrainAs(plusIcon) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            tint = Color.Unspecified
        )
        // Placed 16 dp below the quantity box at full width. SpaceEvenly together with the two
        // weight(1f) children splits the width equally around the 1 dp divider.
        Row(
            modifier = Modifier
                .constrainAs(amountsRow) {
                    top.linkTo(quantityBox.bottom, 16.dp)
                    start.linkTo(parent.start)
                }
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppColors.CardBackground, RoundedCornerShape(8.dp))
                .padding(top = 14.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AmountRow(
                Modifier.weight(1f),
                matchedModel?.totalInvestment ?: "",
                stringResource(R.string.invested_amount),
                R.drawable.ic_investment_new
            )
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .height(48.dp)
                    .background(AppColors.Stroke)
            )
            // sellValue is rendered with its plain Float toString, so 24f appears as 24.0 inside
            // the amount template, whereas the invested amount already arrives as text.
            AmountRow(
                Modifier.weight(1f),
                sellValue.toString(),
                stringResource(R.string.sell_value),
                R.drawable.ic_sell_value
            )
        }
    }
}

/**
 * Sell-price card: the current price with a chevron that toggles an inline price picker, an
 * optional availability hint under the price, and a bottom strip with the next available quantity
 * and an Apply button. It reads two separate availability states: matchingZoneState feeds the hint
 * under the price and nextAvailQuantityState feeds the bottom strip.
 */
@Composable
fun SellPriceSection(
    model: SellTradesViewModel = viewModel()
) {
    val isPriceListExpanded by model.isPriceListExpanded.collectAsState()
    val sellOrderMetaData by model.sellOrderMetaData.collectAsState()
    val showAvailQuantity by model.showAvailQuantity.collectAsState()
    val isSellVisible by model.isSellVisible.collectAsState()
    val availQuantityState by model.nextAvailQuantityState.collectAsState()
    val sellPriceAvailability by model.matchingZoneState.collectAsState()
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(1.dp, AppColors.Stroke, RoundedCornerShape(8.dp))
    ) {
        val (title, priceColumn, pricePicker, availabilityRow) = createRefs()
        AppText(
            stringResource(R.string.sell_price),
            Modifier.constrainAs(title) {
                top.linkTo(parent.top, 12.dp)
                start.linkTo(parent.start, 12.dp)
            },
            AppColors.TextPrimary,
            16.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Anchored to the top-end with 12 dp insets, level with the title on the start side.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(priceColumn) {
                    top.linkTo(parent.top, 12.dp)
                    end.linkTo(parent.end, 12.dp)
                },
            horizontalAlignment = Alignment.End
        ) {
            Row {
                val sellPrice by model.currentPriceState.collectAsState()
                // The price follows the rupees resource in bold; a Float such as 4f renders as
                // 4.0.
                AppAnnotatedText(
                    buildAnnotatedString {
                        append(stringResource(R.string.rupees))
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(sellPrice.toString())
                        }
                    },
                    Modifier.wrapContentWidth().wrapContentHeight(),
                    AppColors.TextSecondary,
                    16.sp,
                    fontWeight = FontWeight.Medium
                )
                // The chevron is turned 180° while the list is collapsed and upright while it is
                // expanded. Tapping it flips isPriceListExpanded through the view model, which
                // shows or hides the picker below.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = "Sell Price",
                    modifier = Modifier
                        .rotate(if (!isPriceListExpanded) 180f else 0f)
                        .clickable { model.setPriceListExpanded(!isPriceListExpanded) },
                    tint = Color.Unspecified
                )
            }
            // There are four outcomes. AvailQtyAt with a non-blank message shows the _avail_qty
            // label and the message in semibold, and with a null or blank message shows nothing.
            // HighChance shows green text, and any other state shows the low-matching-zone text in
            // the negative colour.
            if (showAvailQuantity) {
                AppAnnotatedText(
                    buildAnnotatedString {
                        val availability = sellPriceAvailability
                        if (availability is AvailQuantityPriceState.AvailQtyAt) {
                            if (!availability.message.isNullOrBlank()) {
                                append(stringResource(R.string._avail_qty))
                                withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                    append(availability.message.toString())
                                }
                            } else {
                                append("")
                            }
                        } else if (availability == AvailQuantityPriceState.HighChance) {
                            withStyle(SpanStyle(color = AppColors.Positive)) {
                                append(stringResource(R.string._high_chance))
                            }
                        } else {
                            withStyle(SpanStyle(color = AppColors.Negative)) {
                                append(stringResource(R.string.low_matching_zone))
                            }
                        }
                    },
                    Modifier.wrapContentWidth().wrapContentHeight(),
                    AppColors.TextSecondary,
                    12.sp
                )
            }
        }
        // The picker exists only while the list is expanded. Its callback hands the picked value
        // to selectPrice with true, while the scaffold's initial selection passes false, and each
        // row's label is read from priceList by that same value.
        if (isPriceListExpanded) {
            val priceList by model.priceList.collectAsState()
            PricePicker(
                { model.selectPrice(it, true) },
                Modifier
                    .constrainAs(pricePicker) {
                        top.linkTo(priceColumn.bottom)
                    }
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                { priceList[it] },
                priceList.size
            )
        }
        // Shown only once sell-order metadata is present; the scaffold's seeding effect sets it
        // when the caller passes one.
        if (sellOrderMetaData != null) {
            Row(
                modifier = Modifier
                    .constrainAs(availabilityRow) {
                        // Sits below the price list while it is expanded
                        top.linkTo(if (isPriceListExpanded) pricePicker.bottom else priceColumn.bottom, 16.dp)
                    }
                    .background(
                        AppColors.CardBackground,
                        RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
                    )
                    .height(33.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same cases as the hint above but fed by nextAvailQuantityState. With a message
                // it reads the message, the _avail_qty_at text, then the rupees resource plus code
                // in bold green. HighChance is bold green, and any other state keeps the default
                // secondary colour.
                val availabilityText = buildAnnotatedString {
                    val availability = availQuantityState
                    if (availability is AvailQuantityPriceState.AvailQtyAt) {
                        if (!availability.message.isNullOrBlank()) {
                            append(availability.message.toString())
                            append(stringResource(R.string._avail_qty_at))
                            withStyle(SpanStyle(color = AppColors.Positive, fontWeight = FontWeight.Bold)) {
                                append(stringResource(R.string.rupees) + availability.code)
                            }
                        } else {
                            append("")
                        }
                    } else if (availability == AvailQuantityPriceState.HighChance) {
                        withStyle(SpanStyle(color = AppColors.Positive, fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string._high_chance))
                        }
                    } else {
                        append(stringResource(R.string.low_matching_zone))
                    }
                }
                // weight(1f) lets the text take all the width the Apply button leaves.
                AppAnnotatedText(
                    availabilityText,
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 12.dp),
                    AppColors.TextSecondary,
                    12.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Pulses the Apply label between the primary text colour and the highlight colour,
                // 300 ms each way with RepeatMode.Reverse, so one full cycle takes 600 ms. The
                // transition is created even while the button is hidden.
                val highlightColor by rememberInfiniteTransition().animateColor(
                    initialValue = AppColors.TextPrimary,
                    targetValue = AppColors.Highlight,
                    animationSpec = infiniteRepeatable(
                        tween(300, easing = LinearEasing),
                        RepeatMode.Reverse
                    )
                )
                // The scaffold hides this when seeding lands on option index 12 (10 when
                // isNewTradeValueEnabled is false) with a quantity not starting with 0.
                // applyAvailablePrice is the only action this strip offers.
                if (isSellVisible) {
                    Button(
                        onClick = { model.applyAvailablePrice() },
                        modifier = Modifier.height(32.dp).wrapContentWidth(),
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
                    ) {
                        Text(text = "Apply", color = highlightColor)
                    }
                }
            }
        }
    }
}

/**
 * Root of the sell sheet. The arguments are copied into the view model once by the SELL_TRADE
 * effect, so changes to opinionDetails, matchedModel or sellOrderMetaData after the first
 * composition are not picked up. Null arguments leave whatever the view model already held. The
 * opt-in covers LocalMinimumTouchTargetEnforcement.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SellTradeScaffold(
    opinionDetails: OpinionDetailsModel?,
    matchedModel: ZenveRioModel.MatchedModel?,
    sellOrderMetaData: SellOrderMetaDataResponse?,
    callback: () -> Unit,
    navController: NavController,
    isCancellable: (Boolean) -> Unit,
    model: SellTradesViewModel = viewModel()
) {
    // Back is intercepted for as long as this is composed and routed to callback, the same action
    // as Cancel.
    BackHandler(true) { callback() }
    // A constant key means the effect starts once when the scaffold enters composition, and
    // recomposition or new arguments do not restart it.
    LaunchedEffect("SELL_TRADE") {
        if (opinionDetails != null) {
            model._opinionDetailsModel.value = opinionDetails
        }
        // The stored fee text is parsed only when non-blank; toFloat throws NumberFormatException
        // on text that is not a number.
        if (model.preferences.getPlatformFee().isNotBlank()) {
            model._platformFeePercent.value = model.preferences.getPlatformFee().toFloat()
        }
        Log.e("PassedOpinionDetails", "::_opinionDetailsModel$opinionDetails")
        if (matchedModel != null) {
            model._matchedModel.value = matchedModel
        }
        Log.e("PassedOpinionDetails", "::_opinionMatchedModel$matchedModel")
        if (sellOrderMetaData != null) {
            model._sellOrderMetaData.value = sellOrderMetaData
        }
        Log.e("PassedOpinionDetails", "::sellOrderMetaDataResponse$sellOrderMetaData")
        // Yes-side options are populated before no-side ones, each only when present. They come
        // from the metadata the view model now holds, which is an earlier value if no argument was
        // passed.
        model._sellOrderMetaData.value?.metadata?.yes?.let { model.populateOptions(it) }
        model._sellOrderMetaData.value?.metadata?.no?.let { model.populateOptions(it) }

        val matched = model._matchedModel.value
        val metaData = model._sellOrderMetaData.value
        // Everything from here to the sell value needs a matched model; without one the current
        // price keeps its previous value.
        if (matched != null) {
            model.selectedIndexState.value = model.selectedIndexState.value + 1
            // Start price: the matched value, or 5.0 when that string is empty. toFloat throws on
            // text that is not a number.
            var price = if (matched.value.isNotEmpty()) matched.value.toFloat() else 5.0f
            // Highest price level that still has quantity available
            val lastIndex = model.optionValuesState.value.indexOfLast { it.isNotBlank() && it.toFloat() > 0f }
            // Maps that index to a price. With isNewTradeValueEnabled true, index 5 gives 4.0,
            // index 1 gives 0.5 and index 12 gives 9.7. With it false, index 3 gives 3.0 and index
            // 10 gives 9.5. When no entry qualifies, the result is null.
            val bestPrice: Float? = if (lastIndex >= 0) {
                if (model.isNewTradeValueEnabled()) {
                    when (lastIndex) {
                        0 -> 0.3f
                        1 -> 0.5f
                        11 -> 9.5f
                        12 -> 9.7f
                        else -> (lastIndex - 1).toFloat()
                    }
                } else {
                    when (lastIndex) {
                        0 -> 0.5f
                        10 -> 9.5f
                        else -> lastIndex.toFloat()
                    }
                }
            } else {
                null
            }
            model._bestPrice.value = bestPrice
            // Price precedence is bestPrice, then the last trade for the matched side, then the
            // start price. The choice is compared case-insensitively, and a choice other than yes
            // or no keeps the start price even when bestPrice exists.
            if (matched.choice.equals("yes", ignoreCase = true)) {
                price = bestPrice ?: metaData?.lastTradeYes?.toFloat() ?: price
            } else if (matched.choice.equals("no", ignoreCase = true)) {
                price = bestPrice ?: metaData?.lastTradeNo?.toFloat() ?: price
            }
            model.currentPriceState.value = price
            // Example: quantity "4" at price 6.0 gives a sell value of 24.0. An empty quantity
            // leaves the previous sell value in place.
            if (matched.quantity.isNotEmpty()) {
                model._sellValue.value = matched.quantity.toFloat() * model.currentPriceState.value
            }
            val sellPrice = model.currentPriceState.value
            // This reverses the mapping above. With isNewTradeValueEnabled true, 4.0 maps back to
            // index 5 and 9.7 to 12; with it false, 3.0 maps to 3. Matching uses exact float
            // equality, and an off-step price such as 4.5 truncates, giving 5 or 4 respectively.
            model.selectedIndexState.value = if (model.isNewTradeValueEnabled()) {
                when (sellPrice) {
                    0.3f -> 0
                    0.5f -> 1
                    9.5f -> 11
                    9.7f -> 12
                    else -> sellPrice.toInt() + 1
                }
            } else {
                when (sellPrice) {
                    0.5f -> 0
                    9.5f -> 10
                    else -> sellPrice.toInt()
                }
            }
            // Keeps the matched value (or 5.0) rather than the chosen price, so it can differ from
            // currentPriceState.
            model.initialPriceState.value = if (matched.value.isNotEmpty()) matched.value.toFloat() else 5.0f
        }
        // Runs even without a matched model, using whatever price the view model already holds; an
        // empty option list skips this step.
        val quantities = model.optionValuesState.value
        if (quantities.isNotEmpty()) {
            val index = model.toOptionIndex(model.currentPriceState.value)
            // At index 12 (10 when isNewTradeValueEnabled is false), with that option's quantity
            // text not starting with 0, Apply is hidden and the bottom strip shows HighChance.
            // Otherwise the matching zone is refreshed and a price is selected.
            if (index == (if (model.isNewTradeValueEnabled()) 12 else 10) && !quantities[index].startsWith("0")) {
                model._isSellVisible.value = false
                model.nextAvailQuantityState.value = AvailQuantityPriceState.HighChance
            } else {
                // -1 marks an unset initial index, so only the first run records it and later runs
                // reselect that same index.
                if (model.initialPriceIndex == -1) {
                    model.initialPriceIndex = index
                }
                model.updateMatchingZone(model.currentPriceState.value)
                model.selectPrice(model.initialPriceIndex, false)
            }
        }
        // Loading is cleared and cancellability is reported to the caller only after all the
        // seeding above has run.
        model.updateSellValue(model.currentPriceState.value)
        model.setLoading(false)
        isCancellable(true)
    }
    // Local flag for the fees dialog; the footer's info icon sets it and the dialog's dismiss
    // clears it.
    var showFeesInfo by remember { mutableStateOf(false) }
    // The selector reads this collected state rather than the matchedModel argument, so it follows
    // the view model.
    val currentMatch by model.matchedModel.collectAsState()
    Column(
        modifier = Modifier
            .background(Color.White)
            .wrapContentSize()
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .background(Color.White)
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                val (choiceIcon, title, selector) = createRefs()
                Icon(
                    painter = painterResource(R.drawable.ic_choice),
                    contentDescription = "Your Opinion",
                    modifier = Modifier.constrainAs(choiceIcon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    tint = AppColors.Primary
                )
                AppText(
                    stringResource(R.string.your_opinion),
                    Modifier.constrainAs(title) {
                        start.linkTo(choiceIcon.end, 8.dp)
                        top.linkTo(choiceIcon.top)
                        bottom.linkTo(choiceIcon.bottom)
                    },
                    AppColors.TextPrimary,
                    16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Index 0 only when the choice is no, compared case-insensitively. Yes, any other
                // value or a null match gives 1.
                YesNoSelector(
                    Modifier.constrainAs(selector) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                    if (!"no".equals(currentMatch?.choice, ignoreCase = true)) 1 else 0,
                    false,
                    {}
                )
            }
            // Called without a model, so these sections resolve viewModel() themselves. They share
            // state with the scaffold only when its own model is that same owner-scoped instance.
            QuantitySection()
            SellPriceSection()
            Row(modifier = Modifier.padding(top = 16.dp)) {
                // Remembered locally and starts checked.
                var isChecked by remember { mutableStateOf(true) }
                // Turning off touch-target enforcement, together with defaultMinSize(0, 0), lets
                // the checkbox shrink below the usual 48 dp minimum so it sits level with the
                // small text.
                CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                    Checkbox(
                        checked = isChecked,
                        onCheckedChange = { isChecked = it },
                        modifier = Modifier
                            .defaultMinSize(0.dp, 0.dp)
                            .padding(end = 8.dp),
                        enabled = true,
                        colors = CheckboxDefaults.colors(checkedColor = AppColors.Primary)
                    )
                }
                AppText(
                    stringResource(R.string._opinion_research),
                    color = AppColors.TextSecondary,
                    fontSize = 12.sp
                )
            }
            // The same enforcement change lets both buttons keep their 40 dp height.
            CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                Row(modifier = Modifier.padding(top = 16.dp)) {
                    // Cancel calls the same callback as back.
                    OutlinedButton(
                        onClick = { callback() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .height(40.dp)
                            .padding(end = 8.dp),
                        shape = RoundedCornerShape(4.dp),
                        border = BorderStroke(1.dp, AppColors.Primary)
                    ) {
                        Text(text = "Cancel")
                    }
                    // Sell only asks the view model to place the order; the outcome arrives
                    // through sellOrderEvents below.
                    Button(
                        onClick = { model.placeSellOrder() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .weight(1f)
                            .padding(start = 8.dp),
                        elevation = null,
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.Primary)
                    ) {
                        Text(text = "Sell")
                    }
                }
            }
        }
        // Sits outside the padded inner column, so the footer is not inset by its 16 dp padding.
        FeesInfoRow(onFeesInfoIconClicked = { showFeesInfo = true })
    }
    if (showFeesInfo) {
        ActionButton(callback = { showFeesInfo = false })
    }
    var showLoader by remember { mutableStateOf(false) }
    // Starts as Loading, which shows nothing by itself. Only an Error opens the dialog, and
    // dismissing it resets the state to Loading, which hides the dialog again.
    var sellOrderState by remember { mutableStateOf<ViewState<SellOrderResponse>>(ViewState.Loading()) }
    if (sellOrderState is ViewState.Error) {
        val error = (sellOrderState as ViewState.Error<SellOrderResponse>).error
        ErrorDialog(error.errorTitle, error.message, onDismiss = { sellOrderState = ViewState.Loading() })
    }
    if (showLoader) {
        FullScreenLoader()
    }
    // Collects for as long as the scaffold stays composed. The loader follows Loading emissions
    // only, and a Success replaces this screen with the finding-match one.
    LaunchedEffect("SELL_ORDER_PLACED") {
        // Each emission updates both values: Loading shows the full-screen loader, anything else
        // hides it, and an Error also opens the dialog.
        model.sellOrderEvents.collect { state ->
            showLoader = state is ViewState.Loading
            sellOrderState = state
            if (state is ViewState.Success) {
                // The sheet is popped before navigating, so going back from the next screen does
                // not return here. A null matched model puts the text null into the route's choice
                // segment.
                navController.popBackStack()
                navController.navigate("FindingMatch/${model._matchedModel.value?.choice}/${state.data.sellOrderFirstOpinionId}")
            }
        }
    }
}

/**
 * Footer strip: the available balance on the start side, taking the leftover width, and the
 * platform fee with an info icon on the end side. Tapping the icon only calls
 * onFeesInfoIconClicked, leaving the dialog to the caller.
 */
@Composable
fun FeesInfoRow(
    onFeesInfoIconClicked: () -> Unit,
    model: SellTradesViewModel = viewModel()
) {
    val platformFees by model.platformFees.collectAsState()
    val availableBalance by model.availableBalance.collectAsState()
    Row(
        modifier = Modifier
            .height(48.dp)
            .background(AppColors.PaleBackground),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .defaultMinSize(0.dp, 0.dp)
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight()
                .padding(start = 12.dp, end = 4.dp)
        ) {
            AppAnnotatedText(
                buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.TextSecondary)) {
                        append(stringResource(R.string._avail_balance))
                    }
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The balance is passed to formatAmount as its toString text and prefixed
                        // with the rupee symbol resource.
                        append(stringResource(R.string._rupee_symbol) + formatAmount(availableBalance.toString()))
                    }
                },
                Modifier.wrapContentSize().wrapContentHeight(),
                AppColors.TextPrimary,
                12.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .defaultMinSize(0.dp, 0.dp)
                .wrapContentHeight()
                .padding(start = 4.dp, end = 12.dp),
            horizontalArrangement = Arrangement.End
        ) {
            AppAnnotatedText(
                buildAnnotatedString {
                    append(stringResource(R.string._platform_fees_title))
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        // platformFees fills the placeholder of the _platform_fees_amount
                        // resource.
                        append(stringResource(R.string._platform_fees_amount, platformFees))
                    }
                },
                Modifier.wrapContentSize().padding(end = 4.dp),
                textAlign = TextAlign.Right,
                style = TextStyle(
                    color = AppColors.TextPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Icon(
                painter = painterResource(R.drawable.ic_info_new),
                contentDescription = "Your Opinion",
                modifier = Modifier.clickable { onFeesInfoIconClicked() },
                tint = Color.Unspecified
            )
        }
    }
}
