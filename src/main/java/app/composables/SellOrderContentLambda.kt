package app.composables

import androidx.compose.runtime.Composable
import com.drabetia.home.bottom_tab_opinion.v2.model.OpinionDetailsModel
import com.drabetia.home.bottom_tab_opinion.v2.model.ZenveRioModel
import com.drabetia.home.model.SellOrderMetaDataResponse

/**
 * Content of the sell-order bottom sheet: reads the opinion, matched-order and
 * sell-order metadata arguments (each may be missing) and shows the sell trade screen.
 */
@Composable
internal fun SellOrderContentLambda(sheet: SellOrderBottomSheet) {
    // With no arguments Bundle, all three models are null and reach SellTradeScreen as null.
    val arguments = sheet.arguments
    // These keys must match the ones the creator puts in the Bundle. A missing key yields null.
    val opinionModel = arguments?.getParcelable<OpinionDetailsModel>("OPINION_MODEL")
    val matched = arguments?.getParcelable<ZenveRioModel.MatchedModel>("OPINION_MATCHED_MODEL")
    val metaData = arguments?.getParcelable<SellOrderMetaDataResponse>("SELL_ORDER_METADATA")

    SellTradeScreen(
        opinionDetailsModel = opinionModel,
        matched = matched,
        metaData = metaData,
        closeSheet = DismissSheetAction(sheet),
        viewSellOpinionHistory = InvokeViewHistoryAction(sheet),
        continueTrading = InvokeContinueTradingAction(sheet),
        setSold = SoldFlagSetter(sheet)
    )
}
