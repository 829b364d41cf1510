/*
 * Checks the typed answer when the user finishes editing a text field, in one of two ways chosen
 * by kind. Kind 0 treats the target as a UpiPaymentModeView and validates its VPA field. Any other
 * kind treats the target as a CaptchaDialog and checks the captcha answer. Both branches act only
 * on action id 6 and return false for any other action, so the default handling still runs. A
 * wrong captcha answer increments the dialog's u and shows a new challenge, while a right one
 * posts a delayed runnable to the dialog.
 */
package checkout.paymentmodes;

import textutil.StringBlankCheck;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.j_2;
import androidx.appcompat.widget.c1_2;

import captchaimages.CaptchaGenerator;
import captchatypes.CaptchaType;
import logging.Logger;

import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.shield.android.view.CaptchaDialog;

import java.util.Random;

public final class DelegatingEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * The target is cast according to kind in onEditorAction, so pairing a kind with the wrong
     * object type fails there with a ClassCastException.
     */
    public final Object target;
    public final int kind;

    public DelegatingEditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                UpiPaymentModeView upiView = (UpiPaymentModeView) target;
                if (actionId == 6) {
                    String vpa = upiView.vpaInput.getText().toString();
                    // A non-blank, valid VPA fires the same listener as the pay button, with the
                    // pay button passed as the clicked view. Returning true consumes the action
                    // whether the VPA passed or not.
                    if (!StringBlankCheck.isBlank(vpa) && ValidationUtil.isUpiVpaValid(vpa)) {
                        upiView.qrClickListener.onClick(upiView.payButton);
                        return true;
                    }

                    upiView.showVpaError();
                    return true;
                }

                return false;
            }
            default: {
                CaptchaDialog dialog = (CaptchaDialog) target;
                int dialogField = CaptchaDialog.v;
                if (actionId == 6) {
                    // Text captchas compare the input with s using exact string equality, so
                    // letter case and extra spaces make the answer wrong.
                    if (dialog.l == CaptchaType.TEXT_CAPTCHA) {
                        if (!dialog.o.getText().toString().equals(dialog.s)) {
                            // More than three wrong answers report failure and close the dialog
                            ++dialog.u;
                            if (dialog.u > 3) {
                                Intent intent = new Intent("captcha_broadcast");
                                intent.putExtra("RESULT_OK", false);
                                dialog.m.c(intent);
                                dialog.finish();
                            }
                            dialog.r.setVisibility(0);
                            // A fresh challenge replaces s and its bitmap, so the next attempt is
                            // checked against the new answer.
                            dialog.s = CaptchaGenerator.generateText();
                            String captchaText = dialog.s;
                            dialog.n.setImageBitmap(CaptchaGenerator.renderText(captchaText));
                            return false;
                        }
                        (new Handler()).postDelayed(new j_2(dialog, 16), 200L);
                        return false;
                    }

                    // Any captcha type other than TEXT_CAPTCHA is treated as a sum, so the input
                    // must parse as an integer equal to t.
                    try {
                        if (Integer.parseInt(dialog.o.getText().toString()) != dialog.t) {
                            ++dialog.u;
                            if (dialog.u > 3) {
                                Intent intent = new Intent("captcha_broadcast");
                                intent.putExtra("RESULT_OK", false);
                                dialog.m.c(intent);
                                dialog.finish();
                            }

                            dialog.r.setVisibility(0);
                            // Two values from 0 to 9 are drawn, so t ranges from 0 to 18. For
                            // example, 4 and 7 give t = 11 and an image rendered from 4 and 7.
                            int firstNumber = (new Random()).nextInt(10);
                            int secondNumber = (new Random()).nextInt(10);
                            dialog.t = firstNumber + secondNumber;
                            dialog.n.setImageBitmap(CaptchaGenerator.renderMath(firstNumber, secondNumber));
                            return false;
                        }

                        (new Handler()).postDelayed(new c1_2(dialog, 13), 200L);
                        return false;
                    } catch (Exception e) {
                        Logger.getInstance().log(e);
                        return false;
                    }
                }

                return false;
            }
        }
    }
}
