/*
 * Builds an ExploreViewBinding when a ViewStub inflates its layout, and hands it to the
 * FindingMatchBottomSheet through setResultBinding. onInflate looks up each required child by id
 * in a fixed order, nesting each lookup inside the previous non-null check, and missingId always
 * holds the id currently being searched. The first lookup that returns null ends the chain and
 * falls through to the exception, which names that id. Only when every lookup succeeds is the
 * binding built, and the method returns before reaching the throw.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import databinding.ExploreViewBinding;
import com.drabetia.events.details.FindingMatchBottomSheet;
import com.drabetia.prod.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Registered as the stub's inflate listener; it holds the bottom sheet that receives the finished
 * binding.
 */
public final class ExploreViewBinder implements ViewStub.OnInflateListener {
    /**
     * The sheet that receives the binding; it is checked for null on every inflate callback.
     */
    public final FindingMatchBottomSheet activity;

    public ExploreViewBinder(final FindingMatchBottomSheet activity) {
        this.activity = activity;
    }

    /**
     * Called with the stub and the freshly inflated root view, whose descendants are searched; the
     * stub itself is not used.
     */
    @Override
    public final void onInflate(final ViewStub viewStub, final View view) {
        final FindingMatchBottomSheet findingMatchBottomSheet = this.activity;
        // Fails fast with a Kotlin null-pointer error naming this$0 if the listener was built
        // without a sheet.
        Intrinsics.checkNotNullParameter(findingMatchBottomSheet, "this$0");
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.btn_explore_more;
        // findChildViewById searches the inflated root's descendants by id and returns null when
        // the id is absent, which is what drives the nested checks.
        final Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_explore_more);
        if (button != null) {
            // Each lookup sets missingId before searching, so on failure the id left in it is
            // exactly the one not found. For example, if the button exists but the guideline does
            // not, the throw reports guideline.
            missingId = R.id.guideline;
            // The generic lookup returns the type the assignment expects, so no cast is written
            // here; the constructor call below still casts it.
            final Guideline guideline = ViewBindings.findChildViewById(view, R.id.guideline);
            if (guideline != null) {
                missingId = R.id.ivTrendingUp;
                final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTrendingUp);
                if (appCompatImageView != null) {
                    missingId = R.id.ivTrophy;
                    final AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivTrophy);
                    if (appCompatImageView2 != null) {
                        missingId = R.id.ivUserOther;
                        final AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivUserOther);
                        if (appCompatImageView3 != null) {
                            missingId = R.id.ivUserYou;
                            final AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivUserYou);
                            if (appCompatImageView4 != null) {
                                missingId = R.id.ivWinningStar;
                                final AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivWinningStar);
                                if (appCompatImageView5 != null) {
                                    missingId = R.id.no_view;
                                    // no_view and yes_view are fetched as plain TextView while the
                                    // other labels are AppCompatTextView. Each cast must match the
                                    // layout's actual class, or a ClassCastException is thrown.
                                    final TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.no_view);
                                    if (textView != null) {
                                        missingId = R.id.tv_match_found;
                                        final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_match_found);
                                        if (appCompatTextView != null) {
                                            missingId = R.id.tv_no;
                                            final AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_no);
                                            if (appCompatTextView2 != null) {
                                                missingId = R.id.tv_spin_wheel;
                                                final AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_spin_wheel);
                                                if (appCompatTextView3 != null) {
                                                    missingId = R.id.tv_user_one_amount;
                                                    final AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_user_one_amount);
                                                    if (appCompatTextView4 != null) {
                                                        missingId = R.id.tv_user_one_name;
                                                        final AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_user_one_name);
                                                        if (appCompatTextView5 != null) {
                                                            missingId = R.id.tv_user_two_amount;
                                                            final AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_user_two_amount);
                                                            if (appCompatTextView6 != null) {
                                                                missingId = R.id.tv_user_two_name;
                                                                final AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_user_two_name);
                                                                if (appCompatTextView7 != null) {
                                                                    missingId = R.id.tv_will_notify;
                                                                    final AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_will_notify);
                                                                    if (appCompatTextView8 != null) {
                                                                        missingId = R.id.tv_winner_takes;
                                                                        final AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_winner_takes);
                                                                        if (appCompatTextView9 != null) {
                                                                            missingId = R.id.tv_yes;
                                                                            final AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_yes);
                                                                            if (appCompatTextView10 != null) {
                                                                                // yes_view is the last requirement, so reaching its
                                                                                // non-null branch means every earlier lookup
                                                                                // succeeded.
                                                                                missingId = R.id.yes_view;
                                                                                final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.yes_view);
                                                                                if (textView2 != null) {
                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                    // layout's top element must be one. Views are passed
                                                                                    // to ExploreViewBinding by position, so changing the
                                                                                    // constructor's parameter order means changing this
                                                                                    // argument list too.
                                                                                    findingMatchBottomSheet.setResultBinding(new ExploreViewBinding((ConstraintLayout)view, button, (Guideline)guideline, appCompatImageView, appCompatImageView2, appCompatImageView4, appCompatImageView5, textView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, textView2));
                                                                                    // Returning here is the only way to skip the throw
                                                                                    // below.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the id into its full package:type/entry form, so if only tv_yes
        // is missing the message ends with id/tv_yes rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
