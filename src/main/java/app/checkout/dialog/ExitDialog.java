/*
 * A themed exit-confirmation dialog. The constructor stores the theme and an ExitListener.
 * onCreate inflates the layout, then colours the title, message and both buttons from the theme's
 * primary text colour. It routes the no and yes clicks through a ClickRouter and a
 * ClickDispatcher, each built with this dialog and the code 7.
 */
package app.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import checkoutui.ExitListener;
import app.opinion.ui.ClickDispatcher;
import app.home3.ClickRouter;

import com.drabetia.prod.R;
import com.cashfree.pg.core.api.CFTheme;
import com.google.android.material.button.MaterialButton;

public final class ExitDialog extends androidx.appcompat.app.b_2 {

    public static final int THEME_STYLE = 0;

    public final ExitListener listener;

    public final CFTheme theme;

    public MaterialButton yesButton;

    public MaterialButton noButton;
    /**
     * Title
     */
    public AppCompatTextView titleView;
    /**
     * Message view
     */
    public AppCompatTextView messageView;

    /**
     * THEME_STYLE, which is 0, is passed to the base constructor together with the context.
     */
    public ExitDialog(@NonNull Context context, CFTheme theme, ExitListener listener) {
        super(context, THEME_STYLE);
        this.listener = listener;
        this.theme = theme;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_exit);

        noButton = findViewById(R.id.btn_no);
        yesButton = findViewById(R.id.btn_yes);

        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);

        // parseColor throws on an unrecognised colour string, so a malformed theme aborts onCreate
        // before either click listener is attached.
        final int THEME = Color.parseColor(theme.getPrimaryTextColor());

        // ColorStateList uses the first state set that matches, so enabled buttons show the theme
        // text colour and disabled buttons show grey.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
        };

        final int[] colors = new int[]{
                THEME,
                Color.GRAY
        };

        final ColorStateList colorStateList = new ColorStateList(states, colors);

        yesButton.setTextColor(colorStateList);
        noButton.setTextColor(colorStateList);
        // The title and message use the plain colour rather than the state list, since their
        // enabled state is not meant to change their look.
        titleView.setTextColor(THEME);
        messageView.setTextColor(THEME);

        if(noButton != null) {
            noButton.setOnClickListener(new ClickRouter(this, 7));
        }

        if(yesButton != null) {
            yesButton.setOnClickListener(new ClickDispatcher(this, 7));
        }
    }
}
