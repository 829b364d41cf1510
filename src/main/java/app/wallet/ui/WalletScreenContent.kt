/*
 * Fills a constraint layout scope with the wallet screen: a top app bar, a 32 dp primary-colored
 * strip under it, a card drawn over that strip, and a column of sections and detail cards below
 * the card. Each pass records the scope's helpers hash, resets the scope, creates four references
 * and links each element to the one above it. Section clicks write true into the shared sheet
 * state, one section writes its value into the dialog state, and the back callback goes to the app
 * bar. If the helpers hash changes during the pass, onHelpersChanged is called.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.drabetia.payments.ui.viewmodel.WalletViewModel
import com.drabetia.prod.R

/**
 * Content of the wallet screen's constraint layout.
 *
 * Places the top app bar, a colored strip below it, a card and a column holding
 * the wallet sections and the "other details" cards.
 */
class WalletScreenContent(
    private val constraintScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val onNavigateBack: () -> Unit,
    changed: Int,
    private val walletRouteState: s8.c0_2,
    private val sheetState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val viewModel: WalletViewModel
) : Function2<Composer, Int, Unit> {

    /**
     * Renders the wallet screen layout using constraints to position the sections.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole body when the changed flags masked with 11 equal 2 and the composer
        // reports skipping, so no references are reset or created on that pass.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is read before reset so it can be compared at the end of the pass; reset
            // then clears the references left from the previous composition.
            val helpersHashCode = constraintScope.helpersHashCode
            constraintScope.reset()

            with(constraintScope) {
                // The four references come from createRefs in this order: app bar, strip, card and
                // section column.
                val (topBarRef, bodyRef, listRef, summaryRef) = createRefs()

                ColoredTopAppBar(
                    title = stringResource(R.string._wallet),
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(topBarRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.matchParent
                        },
                    onBackClick = { onNavigateBack() }
                )

                Spacer(
                    modifier = Modifier
                        .background(ColorTokens.primary)
                        .fillMaxWidth()
                        .height(32.dp)
                        .constrainAs(bodyRef) {
                            top.linkTo(topBarRef.bottom, 0.dp)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end, (-6).dp)
                            width = Dimension.matchParent
                        }
                )

                ElevatedSurface(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 0.dp)
                        .constrainAs(listRef) {
                            // The card's top is linked to the strip's top rather than its bottom,
                            // so the card starts at the strip and is drawn over it; the horizontal
                            // padding applied after constrainAs insets the card inside its
                            // laid-out bounds.
                            top.linkTo(bodyRef.top)
                        }
                        .padding(horizontal = 16.dp),
                    8.dp,
                    16.dp,
                    Color.White
                ) {
                    WalletCardContent(walletRouteState)
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .constrainAs(summaryRef) {
                            // The section column starts at the card's bottom, so its position
                            // follows however tall the card's content makes it.
                            top.linkTo(listRef.bottom)
                        }
                ) {
                    Spacer(modifier = Modifier.padding(top = 16.dp))

                    // The top-up, back-navigation, winnings and wallet sections all open the same
                    // sheet by setting sheetState to true; none of them sets it back to false
                    // here.
                    TopUpSection(onClick = { sheetState.value = true })

                    Spacer(modifier = Modifier.padding(top = 16.dp))

                    BackNavigationBar(onClick = { sheetState.value = true })

                    Spacer(modifier = Modifier.padding(top = 16.dp))

                    // Its onValueChange copies the reported Boolean straight into dialogState, so
                    // this section can both show and hide the dialog.
                    TournamentWinningsSection(
                        onClick = { sheetState.value = true },
                        onValueChange = { dialogState.value = it }
                    )

                    Spacer(modifier = Modifier.padding(top = 16.dp))

                    WalletContent(viewModel = viewModel, onClick = { sheetState.value = true })

                    Text(
                        text = stringResource(R.string._other_details),
                        modifier = Modifier.padding(top = 16.dp),
                        color = ColorTokens.text,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // Only the four detail cards sit inside this vertical scroll; the sections and
                    // heading above them do not scroll with them.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(bottom = 16.dp)
                    ) {
                        // The first card gets 16 dp of top padding and the others are separated by
                        // 16 dp spacers, so every gap below the heading is 16 dp.
                        WalletDetailsCard(modifier = Modifier.padding(top = 16.dp))
                        Spacer(modifier = Modifier.height(16.dp))
                        BeneficiaryDetailsCard(modifier = Modifier)
                        Spacer(modifier = Modifier.height(16.dp))
                        PaymentDetailsCard(modifier = Modifier)
                        Spacer(modifier = Modifier.height(16.dp))
                        WalletInfoCard(modifier = Modifier)
                    }
                }
            }

            // Helpers added or removed during this pass require a new measure.
            if (constraintScope.helpersHashCode != helpersHashCode) {
                // Calling it only on a hash change avoids an extra measure when the pass adds or
                // removes no helpers.
                onHelpersChanged()
            }
        }
    }
}
