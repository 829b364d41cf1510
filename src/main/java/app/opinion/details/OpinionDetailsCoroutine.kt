/*
 * Fetches an opinion's details by id and turns each response into an OpinionDetailsModel for the
 * details screen. run collects the flow from homeUseCase.getRewardsForEvent. The private collector
 * replaces null scalars with empty strings or false, then groups orders into sections in a fixed
 * order: matched, unmatched, sell, cancelled. Every emission ends in a Loaded state posted to
 * uiState. Failures other than cancellation go to emitError.
 */
package app.opinion.details

import app.opinion3.OpinionDetailsResponseBody
import app.opinion3.OrderSection
import app.opinion4.OpinionDetailsViewState
import com.drabetia.home.bottom_tab_opinion.v2.model.EventOpinionsModel
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionDetailsModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel.CancelledModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel.MatchedModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel.SellOrderModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel.UnMatchedModel
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionDetailsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class OpinionDetailsCoroutine(
    private val viewModel: OpinionDetailsViewModel,
    private val opinionId: Int
) {
    suspend fun run() {
        try {
            viewModel.homeUseCase.getRewardsForEvent(opinionId)
                .collect(OpinionDetailsCollector(viewModel))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.emitError(e)
        }
    }

    private class OpinionDetailsCollector(
        private val viewModel: OpinionDetailsViewModel
    ) : FlowCollector<OpinionDetailsResponseBody> {
        override suspend fun emit(value: OpinionDetailsResponseBody) {
            // A fresh model is built for each emission, so a later response never inherits
            // sections from an earlier one.
            val opinionDetails: OpinionDetailsModel = OpinionDetailsModel()
            opinionDetails.eventId = value.eventId ?: ""
            opinionDetails.eventImage = value.eventImage ?: ""
            opinionDetails.eventTitle = value.eventTitle ?: ""
            opinionDetails.isExpired = value.isExpired?: false
            opinionDetails.eventValue = value.eventValue ?: ""

            var opinionsList = value.cancelled
            val matchedList = value.matched
            val unMatchedList = value.unmatched
            val sellList = value.sell

            // When all four lists are null or empty, no sections are built and opinionsList keeps
            // whatever default OpinionDetailsModel gives it. Loaded is still posted below.
            if (opinionsList.isNullOrEmpty() && matchedList.isNullOrEmpty() && unMatchedList.isNullOrEmpty() && sellList.isNullOrEmpty()) {
                // no orders: opinionsList stays at its default
            } else {
                val opinions: java.util.ArrayList<EventOpinionsModel> = ArrayList()
                //adding matched orders in opinions list
                matchedList?.also { matchedOrders ->
                    val matchedOrdersList = matchedOrders.map {
                        // A null entry becomes a default-constructed model instead of being
                        // dropped, so the section keeps one row per server entry.
                        if (it == null) {
                            MatchedModel()
                        } else {
                            MatchedModel(
                                it.choice ?: "",
                                it.value ?: "",
                                it.quantity ?: "",
                                it.totalInvestment ?: "",
                                it.potentialWin ?: "",
                                it.profit ?: "",
                                it.loss ?: ""
                            )
                        }
                    }
                    // Matched is always first when present, so it always gets true as the third
                    // argument, even when its list is non-null but empty. Later sections pass
                    // opinions.isEmpty(), so only the first section added gets true. For example,
                    // if matched is null and unmatched, sell and cancelled are present, unmatched
                    // gets true and the other two get false.
                    val matchedOrderModel =
                        EventOpinionsModel(OrderSection.MATCHED, matchedOrdersList, true)
                    opinions.add(matchedOrderModel)
                }

                //adding unmatched orders in opinions list
                unMatchedList?.also { unmatchedOrders ->
                    val ummatchedOrdersList = unmatchedOrders.map {
                        if (it == null) {
                            UnMatchedModel()
                        } else {
                            UnMatchedModel(
                                it.choice ?: "",
                                it.value ?: "",
                                it.quantity ?: "",
                                it.totalInvestment ?: "",
                                it.potentialWin ?: "",
                                it.returnAmount ?: "",
                                it.isCancellable ?: false,
                                it.isCancelled ?: false
                            )
                        }
                    }
                    val unmatchedOrderModel = EventOpinionsModel(
                        OrderSection.UNMATCHED,
                        ummatchedOrdersList,
                        opinions.isEmpty()
                    )
                    opinions.add(unmatchedOrderModel)
                }

                //adding sell orders in opinions list
                sellList?.also { sellOrders ->
                    val sellOrdersList = sellOrders.map {
                        if (it == null) {
                            SellOrderModel()
                        } else {
                            SellOrderModel(
                                it.choice ?: "",
                                it.value ?: "",
                                it.quantity ?: "",
                                it.totalInvestment ?: "",
                                it.potentialWin ?: "",
                                it.sellPrice ?: "",
                                it.soldQuantity ?: "",
                                it.isCancelled ?: false,
                                it.isAbandoned ?: false,
                                it.profit ?: "",
                                it.loss ?: ""
                            )
                        }
                    }
                    // Unlike the other sections, sell is skipped when its mapped list is empty. An
                    // empty sell list therefore adds no section and cannot take the first-section
                    // true flag.
                    if (sellOrdersList.isNotEmpty()) {
                        val sellOrderModel = EventOpinionsModel(
                            OrderSection.SELL,
                            sellOrdersList,
                            opinions.isEmpty()
                        )
                        opinions.add(sellOrderModel)
                    }
                }

                //adding cancelled orders in opinions list
                opinionsList?.also { cancelledOrders ->
                    val cancelledList = cancelledOrders.map {
                        if (it == null) {
                            CancelledModel()
                        } else {
                            CancelledModel(
                                it.choice ?: "",
                                it.value ?: "",
                                it.quantity ?: "",
                                it.totalInvestment ?: "",
                                it.returnAmount ?: ""
                            )
                        }
                    }
                    // Cancelled is added last even though it is read first above as opinionsList,
                    // so it gets true only when no other section was added.
                    val cancelledOrderModel =
                        EventOpinionsModel(OrderSection.CANCELLED, cancelledList, opinions.isEmpty())
                    opinions.add(cancelledOrderModel)
                }

                // Assigned only when at least one list had entries; otherwise the model's default
                // is left untouched.
                opinionDetails.opinionsList = opinions
            }
            // Posted for every response, including one with no orders at all.
            viewModel.uiState.postValue(OpinionDetailsViewState.Loaded(opinionDetails))
        }

    }

}
