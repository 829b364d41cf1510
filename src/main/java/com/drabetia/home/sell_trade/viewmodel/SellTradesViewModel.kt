/*
 * Drives the sell-trade sheet, where price slots are addressed by index and the index-to-price
 * mapping depends on the NEW_TRADE_VALUE_SUPPORT flag, read on each call. populateOptions fills
 * the quantity label for each slot. selectPrice and showRevise move the selected slot, which sets
 * currentPriceState through setPriceFromIndex and updates nextAvailQuantityState, the matching
 * zone and the sell value. placeSellOrder turns the current price and matched model into a
 * SellOrderRequest and runs it in viewModelScope while sellTradeDataState shows Loading.
 */
package com.drabetia.home.sell_trade.viewmodel

import app.analytics2.EventTracker
import android.util.Log
import androidx.lifecycle.ViewModel
import app.network.SessionProvider
import com.drabetia.home.bottom_tab_opinion.v2.model.AvailQuantityPriceState
import com.drabetia.home.model.Yes
import result.UiState as ViewState
import keyvalue.KeyValueReader
import app.home.TextAndFlowUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.composables.SellTradeUseCase
import app.user.UserData
import opinion.models.SellOrderResponse
import androidx.lifecycle.viewModelScope
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionDetailsModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import com.drabetia.home.model.SellOrderMetaDataResponse
import kotlinx.coroutines.launch
import opinion.models.SellOrderRequest
import sellTrade.SellOrderCoroutine
import sellTrade.SellTradeSubmitEvent

