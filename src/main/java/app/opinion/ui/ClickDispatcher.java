/*
 * Routes clicks from views on several screens through one View.OnClickListener. The constructor
 * stores a target object and an integer kind, and onClick switches on kind, casts the target to
 * the type that kind expects, and runs that screen's logic. Kinds 0 to 10 cover the opinion trade
 * sheet, a main activity dialog, an event details info dialog, the home download action, the
 * beneficiary prompt, a relation table toggle, the withdraw success sheet, an exit dialog, and net
 * banking, pay-later and wallet selection; any other kind toggles an ExpandableSection. No state
 * is shared between kinds, and each branch touches only its own target and the clicked view.
 */
package app.opinion.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.s2_2;

import app.checkout.dialog.ExitDialog;

import com.drabetia.MainActivity;
import com.drabetia.common.model.VersionModel;
import com.drabetia.events.details.EventsDetailsActivity;
import com.drabetia.home.bottom_tab_home.HomeContainerFragment;
import com.drabetia.home.bottom_tab_home.HomeContainerViewModel;
import com.drabetia.payments.ui.ManagePaymentsActivity;
import com.drabetia.payments.ui.WithdrawEarningsActivity;
import com.drabetia.payments.ui.WithdrawSuccessSheet;
import com.drabetia.prod.R;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.dialog.CustomDialog;
import app.dialog.SingleActionDialogView;

import expandable.ExpandableSection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import opinionbinding.FragmentOpinionsBinding;

import app.payments.inject.BeneficiaryPromptContent;

import checkout.paymentmodes.NetBankingFragment;
import checkout.paymentmodes.PayLaterView;
import paymentmodes.PaymentMethodEvent;
import checkout.paymentmodes.WalletFragment;

import paymentsbinding.ManagePaymentsBinding;
import paymentsbinding.RelationTableBinding;

import sheetbinding.LoginBinding;

import app.text.ViewUtils;

