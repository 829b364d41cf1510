/*
 * Inflates the contact-us web view layout and keeps typed references to its root, toolbar
 * container and web view. inflate looks up each required child in a fixed order and either returns
 * a binding tagged variant 0 or throws naming the first missing id. Both root accessors return the
 * stored ConstraintLayout whatever the variant.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetia.prod.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityContactUsBinding implements ViewBinding {
    // Layout variant this shared binding class was created for
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Object llToolbar;

    @NonNull
    public final ViewGroup webViewContactUs;

    public ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Object llToolbar,
                                    @NonNull ViewGroup webViewContactUs, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.llToolbar = llToolbar;
        this.webViewContactUs = webViewContactUs;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootView();
            default:
                return getRootView();
        }
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and without
        // parent-based layout params, so the caller places it.
        View rootView = inflater.inflate(R.layout.activity_contact_us_webview, null, false);
        int id;
        // id is set before each lookup, so a break leaves it at the missing view: if ll_toolbar is
        // found but web_view_contact_us is not, the message ends with the full resource name of
        // web_view_contact_us.
        missingId:
        {
            id = R.id.ll_toolbar;
            LinearLayoutCompat llToolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.web_view_contact_us;
            WebView webViewContactUs = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webViewContactUs == null) {
                break missingId;
            }

            return new ActivityContactUsBinding((ConstraintLayout) rootView, llToolbar, webViewContactUs, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