class SellTradesViewModel(
    val sellTradeUseCase: SellTradeUseCase,
    private val user: UserData,
    val analyticsEngineGateway: EventTracker,
    val authenticationHandler: SessionProvider,
    private val appConfig: KeyValueReader
) : ViewModel() {
    /**
     * -1 means no slot. selectNextLowerPrice sets it, and showRevise passes it to selectOption,
     * where -1 gives Cancelled.
     */
    var selectedIndex = -1

    // Revise Variables
    val priceState = MutableStateFlow<Float?>(null)
    private val priceFlow = priceState.asStateFlow()
    val maxQuantityState = MutableStateFlow<Int?>(null)
    private val maxQuantityFlow = maxQuantityState.asStateFlow()
    private val pendingOpinionState = MutableStateFlow<AvailQuantityPriceState?>(null)
    private val pendingOpinionFlow = pendingOpinionState.asStateFlow()
    val nextAvailQuantityState = MutableStateFlow<AvailQuantityPriceState?>(null)
    private val nextAvailQuantityFlow = nextAvailQuantityState.asStateFlow()
    val optionValuesState = MutableStateFlow<List<String>>(ArrayList())
    private val selectedOptionState = MutableStateFlow<String?>(null)
    private val reviseVisibleState = MutableStateFlow(false)
    val reviseVisibleFlow = reviseVisibleState.asStateFlow()
    val matchingZoneState = MutableStateFlow<AvailQuantityPriceState?>(null)
    private val matchingZoneFlow = matchingZoneState.asStateFlow()
    private val instantMatchState = MutableStateFlow(false)
    private val instantMatchFlow = instantMatchState.asStateFlow()
    val selectedIndexState = MutableStateFlow(0)
    private val selectedIndexFlow = selectedIndexState.asStateFlow()
    val sellTradeDataState = TextAndFlowUtil.newFlow<ViewState<SellOrderResponse>>()
    val sellTradeDataFlow = sellTradeDataState.asStateFlow()
    val currentPriceState = MutableStateFlow(0f)
    private val currentPriceFlow = currentPriceState.asStateFlow()
    val initialPriceState = MutableStateFlow(0f)
    private val initialPriceFlow = initialPriceState.asStateFlow()
    private val isMatchedState = MutableStateFlow(false)
    private val isMatchedFlow = isMatchedState.asStateFlow()
    private val lowerBoundState = MutableStateFlow(0f)
    private val lowerBoundFlow = lowerBoundState.asStateFlow()
    private val stepState = MutableStateFlow(0.25f)
    private val stepFlow = stepState.asStateFlow()
    /**
     * Price cut-off used by updateMatchingZone when no pending opinion is held: below it gives
     * Cancelled, at or above it gives Matched.
     */
    var threshold = 0f

    /**
     * Builds one label per price slot, in the same order as priceList: 13 labels with the flag on,
     * 11 with it off. List indexes therefore line up with toOptionIndex and setPriceFromIndex.
     */
    fun populateOptions(data: Yes) {
        val options = mutableListOf<String>()

        // key=NEW_TRADE_VALUE_SUPPORT
        if (isNewTradeValueEnabled()) {
            // A missing value becomes "0", so the slot still exists and selectNextLowerPrice skips
            // it as not positive.
            options.add(data.valuepoint3?.toString() ?: "0")
        }

        options.add(data.valuepoint5.toString())
        options.add(data.value1.toString())
        options.add(data.value2.toString())
        options.add(data.value3.toString())
        options.add(data.value4.toString())
        options.add(data.value5.toString())
        options.add(data.value6.toString())
        options.add(data.value7.toString())
        options.add(data.value8.toString())
        options.add(data.value9.toString())
        options.add(data.value9point5.toString())

        // key=NEW_TRADE_VALUE_SUPPORT
        if (isNewTradeValueEnabled()) {
            options.add(data.value9point7?.toString() ?: "0")
        }

        optionValuesState.value = options

    }

    /**
     * Maps a slot index to a price by exact equality on the Double. With the flag on, 0 gives 0.3,
     * 1 gives 0.5, 11 gives 9.5, 12 gives 9.7, and 5 gives 4.0. With the flag off, 0 gives 0.5, 10
     * gives 9.5, and 5 gives 5.0.
     */
    private fun setPriceFromIndex(index: Double) = run {
        val value = if (isNewTradeValueEnabled()) {
            when (index) {
                0.0 -> 0.3f //newTrade
                1.0 -> 0.5f //newTrade
                11.0 -> 9.5f //newTrade
                12.0 -> 9.7f //newTrade
                else -> {
                    (index - 1).toFloat()
                }
            }
        } else {
            when (index) {
                0.0 -> 0.5f
                10.0 -> 9.5f
                else -> {
                    index.toFloat()
                }
            }
        }
        currentPriceState.value = value
    }

    /**
     * Picks the nearest lower slot with positive quantity, selects it with instantMatch as the
     * showRevise flag, then shows the revise view. The local index is only used in the log. If no
     * lower slot qualifies, selectedIndex keeps its earlier value, so on a first call it stays -1
     * and nextAvailQuantityState becomes Cancelled.
     */
    fun showRevise(instantMatch: Boolean) {
        val priceValue = currentPriceState.value
        val options = optionValuesState.value
        val index = toOptionIndex(priceValue)

        if (options.isNotEmpty()) {
            selectNextLowerPrice()
        }

        Log.e(
            "reviseNonInstantMatch",
            "Opinion Place Fragment ****** -- $currentPriceFlow $index"
        )
        selectOption(index = selectedIndex, showRevise = instantMatch)

        Log.e("reviseNonInstantMatch", "***** Show Revise ---- ")
        val nextAvalQuantity = nextAvailQuantityState.value
        if (nextAvalQuantity is AvailQuantityPriceState.AvailQtyAt) {
            Log.e(
                "reviseNonInstantMatch",
                "NextValue****** _nextAvailQuantityPriceState -- ${nextAvalQuantity.message} :: ${nextAvalQuantity.code}"
            )
        } else {
            Log.e(
                "reviseNonInstantMatch",
                "NextValue****** ELSE :: _nextAvailQuantityPriceState -- ${nextAvailQuantityState.value}"
            )
        }
        val matchingZone = matchingZoneState.value
        if (matchingZone is AvailQuantityPriceState.AvailQtyAt) {
            Log.e(
                "reviseNonInstantMatch",
                "NextValue****** _matchingZoneIndicatorState -- ${matchingZone.message} :: ${matchingZone.code}"
            )
        } else {
            Log.e(
                "reviseNonInstantMatch",
                "NextValue****** ELSE :: _matchingZoneIndicatorState -- ${matchingZoneState.value}"
            )
        }

        reviseVisibleState.value = true
    }

    /**
     * Records the quantity label at the slot together with its price code, for example flag off
     * with index 3 giving AvailQtyAt(options[3], "3"). The index must lie within options, because
     * options[index] is read directly.
     */
    fun selectOption(index: Int, showRevise: Boolean = false) {
        val options = optionValuesState.value
        if (index != -1 && options.isNotEmpty()) {

            // key=NEW_TRADE_VALUE_SUPPORT
            nextAvailQuantityState.value = if (isNewTradeValueEnabled()) {
                when (index) {
                    0 -> AvailQuantityPriceState.AvailQtyAt(options[index], "0.3") //newTrade
                    1 -> AvailQuantityPriceState.AvailQtyAt(options[index], "0.5") //newTrade
                    11 -> AvailQuantityPriceState.AvailQtyAt(
                        options[index],
                        "9.5"
                    ) //newTrade
                    12 -> AvailQuantityPriceState.AvailQtyAt(
                        options[index],
                        "9.7"
                    ) //newTrade
                    else -> {
                        AvailQuantityPriceState.AvailQtyAt(options[index], (index - 1).toString())
                    }
                }
            } else {
                when (index) {
                    // For index 0 this gives "0.5", the same price setPriceFromIndex uses for slot
                    // 0.
                    0 -> AvailQuantityPriceState.AvailQtyAt(options[index], (index + 0.5).toString())
                    10 -> AvailQuantityPriceState.AvailQtyAt(options[index], "9.5")
                    else -> {
                        AvailQuantityPriceState.AvailQtyAt(options[index], index.toString())
                    }
                }
            }
            // The sheet's price and index only move when a revise is requested and an option was
            // already selected. The first call only records the option.
            if (showRevise && selectedOptionState.value != null) {
                selectedIndexState.value = index
                setPriceFromIndex(selectedIndexState.value.toDouble())
            }
            selectedOptionState.value = options[index]
        } else {
            nextAvailQuantityState.value = AvailQuantityPriceState.Cancelled
        }

    }

    /**
     * With no pending opinion, the price is compared with threshold: for example, threshold 5
     * gives Cancelled for 4.0 and Matched for 6.0. Otherwise, the label at the selected slot
     * decides. A label starting with "0" gives Cancelled, and any other label gives AvailQtyAt
     * with an empty code.
     */
    fun updateMatchingZone(price: Float) {
        if (pendingOpinionFlow.value == null) {
            if (price < threshold) {
                matchingZoneState.value = AvailQuantityPriceState.Cancelled
            } else {
                matchingZoneState.value = AvailQuantityPriceState.Matched
            }
        } else {
            val currentIndex = selectedIndexState.value
            val options = optionValuesState.value
            if (currentIndex >= 0 && options.isNotEmpty()) {
                val selectedOption = options[currentIndex]
                if ((selectedOption).startsWith("0", false)) {
                    matchingZoneState.value = AvailQuantityPriceState.Cancelled
                } else {
                    matchingZoneState.value = AvailQuantityPriceState.AvailQtyAt(selectedOption, "")
                }
            }
        }
    }

    /**
     * Searches the slots below selectedIndexState for the closest one whose label is non-blank and
     * above zero. For example, options ["3","0","2","0","5"] at index 4 search ["3","0","2","0"]
     * and pick 2. A non-blank, non-numeric label makes toFloat throw.
     */
    private fun selectNextLowerPrice(): Boolean {

        val options = optionValuesState.value
        val currentIndex = selectedIndexState.value
        if (options.isEmpty()) {
            selectedIndex = -1
            return false
        }

        // Index 0 has nothing below it, so no lower slot exists.
        val nextLowIndex = if (currentIndex > 0) {
            options.subList(0, currentIndex).indexOfLast { !it.isBlank() && it.toFloat() > 0f }
        } else -1

        if(nextLowIndex != -1) {
            selectedIndex = nextLowIndex
            Log.e("getNextLowerPrice", "::$nextLowIndex::$nextLowIndex")
            return true
        } else {
            return false
        }
    }

    /**
     * Inverse of setPriceFromIndex. With the flag on, 4.0 gives 5 and 4.7 gives 5, because the
     * conversion truncates 5.7. With the flag off, any price between 0 and 1 gives 0, 9.5 gives
     * 10, and 4.7 gives 4. Special prices match only by exact float equality, which holds for
     * values parsed from "0.3" or "9.5".
     */
    fun toOptionIndex(price: Float): Int {
        return if (isNewTradeValueEnabled()) {
            when (price) { //newTrade
                0.3f -> 0
                0.5f -> 1
                9.5f -> 11 //newTrade
                9.7f -> 12 //newTrade
                else -> {
                    (price + 1).toInt()
                }
            }
        } else {
            when (price > 0.0f && price < 1.0f) {
                true -> 0
                else -> {
                    when (price == 9.5f) {
                        true -> 10
                        else -> price.toInt()
                    }
                }
            }
        }
    }

    /**
     *Check if NEW_TRADE_VALUE_SUPPORT is enabled in the app config.
     *
     *@return boolean based on the returned value from the AppConfig provider
     */
    fun isNewTradeValueEnabled(): Boolean = appConfig.get<Boolean>("NEW_TRADE_VALUE_SUPPORT") == true

    // Sell sheet state
    val _opinionDetailsModel = MutableStateFlow<OpinionDetailsModel?>(null)
    val _matchedModel = MutableStateFlow<ZenveRioModel.MatchedModel?>(null)
    val matchedModel = _matchedModel.asStateFlow()
    val _sellOrderMetaData = MutableStateFlow<SellOrderMetaDataResponse?>(null)
    val sellOrderMetaData = _sellOrderMetaData.asStateFlow()
    val _sellValue = MutableStateFlow(0f)
    val sellValue = _sellValue.asStateFlow()
    val _platformFeePercent = MutableStateFlow(0f)
    private val _platformFees = MutableStateFlow("0")
    val platformFees = _platformFees.asStateFlow()
    /**
     * The balance is read once, when the view model is built, and nothing in this class updates it
     * afterwards.
     */
    val availableBalance = MutableStateFlow(user.getBalance()).asStateFlow()
    val _bestPrice = MutableStateFlow<Float?>(null)
    val _isSellVisible = MutableStateFlow(true)
    val isSellVisible = _isSellVisible.asStateFlow()
    private val _isPriceListExpanded = MutableStateFlow(false)
    val isPriceListExpanded = _isPriceListExpanded.asStateFlow()
    private val _showAvailQuantity = MutableStateFlow(false)
    val showAvailQuantity = _showAvailQuantity.asStateFlow()

    /**
     * Index of the sell price the sheet opened with, or -1 until it is set.
     */
    var initialPriceIndex = -1

    val preferences = SellTradePreferences(appConfig)

    /**
     * Price labels of the picker's slots, in the order of the quantity list.
     */
    val priceList = MutableStateFlow(
        if (isNewTradeValueEnabled()) listOf("0.3", "0.5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "9.5", "9.7")
        else listOf("0.5", "1", "2", "3", "4", "5", "6", "7", "8", "9", "9.5")
    ).asStateFlow()

    /**
     * The same flow as sellTradeDataFlow under another name, so order results and the loading
     * state arrive on both.
     */
    val sellOrderEvents = sellTradeDataFlow

    fun setPriceListExpanded(expanded: Boolean) {
        _isPriceListExpanded.value = expanded
    }

    /**
     * The sell order events start at Loading; the sheet's setup clears it once done.
     */
    fun setLoading(loading: Boolean) {
        sellTradeDataState.value = if (loading) ViewState.Loading() else ViewState.Idle()
    }

    /**
     * A pick from the picker moves the sell price to the slot; the initial selection only sets
     * the quantity available at that slot.
     */
    fun selectPrice(index: Int, fromPicker: Boolean) {
        // Order matters here: setPriceFromIndex must write currentPriceState before
        // updateSellValue and updateMatchingZone read it. Otherwise both would use the previous
        // price.
        if (fromPicker) {
            selectedIndexState.value = index
            setPriceFromIndex(index.toDouble())
            updateSellValue(currentPriceState.value)
            updateMatchingZone(currentPriceState.value)
            _showAvailQuantity.value = true
            _isPriceListExpanded.value = false
        } else {
            selectOption(index)
        }
    }

    /**
     * Moves the sell price to the price at which quantity is available.
     */
    fun applyAvailablePrice() {
        val available = nextAvailQuantityState.value
        if (available is AvailQuantityPriceState.AvailQtyAt) {
            // Round-trips the code back to a slot. With the flag off, code "4" gives price 4.0,
            // which maps to index 4, so the price returns to 4.0. A code that cannot be parsed as
            // a number makes toFloat throw.
            selectPrice(toOptionIndex(available.code.toFloat()), true)
        }
    }

    /**
     * Sell value is quantity times price; the platform fee is its configured percentage.
     */
    fun updateSellValue(price: Float) {
        // For example, quantity "10" at price 4 gives a sell value of 40, and a 2 percent fee then
        // gives "0.8". If the quantity is null or blank, the previous sell value stays, but the
        // fee is still recomputed from it.
        val quantity = _matchedModel.value?.quantity
        if (!quantity.isNullOrBlank()) {
            _sellValue.value = quantity.toFloat() * price
        }
        _platformFees.value = (_sellValue.value * _platformFeePercent.value / 100f).toString()
    }

    /**
     * Builds the request from the matched choice and value, the event id (null if it is not
     * numeric) and the current price as a Float string such as "4.0". The analytics event is sent
     * first, then the events flow is set to Loading before the coroutine starts.
     * SellOrderCoroutine receives this view model and the request, and runs in viewModelScope.
     */
    fun placeSellOrder() {
        val matched = _matchedModel.value
        val request = SellOrderRequest(
            matched?.choice,
            _opinionDetailsModel.value?.eventId?.toIntOrNull(),
            currentPriceState.value.toString(),
            matched?.value
        )
        analyticsEngineGateway.trackEvent(SellTradeSubmitEvent(this))
        setLoading(true)
        viewModelScope.launch {
            SellOrderCoroutine(this@SellTradesViewModel, request).execute()
        }
    }
}