/**
 * Shared click listener; {@code kind} selects which screen's handler runs for {@code target}.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick and so fixes which type target must have; 0 to 10 are handled
     * one by one, and every other value, negatives included, goes to the ExpandableSection branch.
     */
    public final int kind;
    /**
     * Cast to a different type in every branch, so it must match kind. A mismatch is not caught
     * here and throws ClassCastException when the view is clicked.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, and stores them without checking. A wrong
     * pairing only shows up on the first click.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view is either compared against the target's binding views (kinds 0 and 6) or
     * read for its tag (kinds 8 to 10). The other kinds ignore it.
     */
    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0: the target must be an OpinionsFragment. The clicked view is tested
                // against the binding's views in a fixed order, the first match decides the
                // action, and a view that matches none does nothing.
                OpinionsFragment fragment = (OpinionsFragment) this.target;
                final OpinionsFragment.Companion companion = OpinionsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every test below reads fragment.binding again and checks it for null. A null
                // binding throws UninitializedPropertyAccessException naming binding instead of
                // acting, so these clicks must only arrive while the view binding is set.
                final FragmentOpinionsBinding binding = fragment.binding;
                if (binding != null) {
                    // The close view only dismisses the sheet; no callback runs.
                    if (Intrinsics.areEqual(view, binding.closeView)) {
                        fragment.dismiss();
                    } else {
                        final FragmentOpinionsBinding binding2 = fragment.binding;
                        if (binding2 != null) {
                            if (Intrinsics.areEqual(view, binding2.confirmButton)) {
                                // The sheet is dismissed first. The onConfirm callback then gets
                                // the side label, the trade price as text, the multiplier and the
                                // price type.
                                fragment.dismiss();
                                // Price type 1 maps to yes and every other value maps to no, so
                                // priceType 2 sends no.
                                final String s = (fragment.priceType == 1) ? "yes" : "no";
                                // The liquidity gap is passed on only while the view model reports
                                // the feature enabled. Otherwise null takes its place in the
                                // callback.
                                if (fragment.getViewModel().isLiquidityGapEnabled()) {
                                    fragment.onConfirm.invoke(s, String.valueOf(fragment.tradePrice), fragment.multiplier, fragment.priceType, fragment.liquidityGap);
                                } else {
                                    fragment.onConfirm.invoke(s, String.valueOf(fragment.tradePrice), fragment.multiplier, fragment.priceType, null);
                                }
                            } else {
                                final FragmentOpinionsBinding binding3 = fragment.binding;
                                if (binding3 != null) {
                                    if (Intrinsics.areEqual(view, binding3.includeSeekbar.primaryButton)) {
                                        // A locked opinion model shows the locked message instead.
                                        // When unlocked, the click reselects the current trade
                                        // price with true only in list mode, and does nothing
                                        // otherwise.
                                        if (!fragment.getOpinionModel3().isLocked()) {
                                            if (fragment.isListMode()) {
                                                fragment.selectPrice(fragment.tradePrice, true);
                                            }
                                        } else {
                                            fragment.showLockedMessage();
                                        }
                                    } else {
                                        final FragmentOpinionsBinding binding4 = fragment.binding;
                                        if (binding4 != null) {
                                            // The secondary button takes exactly the same path as
                                            // the primary one, reselecting fragment.tradePrice
                                            // rather than a value of its own.
                                            if (Intrinsics.areEqual(view, binding4.includeSeekbar.secondaryButton)) {
                                                if (!fragment.getOpinionModel3().isLocked()) {
                                                    if (fragment.isListMode()) {
                                                        fragment.selectPrice(fragment.tradePrice, true);
                                                    }
                                                } else {
                                                    fragment.showLockedMessage();
                                                }
                                            } else {
                                                final FragmentOpinionsBinding binding5 = fragment.binding;
                                                if (binding5 != null) {
                                                    // The expand icon toggles the quantity section,
                                                    // using the seek bar's visibility as the state. GONE
                                                    // (8) means collapsed, so the click expands; any
                                                    // other visibility collapses.
                                                    if (Intrinsics.areEqual(view, binding5.includeSeekbar.expandIcon)) {
                                                        final FragmentOpinionsBinding binding6 = fragment.binding;
                                                        if (binding6 != null) {
                                                            if (binding6.includeSeekbar.seekBarQuantity.getVisibility() == 8) {
                                                                final FragmentOpinionsBinding binding7 = fragment.binding;
                                                                if (binding7 != null) {
                                                                    final View seekBarQuantity = binding7.includeSeekbar.seekBarQuantity;
                                                                    Intrinsics.checkNotNullExpressionValue(seekBarQuantity, "binding.includeSeekbar.seekBarQuantity");
                                                                    // Expanding: the seek bar is made VISIBLE (0) first,
                                                                    // and the graph views follow only when the quantity
                                                                    // graph flag is on.
                                                                    seekBarQuantity.setVisibility(0);
                                                                    // With the flag off, viewSpaceQuantity,
                                                                    // viewSpaceAboveSeekBar, cvQuantityGraph and
                                                                    // clIntermediateRange keep their current visibility,
                                                                    // which after a collapse is GONE.
                                                                    if (fragment.getViewModel().isQuantityGraphEnabled()) {
                                                                        final FragmentOpinionsBinding binding8 = fragment.binding;
                                                                        if (binding8 != null) {
                                                                            final View viewSpaceQuantity = binding8.includeSeekbar.viewSpaceQuantity;
                                                                            Intrinsics.checkNotNullExpressionValue(viewSpaceQuantity, "binding.includeSeekbar.viewSpaceQuantity");
                                                                            viewSpaceQuantity.setVisibility(0);
                                                                            final FragmentOpinionsBinding binding9 = fragment.binding;
                                                                            if (binding9 != null) {
                                                                                final View viewSpaceAboveSeekBar = binding9.includeSeekbar.viewSpaceAboveSeekBar;
                                                                                Intrinsics.checkNotNullExpressionValue(viewSpaceAboveSeekBar, "binding.includeSeekbar.viewSpaceAboveSeekBar");
                                                                                viewSpaceAboveSeekBar.setVisibility(0);
                                                                                final FragmentOpinionsBinding binding10 = fragment.binding;
                                                                                if (binding10 != null) {
                                                                                    final View cvQuantityGraph = binding10.includeSeekbar.cvQuantityGraph;
                                                                                    Intrinsics.checkNotNullExpressionValue(cvQuantityGraph, "binding.includeSeekbar.cvQuantityGraph");
                                                                                    cvQuantityGraph.setVisibility(0);
                                                                                    final FragmentOpinionsBinding binding11 = fragment.binding;
                                                                                    if (binding11 != null) {
                                                                                        final View clIntermediateRange = binding11.includeSeekbar.clIntermediateRange;
                                                                                        Intrinsics.checkNotNullExpressionValue(clIntermediateRange, "binding.includeSeekbar.clIntermediateRange");
                                                                                        clIntermediateRange.setVisibility(0);
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                    // The space below the seek bar is shown whatever the
                                                                    // graph flag says.
                                                                    final FragmentOpinionsBinding binding12 = fragment.binding;
                                                                    if (binding12 != null) {
                                                                        final View viewSpaceBelowSeekBar = binding12.includeSeekbar.viewSpaceBelowSeekBar;
                                                                        Intrinsics.checkNotNullExpressionValue(viewSpaceBelowSeekBar, "binding.includeSeekbar.viewSpaceBelowSeekBar");
                                                                        viewSpaceBelowSeekBar.setVisibility(0);
                                                                        final FragmentOpinionsBinding binding13 = fragment.binding;
                                                                        if (binding13 != null) {
                                                                            // Rotation 0 marks the expanded state; the collapse
                                                                            // path sets 180.
                                                                            binding13.includeSeekbar.expandIcon.setRotation(0.0f);
                                                                            final FragmentOpinionsBinding binding14 = fragment.binding;
                                                                            if (binding14 != null) {
                                                                                final View contentLayout = binding14.includeSeekbar.contentLayout;
                                                                                final Context context = fragment.getContext();
                                                                                // setPadding takes left, top, right and bottom. This
                                                                                // sets a 4dp top padding and clears any bottom
                                                                                // padding left by a collapse. Without a context both
                                                                                // paddings become 0.
                                                                                contentLayout.setPadding(0, (context != null) ? ((int)ViewUtils.dpToPx(context, 4.0f)) : 0, 0, 0);
                                                                                // expandBottomSheet runs after all visibility and
                                                                                // padding changes, so it acts on the final expanded
                                                                                // layout.
                                                                                fragment.expandBottomSheet();
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                final FragmentOpinionsBinding binding15 = fragment.binding;
                                                                if (binding15 != null) {
                                                                    // Collapsing: the icon turns to 180. All six views
                                                                    // the expand path can show are then set GONE, the
                                                                    // graph views included whatever the flag says.
                                                                    binding15.includeSeekbar.expandIcon.setRotation(180.0f);
                                                                    final FragmentOpinionsBinding binding16 = fragment.binding;
                                                                    if (binding16 != null) {
                                                                        final View seekBarQuantity2 = binding16.includeSeekbar.seekBarQuantity;
                                                                        Intrinsics.checkNotNullExpressionValue(seekBarQuantity2, "binding.includeSeekbar.seekBarQuantity");
                                                                        seekBarQuantity2.setVisibility(8);
                                                                        final FragmentOpinionsBinding binding17 = fragment.binding;
                                                                        if (binding17 != null) {
                                                                            final View viewSpaceQuantity2 = binding17.includeSeekbar.viewSpaceQuantity;
                                                                            Intrinsics.checkNotNullExpressionValue(viewSpaceQuantity2, "binding.includeSeekbar.viewSpaceQuantity");
                                                                            viewSpaceQuantity2.setVisibility(8);
                                                                            final FragmentOpinionsBinding binding18 = fragment.binding;
                                                                            if (binding18 != null) {
                                                                                final View viewSpaceAboveSeekBar2 = binding18.includeSeekbar.viewSpaceAboveSeekBar;
                                                                                Intrinsics.checkNotNullExpressionValue(viewSpaceAboveSeekBar2, "binding.includeSeekbar.viewSpaceAboveSeekBar");
                                                                                viewSpaceAboveSeekBar2.setVisibility(8);
                                                                                final FragmentOpinionsBinding binding19 = fragment.binding;
                                                                                if (binding19 != null) {
                                                                                    final View cvQuantityGraph2 = binding19.includeSeekbar.cvQuantityGraph;
                                                                                    Intrinsics.checkNotNullExpressionValue(cvQuantityGraph2, "binding.includeSeekbar.cvQuantityGraph");
                                                                                    cvQuantityGraph2.setVisibility(8);
                                                                                    final FragmentOpinionsBinding binding20 = fragment.binding;
                                                                                    if (binding20 != null) {
                                                                                        final View clIntermediateRange2 = binding20.includeSeekbar.clIntermediateRange;
                                                                                        Intrinsics.checkNotNullExpressionValue(clIntermediateRange2, "binding.includeSeekbar.clIntermediateRange");
                                                                                        clIntermediateRange2.setVisibility(8);
                                                                                        final FragmentOpinionsBinding binding34 = fragment.binding;
                                                                                        if (binding34 != null) {
                                                                                            final View viewSpaceBelowSeekBar2 = binding34.includeSeekbar.viewSpaceBelowSeekBar;
                                                                                            Intrinsics.checkNotNullExpressionValue(viewSpaceBelowSeekBar2, "binding.includeSeekbar.viewSpaceBelowSeekBar");
                                                                                            viewSpaceBelowSeekBar2.setVisibility(8);
                                                                                            final FragmentOpinionsBinding binding35 = fragment.binding;
                                                                                            if (binding35 != null) {
                                                                                                final View contentLayout2 = binding35.includeSeekbar.contentLayout;
                                                                                                final Context context2 = fragment.getContext();
                                                                                                // Mirrors the expand padding: 8dp at the bottom and
                                                                                                // none at the top, again 0 for both when the
                                                                                                // fragment has no context.
                                                                                                contentLayout2.setPadding(0, 0, 0, (context2 != null) ? ((int)ViewUtils.dpToPx(context2, 8.0f)) : 0);
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        final FragmentOpinionsBinding binding21 = fragment.binding;
                                                        if (binding21 != null) {
                                                            // The two price type buttons set type 1 and type 2.
                                                            // The confirm click later maps 1 to yes and 2 to no.
                                                            if (Intrinsics.areEqual(view, binding21.priceTypeButtonOne)) {
                                                                fragment.setPriceType(1);
                                                            } else {
                                                                final FragmentOpinionsBinding binding22 = fragment.binding;
                                                                if (binding22 != null) {
                                                                    // Each info icon passes its own index to
                                                                    // showInfoDialog: 1 here, 11 for infoIconEleven and
                                                                    // 2 for the quantity layout's infoIconTwo.
                                                                    if (Intrinsics.areEqual(view, binding22.infoIconOne)) {
                                                                        fragment.showInfoDialog(1);
                                                                    } else {
                                                                        final FragmentOpinionsBinding binding23 = fragment.binding;
                                                                        if (binding23 != null) {
                                                                            if (Intrinsics.areEqual(view, binding23.infoIconEleven)) {
                                                                                fragment.showInfoDialog(11);
                                                                            } else {
                                                                                final FragmentOpinionsBinding binding24 = fragment.binding;
                                                                                if (binding24 != null) {
                                                                                    // The fragment's dialog, if any, is dismissed before
                                                                                    // onTopUp runs. A null dialog skips the dismiss, but
                                                                                    // the callback still runs.
                                                                                    if (Intrinsics.areEqual(view, binding24.closeDialogButton)) {
                                                                                        final Dialog dialog = fragment.getDialog();
                                                                                        if (dialog != null) {
                                                                                            dialog.dismiss();
                                                                                        }
                                                                                        fragment.onTopUp.invoke();
                                                                                    } else {
                                                                                        final FragmentOpinionsBinding binding25 = fragment.binding;
                                                                                        if (binding25 != null) {
                                                                                            if (Intrinsics.areEqual(view, binding25.quantityLayout.infoIconTwo)) {
                                                                                                fragment.showInfoDialog(2);
                                                                                            } else {
                                                                                                final FragmentOpinionsBinding binding26 = fragment.binding;
                                                                                                if (binding26 != null) {
                                                                                                    if (Intrinsics.areEqual(view, binding26.priceTypeButtonTwo)) {
                                                                                                        fragment.setPriceType(2);
                                                                                                    } else {
                                                                                                        final FragmentOpinionsBinding binding27 = fragment.binding;
                                                                                                        if (binding27 != null) {
                                                                                                            if (Intrinsics.areEqual(view, binding27.quantityLayout.plusMinusButton)) {
                                                                                                                // hideMaxQuantity runs before the quantity text is
                                                                                                                // parsed, so it happens even when parsing fails.
                                                                                                                fragment.hideMaxQuantity();
                                                                                                                final FragmentOpinionsBinding binding28 = fragment.binding;
                                                                                                                if (binding28 != null) {
                                                                                                                    // toIntOrNull returns null for empty, non-numeric or
                                                                                                                    // out-of-Int-range text (an empty field, 12a or
                                                                                                                    // 99999999999), and then adjustQuantity is skipped.
                                                                                                                    // Text 15 passes 15 with the source label
                                                                                                                    // plus_minus.
                                                                                                                    final Number quantity = StringsKt.toIntOrNull(binding28.quantityLayout.quantityInput.getText().toString());
                                                                                                                    if (quantity != null) {
                                                                                                                        fragment.adjustQuantity(quantity.intValue(), "plus_minus");
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                            } else {
                                                                                                                final FragmentOpinionsBinding binding29 = fragment.binding;
                                                                                                                if (binding29 != null) {
                                                                                                                    // The plus button repeats the same steps with the
                                                                                                                    // source label plus_button. Any other view that
                                                                                                                    // reaches this listener falls through with no
                                                                                                                    // action.
                                                                                                                    if (Intrinsics.areEqual(view, binding29.quantityLayout.plusButton)) {
                                                                                                                        fragment.hideMaxQuantity();
                                                                                                                        final FragmentOpinionsBinding binding30 = fragment.binding;
                                                                                                                        if (binding30 != null) {
                                                                                                                            final Number quantity2 = StringsKt.toIntOrNull(binding30.quantityLayout.quantityInput.getText().toString());
                                                                                                                            if (quantity2 != null) {
                                                                                                                                fragment.adjustQuantity(quantity2.intValue(), "plus_button");
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                            }
                                                                                                        } else {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                    }
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            }
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 1: {
                // Kind 1: the target must be a MainActivity. Each click builds a new
                // SingleActionDialogView for the activity and shows it through the static show
                // helper, passing the literal arguments as they stand.
                MainActivity activity = (MainActivity) this.target;
                final int flag = MainActivity.FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final SingleActionDialogView singleActionDialogView = new SingleActionDialogView(activity);
                SingleActionDialogView.show(singleActionDialogView, 0, null, null, null, false, null, null, 255);
                return;
            }
            case 2: {
                // Kind 2: the target must be an EventsDetailsActivity. The click opens a new
                // CustomDialog with the event amount info text and the ok-got-it label, both read
                // from resources on every click.
                EventsDetailsActivity activity = (EventsDetailsActivity) this.target;
                final int none = EventsDetailsActivity.NONE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final CustomDialog customDialog = new CustomDialog();
                final String string = activity.getString(R.string._event_amount_info);
                Intrinsics.checkNotNullExpressionValue(string, "getString(com.example.app\u2026tring._event_amount_info)");
                final String string2 = activity.getString(R.string._ok_got_it);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(com.example.app.R.string._ok_got_it)");
                // The dialog also gets the 16sp text size dimension and a new
                // DialogDismissListener; the remaining literal arguments are passed as they stand.
                CustomDialog.show(customDialog, activity, string, string2, null, R.dimen.dimen_16_sp, new EventsDetailsActivity.DialogDismissListener(), 456);
                return;
            }
            case 3: {
                // Kind 3: the target must be a HomeContainerFragment. The click asks its view
                // model to open the APK download with the fragment's context, and requireContext
                // throws IllegalStateException if the fragment is not attached.
                HomeContainerFragment fragment = (HomeContainerFragment) this.target;
                final int first_TAB_INDEX = HomeContainerFragment.FIRST_TAB_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With a version model, its APK URL is passed. Without one, an empty string is
                // passed instead, so openApkDownload is called in both cases.
                if (fragment.versionModel != null) {
                    final HomeContainerViewModel homeContainerViewModel = fragment.getViewModel();
                    final Context requireContext = fragment.requireContext();
                    final VersionModel versionModel = fragment.versionModel;
                    Intrinsics.checkNotNull(versionModel);
                    homeContainerViewModel.openApkDownload(requireContext, versionModel.getApkUrl());
                } else {
                    fragment.getViewModel().openApkDownload(fragment.requireContext(), "");
                }
                return;
            }
            case 4: {
                // Kind 4: the target must be a ManagePaymentsActivity. A null
                // managePaymentsBinding at either read throws UninitializedPropertyAccessException
                // naming it.
                ManagePaymentsActivity activity = (ManagePaymentsActivity) this.target;
                final int zero = ManagePaymentsActivity.ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final ManagePaymentsBinding binding31 = activity.managePaymentsBinding;
                if (binding31 != null) {
                    final TextInputEditText etBranName = binding31.includePayment.etBranName;
                    Intrinsics.checkNotNullExpressionValue(etBranName, "managePaymentsBinding.includePayment.etBranName");
                    // The keyboard is closed from the branch name field before the prompt state
                    // changes, so the prompt appears with the keyboard down.
                    ViewUtils.hideKeyboard(etBranName);
                    // The view model is told the prompt is visible before the compose content is
                    // set.
                    activity.getViewModel().setPromptVisible(true);
                    final ManagePaymentsBinding binding32 = activity.managePaymentsBinding;
                    if (binding32 != null) {
                        final ComposeView composeView = binding32.composeView;
                        // The composition strategy is set before setContent, so it governs the
                        // composition that setContent starts.
                        composeView.setViewCompositionStrategy(s2_2.a_2.a);
                        final BeneficiaryPromptContent promptContent = new BeneficiaryPromptContent(activity);
                        // BeneficiaryPromptContent becomes the body of a new ComposableLambdaImpl
                        // that is handed to the ComposeView. Every click replaces the content with
                        // a fresh lambda.
                        final ComposableLambdaImpl content = new ComposableLambdaImpl(-1558649289, true);
                        content.update(promptContent);
                        composeView.setContent((Function2) content);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("managePaymentsBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("managePaymentsBinding");
                    throw null;
                }
                return;
            }
            case 5: {
                // Kind 5: the target is a RelationTableBinding rather than a screen, and the click
                // toggles the relation table section inside it.
                RelationTableBinding relationTable = (RelationTableBinding) this.target;
                final int default_INDEX = WithdrawEarningsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(relationTable, "$this_with");
                final View icArrowRight = relationTable.d;
                final View clRelationTable = relationTable.b;
                Intrinsics.checkNotNullExpressionValue(clRelationTable, "clRelationTable");
                int i;
                // i is 1 only when the table is VISIBLE (0). INVISIBLE or GONE both give 0, so
                // only a visible table counts as open.
                if (clRelationTable.getVisibility() == 0) {
                    i = 1;
                }
                else {
                    i = 0;
                }
                float rotation;
                if (i != 0) {
                    final View clRelationTable2 = relationTable.b;
                    Intrinsics.checkNotNullExpressionValue(clRelationTable2, "clRelationTable");
                    // Closing: the table goes GONE, the end divider becomes VISIBLE and the arrow
                    // returns to 0 degrees.
                    clRelationTable2.setVisibility(8);
                    final View viewDividerEnd = relationTable.h;
                    Intrinsics.checkNotNullExpressionValue(viewDividerEnd, "viewDividerEnd");
                    viewDividerEnd.setVisibility(0);
                    rotation = 0.0f;
                }
                else {
                    final View clRelationTable3 = relationTable.b;
                    Intrinsics.checkNotNullExpressionValue(clRelationTable3, "clRelationTable");
                    // Opening: the table becomes VISIBLE and the end divider INVISIBLE (4), which
                    // hides it but keeps its space. The arrow turns to 90 degrees.
                    clRelationTable3.setVisibility(0);
                    final View viewDividerEnd2 = relationTable.h;
                    Intrinsics.checkNotNullExpressionValue(viewDividerEnd2, "viewDividerEnd");
                    viewDividerEnd2.setVisibility(4);
                    rotation = 90.0f;
                }
                // The rotation is applied once after either branch, so the arrow matches the state
                // just set.
                icArrowRight.setRotation(rotation);
                return;
            }
            case 6: {
                // Kind 6: the target must be a WithdrawSuccessSheet. Only a click on the binding's
                // confirm button acts, and a null binding throws
                // UninitializedPropertyAccessException.
                WithdrawSuccessSheet sheet = (WithdrawSuccessSheet) this.target;
                final WithdrawSuccessSheet.Companion companion2 = WithdrawSuccessSheet.Companion;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                final LoginBinding binding33 = sheet.binding;
                if (binding33 != null) {
                    if (Intrinsics.areEqual(view, binding33.confirmButton)) {
                        // onDismissCallback runs before the sheet's dialog is dismissed. With no
                        // dialog, the callback still runs.
                        sheet.onDismissCallback.invoke();
                        final Dialog dialog2 = sheet.getDialog();
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 7: {
                // Kind 7: the target must be an ExitDialog. The listener's onPositiveClick runs
                // first and the dialog is dismissed after it, whatever view was clicked.
                ExitDialog exitDialog = (ExitDialog) this.target;
                exitDialog.listener.onPositiveClick();
                exitDialog.dismiss();
                return;
            }
            case 8: {
                // Kind 8: the target must be a NetBankingFragment, and the clicked view's tag must
                // be a NetBankTag; otherwise the casts throw ClassCastException.
                NetBankingFragment netBankingFragment = (NetBankingFragment) this.target;
                NetBankingFragment.NetBankTag tag = (NetBankingFragment.NetBankTag) view.getTag();
                // A net banking PaymentInitiationData is filled with the bank code, image URL and
                // name from the tag, plus the fragment's saveMethod setting.
                PaymentInitiationData paymentInitiationData = new PaymentInitiationData(PaymentMode.NET_BANKING);
                paymentInitiationData.setCode(tag.code);
                paymentInitiationData.setImageURL(tag.imageURL);
                paymentInitiationData.setName(tag.name);
                // The filled data then goes through the fragment's host, which must be a
                // CashfreeNativeCheckoutActivity for the following cast to succeed.
                paymentInitiationData.setSaveMethod(netBankingFragment.saveMethod);
                ((CashfreeNativeCheckoutActivity) netBankingFragment.host).m.W(paymentInitiationData);
                return;
            }
            case 9: {
                // Kind 9: the target must be a PayLaterView, and the clicked view must be a
                // MaterialCardView tagged with its PaymentOption.
                PayLaterView payLaterView = (PayLaterView) this.target;
                // The option is selected first. The card's stroke is then set from the theme's
                // navigation bar colour through Color.parseColor, which throws
                // IllegalArgumentException on a colour string it cannot parse.
                payLaterView.selectOption((PaymentOption) view.getTag());
                ((MaterialCardView) view).setStrokeColor(Color.parseColor(payLaterView.theme.getNavigationBarBackgroundColor()));
                // Any error shown on the phone field is cleared when an option is picked.
                payLaterView.phoneLayout.setErrorEnabled(false);
                // The pay button keeps the chosen option as its tag, so the selection travels with
                // the later pay click.
                payLaterView.payButton.setTag(view.getTag());
                // The pay button is enabled only when the phone text is exactly 10 characters
                // long. 9876543210 enables it, while 98765 or an 11-character entry leaves it
                // disabled, and null text also disables it.
                if (payLaterView.phoneInput.getText() != null) {
                    payLaterView.payButton.setEnabled(payLaterView.phoneInput.getText().toString().length() == 10);
                } else {
                    payLaterView.payButton.setEnabled(false);
                }
                return;
            }
            case 10: {
                // Kind 10: like kind 9 but for a WalletFragment. The view must again be a
                // MaterialCardView tagged with a PaymentOption.
                WalletFragment walletFragment = (WalletFragment) this.target;
                // The payment method selection analytics event is recorded before the option is
                // selected.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new PaymentMethodEvent(view));
                // After selection, the card stroke takes the theme colour parsed exactly as in
                // kind 9.
                walletFragment.selectOption((PaymentOption) view.getTag());
                ((MaterialCardView) view).setStrokeColor(Color.parseColor(walletFragment.theme.getNavigationBarBackgroundColor()));
                // Unlike kind 9, no phone field error is cleared here. The pay button still takes
                // the option tag, and the same exactly-10-characters rule decides whether it is
                // enabled.
                walletFragment.payButton.setTag(view.getTag());
                if (walletFragment.phoneInput.getText() != null) {
                    walletFragment.payButton.setEnabled(walletFragment.phoneInput.getText().toString().length() == 10);
                } else {
                    walletFragment.payButton.setEnabled(false);
                }
                return;
            }
            default: {
                // Every kind outside 0 to 10 lands here, so the target must be an
                // ExpandableSection. The click flips it according to its isExpanded flag.
                ExpandableSection expandableSection = (ExpandableSection) this.target;
                if (!expandableSection.isExpanded) {
                    expandableSection.expand();
                } else {
                    expandableSection.collapse();
                }
                return;
            }
        }
    }
}
