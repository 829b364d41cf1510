/*
 * Groups a ConstraintLayout root, the binding of an embedded loader layout and a WebView; the
 * constructor only stores them, and getRoot returns this root, not the loader's root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebViewLayoutBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoaderBinding loaderBinding;

    @NonNull
    public final WebView webView;

    public WebViewLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LoaderBinding loaderBinding,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.loaderBinding = loaderBinding;
        this.webView = webView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
