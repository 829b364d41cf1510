/*
 * Provides shared, stateless singletons, ZERO to FOURTEEN, that each act as one small callback,
 * picked by a selector fixed at construction. Only apply, evaluate and readJson consult the
 * selector. Most apply selectors absorb a Throwable and return null. Selector 5 is the exception:
 * it rethrows the Throwable as a lock-acquisition timeout. evaluate with selector 0 is the sRGB
 * encode curve and undoes MultiParserFunction's decode curve.
 */
package app.callbacks;

import android.content.Context;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import common.FailureListener;
import common.LockLogger;
import components.LibraryVersion;
import functions.Transformer;
import insets.InsetSource;
import persistence.DatabaseLocksLayer;
import reports.JsonCodec;
import tasks.AsyncResult;
import tasks.TaskContinuation;
import tasks.TaskUtils;

public final class MultiTaskFunction implements TransferFunction, FailureListener, DatabaseLocksLayer.Function,
        LibraryVersion.VersionExtractor, JsonCodec.ObjectParser, TaskContinuation, Transformer {
    public static final MultiTaskFunction ZERO = new MultiTaskFunction(0);
    public static final MultiTaskFunction ONE = new MultiTaskFunction(1);
    public static final MultiTaskFunction TWO = new MultiTaskFunction(2);
    public static final MultiTaskFunction THREE = new MultiTaskFunction(3);
    public static final MultiTaskFunction FOUR = new MultiTaskFunction(4);
    public static final MultiTaskFunction FIVE = new MultiTaskFunction(5);
    public static final MultiTaskFunction SIX = new MultiTaskFunction(6);
    public static final MultiTaskFunction SEVEN = new MultiTaskFunction(7);
    public static final MultiTaskFunction EIGHT = new MultiTaskFunction(8);
    public static final MultiTaskFunction NINE = new MultiTaskFunction(9);
    public static final MultiTaskFunction TEN = new MultiTaskFunction(10);
    public static final MultiTaskFunction ELEVEN = new MultiTaskFunction(11);
    public static final MultiTaskFunction TWELVE = new MultiTaskFunction(12);
    public static final MultiTaskFunction THIRTEEN = new MultiTaskFunction(13);
    public static final MultiTaskFunction FOURTEEN = new MultiTaskFunction(14);
    public final int selector;

    @Override
    public final Object apply(Object obj) {
        // Selectors 2 and 3 read window insets; selector 5 throws; 12 and 13 print the stack
        // trace; every other selector swallows the throwable and returns null.
        switch (this.selector) {
            case 2:
                return ((InsetSource) obj).getWindowInset();
            case 3:
                return ((InsetSource) obj).getWindowInsetForBottomSheet();
            case 5:
                Throwable th = (Throwable) obj;
                LockLogger lockLogger = DatabaseLocksLayer.LOG;
                // Wraps the cause so callers see a synchronization failure instead of the raw
                // throwable.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
            case 10:
                Throwable th2 = (Throwable) obj;
                return null;
            case 11:
                Throwable th3 = (Throwable) obj;
                return null;
            case 12:
                ((Throwable) obj).printStackTrace();
                return null;
            case 13:
                ((Throwable) obj).printStackTrace();
                return null;
            default:
                Throwable th4 = (Throwable) obj;
                return null;
        }
    }

    public MultiTaskFunction(int i) {
        this.selector = i;
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // Asks the package manager which package installed this app; a null answer yields an empty
        // string, and any other answer goes through safeValue.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.safeValue(installerPackageName);
        }
        return "";
    }

    // Selector 0 applies the sRGB encoding curve; every other selector is the identity.
    @Override
    public final double evaluate(double d) {
        switch (this.selector) {
            case 0:
                ColorSpaceRegistry registry = ColorSpaceRegistry.INSTANCE;
                double d2;
                if (d < 0.0d) {
                    d2 = -d;
                } else {
                    d2 = d;
                }
                // This threshold is the decode threshold 0.04045 divided by 12.92, so the two
                // curves switch branches at matching points.
                if (d2 >= 0.0031308049535603718d) {
                    // Inverts the decode power segment; for example 0.214 gives about 0.5.
                    d2 = (Math.pow(d2, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d;
                } else {
                    // The linear segment multiplies by 12.92, so 0.00155 becomes about 0.02.
                    d2 /= 0.07739938080495357d;
                }
                return Math.copySign(d2, d);
        }
        return d;
    }

    @Override
    public final void onFailure(Exception exception) {
    }

    @Override
    public final Object readJson(JsonReader jsonReader) {
        switch (this.selector) {
            case 7:
                // Selector 7 uses the alternate reader; every other selector uses the default
                // reader.
                return JsonCodec.readAlternate(jsonReader);
        }
        return JsonCodec.readDefault(jsonReader);
    }

    @Override
    public final AsyncResult toTask(Object obj) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
        // Ignores the fetch response and returns a result built with null.
        return TaskUtils.forResult(null);
    }
}
