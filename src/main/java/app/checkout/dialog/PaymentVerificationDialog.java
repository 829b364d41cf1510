/*
 * Shows a payment QR code in a bottom sheet that cannot be dismissed by back or an outside touch,
 * and waits for the payment to be verified. The constructor builds a PaymentVerificationDAO and a
 * PaymentFetcher, each on its own single-thread executor. onCreate looks up the views, draws the
 * QR code, themes the timer, spinner and text, and fetches the payment. It then starts two timers:
 * a reconciliation timer from startRecon, whose PollingCallback handles completion, and a
 * five-minute VerificationTimer. The VerificationTimer ticks each second and reports failure when
 * it runs out. Both timers start only after every view is assigned, since the countdown writes to
 * timeText on each tick.
 */
package app.checkout.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.drabetia.prod.R;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.ui.dialog.PVBottomSheetDialog;
import com.cashfree.pg.core.api.utils.CFQRUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.google.android.material.button.MaterialButton;

import base.BaseBottomSheetDialog;
import app.callbacks.TaskListenerDispatcher;
import app.dialog.DismissListener;
import payments.PaymentFetcher;
import app.di.ClickRouterB;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class PaymentVerificationDialog extends BaseBottomSheetDialog {
    public final PVBottomSheetDialog.PaymentVerificationListener listener;
    public final CFTheme theme;
    public final PaymentFetcher paymentSource;
    public final PaymentVerificationDAO verificationDao;
    /**
     * The QR image as a base64 string, decoded into a bitmap in onCreate.
     */
    public final String qrBase64;

    public AppCompatImageView qrImage;
    public MaterialButton cancelButton;
    public CoordinatorLayout successView;
    public TextView messageText;
    public TextView timeText;
    public LinearLayoutCompat timerContainer;
    /**
     * Drives the verification polling; the separate countdown field drives the visible clock and
     * the five-minute give-up.
     */
    public CountDownTimer reconTimer;
    public ProgressBar progressBar;

    public VerificationTimer countdown;

    public static final int DEFAULT_STYLE = 0;

    public PaymentVerificationDialog(Context context, String qr, CFTheme theme, PVBottomSheetDialog.PaymentVerificationListener listener) {
        super(context);
        qrBase64 = qr;
        this.theme = theme;
        this.listener = listener;
        // The DAO and the fetcher each get their own executor, so they do not share a worker
        // thread.
        verificationDao = new PaymentVerificationDAO(Executors.newSingleThreadExecutor(), new TaskListenerDispatcher(context, 4));
        paymentSource = new PaymentFetcher(Executors.newSingleThreadExecutor(), new com.cashfree.pg.core.hidden.a_2(context, 2));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_dialog_qr);

        qrImage = findViewById(R.id.iv_qr);
        cancelButton = findViewById(R.id.btn_cancel);
        progressBar = findViewById(R.id.pb_pv);

        timeText = findViewById(R.id.tv_time);
        messageText = findViewById(R.id.tv_message);
        timerContainer = findViewById(R.id.ll_timer);

        successView = findViewById(R.id.cf_crcl_success);

        // Back presses and outside touches are ignored, so closing is left to code such as
        // VerificationTimer.onFinish calling dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new DismissListener(this, 1));

        qrImage.setImageBitmap(CFQRUtil.getBitmapFromBase64Icon(qrBase64));

        final int THEME_COLOR = Color.parseColor(theme.getNavigationBarBackgroundColor());
        final int PRIMARY_TEXT_COLOR = Color.parseColor(theme.getPrimaryTextColor());

        // The timer container and time text show the theme colour when enabled and grey when
        // disabled; the first matching state set wins.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled}
        };

        final int[] colors = new int[]{
                THEME_COLOR,
                Color.GRAY
        };

        final ColorStateList colorStateList = new ColorStateList(states, colors);

        x3.c0_2.i_2.q(timerContainer, colorStateList);

        // MULTIPLY tints the spinner's indeterminate drawable with the theme colour.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(THEME_COLOR, PorterDuff.Mode.MULTIPLY);

        timeText.setTextColor(colorStateList);

        messageText.setTextColor(PRIMARY_TEXT_COLOR);

        cancelButton.setOnClickListener(new ClickRouterB(this, 9));

        CFDropCheckoutPayment cfSession = paymentSource.fetch();

        // The same payment object goes to PollingCallback, which passes it on when polling
        // completes.
        reconTimer = verificationDao.startRecon(cfSession.getCfSession(), 5, new PollingCallback(this, cfSession));

        // Counts down 5 minutes in 1-second steps; the first tick shows about 05:00 or 04:59, and
        // onFinish fires once no time remains.
        countdown = new VerificationTimer(
                this,
                TimeUnit.MINUTES.toMillis(5),
                TimeUnit.SECONDS.toMillis(1)
        );

        // Both timers are started only after both have been built, so the clock and the polling
        // begin together.
        reconTimer.start();
        countdown.start();
    }
}
