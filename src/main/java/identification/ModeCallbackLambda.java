/*
 * Turns a callback-style FingerprintSdk request into one aimed at a CallbackTarget. invoke
 * receives the target and asks the SDK for a fingerprint in OPTIMAL mode when variant is 0, or
 * UNIQUE mode otherwise. A CallbackInvokerLambda then forwards the returned handle to that target.
 */
package identification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sdk.FingerprintSdk;

import signal.FingerprintMode;

import sync.CallbackTarget;

public final class ModeCallbackLambda extends Lambda implements Function1 {
    public final int variant;
    public final FingerprintSdk client;

    @Override
    public final Object invoke(Object p1) {
        // Any variant other than 0 falls to the UNIQUE branch; FingerprintSubmitTask builds
        // instances with 0 and 1.
        switch (this.variant) {
            case 0: {
                CallbackTarget callbackTarget = (CallbackTarget) p1;
                Intrinsics.checkNotNullParameter(callbackTarget, "$this$callbackToSync");
                this.client.request(
                        FingerprintMode.OPTIMAL,
                        new CallbackInvokerLambda(
                                callbackTarget, 0));
                // Returns once the request is issued; the handle reaches the target whenever the
                // SDK invokes the callback.
                return Unit.INSTANCE;
            }
            default: {
                CallbackTarget callbackTarget = (CallbackTarget) p1;
                Intrinsics.checkNotNullParameter(callbackTarget, "$this$callbackToSync");
                this.client.request(
                        FingerprintMode.UNIQUE,
                        new CallbackInvokerLambda(
                                callbackTarget, 1));
                return Unit.INSTANCE;
            }
        }
    }


    public ModeCallbackLambda(FingerprintSdk client, int variant) {
        super(1);
        this.variant = variant;
        this.client = client;
    }

}
