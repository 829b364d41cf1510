/*
 * Adapts a one-argument Kotlin function to a CallbackTarget: invoke casts its argument to
 * FingerprintHandle, rejects null, passes it to the target and returns Unit.
 */
package identification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sdk.FingerprintHandle;

import sync.CallbackTarget;

public final class CallbackInvokerLambda extends Lambda implements Function1 {
    /**
     * Picks a switch branch, but the branch for 0 and the branch for any other value do the same
     * cast, null check and forward; ModeCallbackLambda passes 0 for OPTIMAL requests and 1 for
     * UNIQUE ones.
     */
    public final int variant;
    public final CallbackTarget target;

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0: {
                FingerprintHandle fingerprintResponse = (FingerprintHandle) p1;
                // A null handle fails here with an exception naming "it", so the target never
                // receives null.
                Intrinsics.checkNotNullParameter(fingerprintResponse, "it");
                target.accept(fingerprintResponse);
                return Unit.INSTANCE;
            }
            default: {
                FingerprintHandle fingerprintResponse = (FingerprintHandle) p1;
                Intrinsics.checkNotNullParameter(fingerprintResponse, "it");
                target.accept(fingerprintResponse);
                return Unit.INSTANCE;
            }
        }
    }


    public CallbackInvokerLambda(CallbackTarget target, int variant) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

}
