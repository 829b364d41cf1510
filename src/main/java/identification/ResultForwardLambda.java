/*
 * Forwards the FingerprintHandle given to invoke to a CallbackTarget after rejecting null, then
 * returns Unit. Unlike CallbackInvokerLambda, it has no variant field.
 */
package identification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sdk.FingerprintHandle;

import sync.CallbackTarget;

public final class ResultForwardLambda extends Lambda implements Function1 {
    public final CallbackTarget target;

    @Override
    public final Object invoke(Object p1) {
        FingerprintHandle fingerprintResponse = (FingerprintHandle) p1;
        Intrinsics.checkNotNullParameter(fingerprintResponse, "it");
        this.target.accept(fingerprintResponse);
        return Unit.INSTANCE;
    }


    public ResultForwardLambda(CallbackTarget target) {
        super(1);
        this.target = target;
    }

}
