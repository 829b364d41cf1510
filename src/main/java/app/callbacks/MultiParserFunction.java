/*
 * Provides shared, stateless singletons that each serve as one small callback, picked by a
 * selector fixed at construction. The constants ZERO to ELEVEN are the only instances defined
 * here. Only apply and readJson consult the selector. evaluate (the sRGB decode curve), extract
 * and accept behave the same for every instance. The readJson fallback builds a thread frame-info
 * record by reading the keys frames, name and importance from a JSON object.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import common.LockLogger;
import components.LibraryVersion;
import encoders.DataEncoder;
import functions.Transformer;
import insets.Operation;
import listeners.ValueListener;
import model.ThreadInfo;
import parsing.Constraints;
import persistence.DatabaseLocksLayer;
import reports.JsonCodec;

import java.io.IOException;
import java.util.Objects;

public final class MultiParserFunction implements TransferFunction, ValueListener, DatabaseLocksLayer.Function,
        LibraryVersion.VersionExtractor, JsonCodec.ObjectParser, Transformer {
    public static final MultiParserFunction ZERO = new MultiParserFunction(0);
    public static final MultiParserFunction ONE = new MultiParserFunction(1);
    public static final MultiParserFunction TWO = new MultiParserFunction(2);
    public static final MultiParserFunction THREE = new MultiParserFunction(3);
    public static final MultiParserFunction FOUR = new MultiParserFunction(4);
    public static final MultiParserFunction FIVE = new MultiParserFunction(5);
    public static final MultiParserFunction SIX = new MultiParserFunction(6);
    public static final MultiParserFunction SEVEN = new MultiParserFunction(7);
    public static final MultiParserFunction EIGHT = new MultiParserFunction(8);
    public static final MultiParserFunction NINE = new MultiParserFunction(9);
    public static final MultiParserFunction TEN = new MultiParserFunction(10);
    public static final MultiParserFunction ELEVEN = new MultiParserFunction(11);
    /**
     * Fixed per instance; unlisted values fall through to the default branch of each switch.
     */
    public final int selector;

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            // Selector 2 runs an Operation, 4 turns a failure into a database-open timeout, and 5
            // advances a cursor and reports whether a row exists; every other selector returns
            // null.
            case 1:
                return null;
            case 2:
                return ((Operation) obj).execute();
            case 4:
                Throwable th = (Throwable) obj;
                LockLogger lockLogger = DatabaseLocksLayer.LOG;
                // Wraps the cause so callers see a synchronization failure instead of the raw
                // throwable.
                throw new SynchronizationException("Timed out while trying to open db.", th);
            case 5:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 9:
                return null;
            case 10:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final Object readJson(JsonReader jsonReader) throws IOException {
        switch (this.selector) {
            case 7:
                // Selector 7 reads an optional value; every other selector parses a frame-info
                // object.
                return JsonCodec.readOptional(jsonReader);
        }
        DataEncoder dataEncoder = JsonCodec.REPORT_ENCODER;
        ThreadInfo.FrameInfoBuilder frameInfoBuilder = new ThreadInfo.FrameInfoBuilder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                // Frames are parsed as a list using the shared frame-model parser.
                case "frames":
                    frameInfoBuilder.frames = JsonCodec.readList(jsonReader, Constraints.FRAME_MODEL_PARSER);
                    break;
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        frameInfoBuilder.name = nextString;
                        break;
                    }
                    // A name that comes back null fails parsing instead of building a record
                    // without one.
                    throw new NullPointerException("Null name");
                case "importance":
                    frameInfoBuilder.importance = jsonReader.nextInt();
                    break;
                default:
                    // Unknown keys are skipped, so extra fields in the JSON do not break parsing.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return frameInfoBuilder.build();
    }

    @Override
    public final void accept(Object obj) {
        // The value must be a Boolean; any other type fails at the cast.
        AnalyticsUtil.a((Boolean) obj);
    }

    public MultiParserFunction(int i) {
        this.selector = i;
    }

    @Override
    public final String extract(Object obj) {
        // Returns the target SDK as text, for example "33", or an empty string when the context
        // has no ApplicationInfo.
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }

    // sRGB decoding curve.
    @Override
    public final double evaluate(double d) {
        ColorSpaceRegistry registry = ColorSpaceRegistry.INSTANCE;
        double pow;
        // Works on the magnitude and restores the sign at the end, so negative inputs mirror
        // positive ones.
        if (d < 0.0d) {
            pow = -d;
        } else {
            pow = d;
        }
        if (pow >= 0.04045d) {
            // For example, 0.5 gives (0.5·0.94787 + 0.05213)^2.4 = 0.52607^2.4 ≈ 0.214.
            pow = Math.pow(pow * 0.9478672985781991d + 0.05213270142180095d, 2.4d);
        } else {
            // Below the threshold the curve is linear; 0.02 becomes about 0.00155.
            pow *= 0.07739938080495357d;
        }
        return Math.copySign(pow, d);
    }
}
