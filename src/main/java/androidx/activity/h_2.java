/*
 * Runs one of ten unrelated jobs, chosen by the kind number passed with a target object that each
 * branch casts to the type it expects. The jobs cover toolbar and pending-action work, recreating
 * an activity, showing the soft keyboard, loading emoji font metadata, resetting observed-table
 * state, a change notification, a checkout activity update, and launching a blocked-screen dialog.
 * Nothing checks that the kind and the target match until run, where a wrong pairing throws
 * ClassCastException. Kinds 9 and up all take the dialog branch.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataListReader;
import androidx.emoji2.text.MetadataRepo;

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.shield.android.view.InternalBlockedDialog;

import actions.PendingAction;
import fontprovider.FontResult;
import invalidation.InvalidationNotifier;
import invalidation.TableTracker;
import app.monitor.ChangeMonitor;
import recreate.ActivityCompatUtils;
import recreate.ActivityRecreateHelper;
import recreate.SetTokenTask;
import recreate.UnregisterCallbacksTask;
import tracing.TraceUtils;
import typeface.TypefaceFactory;
import typeface.TypefaceFileUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class h_2 implements Runnable {
    public final int l;
    public final Object m;

    public h_2(Object target, int kind) {
        l = kind;
        m = target;
    }

    /**
     * Clears the pending-refresh flag, sets every trigger state to false and marks the observed
     * tables as needing a sync. The tracker lock is taken before the tables lock, so other code
     * that takes both must use the same order to avoid deadlock.
     */
    private void a() {
        TableTracker tracker = (TableTracker) this.m;
        synchronized (tracker) {
            tracker.pendingRefresh = false;
            TableTracker.ObservedTables observedTables = tracker.observedTables;
            synchronized (observedTables) {
                Arrays.fill(observedTables.triggerStates, false);
                observedTables.needsSync = true;
            }
        }
    }

    @Override
    public final void run() {
        int kind = l;
        // Starts at 1 and drops to 0 on any path that cannot relaunch, and that value triggers the
        // plain recreate() at the end.
        int relaunched = 1;
        switch (kind) {
            case 0: {
                i_2.a((i_2) this.m);
                return;
            }
            case 1: {
                ((Toolbar) this.m).c();
                return;
            }
            case 2: {
                PendingAction.execute((PendingAction) this.m);
                return;
            }
            case 3: {
                Activity activity = (Activity) this.m;
                int compatCode = ActivityCompatUtils.code;
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing()) {
                    Class<?> activityThreadClass = ActivityRecreateHelper.activityThreadClass;
                    // From API 28 the platform recreate() is used directly; older versions try the
                    // reflective relaunch only when the needed relaunch and stop methods were
                    // found.
                    if (Build.VERSION.SDK_INT >= 28) {
                        activity.recreate();
                    } else if ((!ActivityRecreateHelper.needsRelaunchCall() || ActivityRecreateHelper.requestRelaunchMethod != null)
                            && (ActivityRecreateHelper.performStopMethod != null || ActivityRecreateHelper.performStopLegacyMethod != null)) {
                        // Relaunch through the main thread; plain recreate() is the fallback
                        try {
                            // The token and the main-thread object are read reflectively, and a
                            // null for either one falls back to recreate().
                            Object token = ActivityRecreateHelper.tokenField.get(activity);
                            if (token != null) {
                                Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                if (mainThread != null) {
                                    Application application = activity.getApplication();
                                    // The lifecycle callbacks are registered before the relaunch
                                    // request, receive the token through a task posted to the main
                                    // handler, and are unregistered by another posted task on both
                                    // the success and the failure path.
                                    ActivityRecreateHelper.RecreateCallbacks callbacks = new ActivityRecreateHelper.RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler mainHandler = ActivityRecreateHelper.mainHandler;
                                    mainHandler.post(new SetTokenTask(callbacks, token));
                                    try {
                                        if (ActivityRecreateHelper.needsRelaunchCall()) {
                                            Method relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod;
                                            // Nine arguments are passed in the order the reflected
                                            // relaunch method takes them: the token, then nulls,
                                            // zero and false flags.
                                            Object[] args = new Object[9];
                                            args[0] = token;
                                            args[1] = null;
                                            args[2] = null;
                                            args[3] = 0;
                                            Boolean no = Boolean.FALSE;
                                            args[4] = no;
                                            args[5] = null;
                                            args[6] = null;
                                            args[7] = no;
                                            args[8] = no;
                                            relaunchMethod.invoke(mainThread, args);
                                        } else {
                                            activity.recreate();
                                        }
                                    } catch (Throwable e) {
                                        // After the callbacks are unregistered the error is
                                        // rethrown to the outer catch, which sets relaunched to 0,
                                        // so recreate() still runs.
                                        ActivityRecreateHelper.mainHandler.post(new UnregisterCallbacksTask(application, callbacks));
                                        throw e;
                                    }
                                    mainHandler.post(new UnregisterCallbacksTask(application, callbacks));
                                } else {
                                    relaunched = 0;
                                }
                            } else {
                                relaunched = 0;
                            }
                        } catch (Throwable e) {
                            relaunched = 0;
                        }
                    } else {
                        relaunched = 0;
                    }
                    if (relaunched == 0) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 4: {
                View view = (View) this.m;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 5: {
                // Returns early, checking under the loader lock, when the loader callback h has
                // already been cleared.
                FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.m;
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontResult font = loader.d();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {}
                    }
                    // Any result code other than 0 throws, which sends control to the outer catch
                    // and reports the error through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo repo;
                    try {
                        int traceState = TraceUtils.state;
                        TraceUtils.Api.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.c;
                        Context context = loader.a;
                        Objects.requireNonNull(helper);
                        // The typeface is built from this single font result and the font file is
                        // memory-mapped; if either is missing, the load fails with an error.
                        FontResult[] fonts = {font};
                        Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                        ByteBuffer buffer = TypefaceFileUtils.mapFile(loader.a, font.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        // Every beginSection has a matching endSection on both normal and
                        // exceptional exit, so the two nested trace sections close in order.
                        try {
                            TraceUtils.Api.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new MetadataRepo(typeface, MetadataListReader.read(buffer));
                        } catch (Throwable e) {
                            int innerTraceState = TraceUtils.state;
                            TraceUtils.Api.endSection();
                            throw e;
                        }
                        TraceUtils.Api.endSection();
                    } catch (Throwable e) {
                        int traceState = TraceUtils.state;
                        TraceUtils.Api.endSection();
                        throw e;
                    }
                    TraceUtils.Api.endSection();
                    // The callback is read again under the lock rather than reused from the early
                    // check; loader.b() is called after both the success path and the failure
                    // path.
                    synchronized (loader.d) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    loader.b();
                } catch (Throwable e) {
                    synchronized (loader.d) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 6: {
                this.a();
                return;
            }
            case 7: {
                ((InvalidationNotifier) this.m).listener.notifyChanged();
                return;
            }
            case 8: {
                CashfreeNativeCheckoutActivity checkoutActivity = (CashfreeNativeCheckoutActivity) this.m;
                if (!checkoutActivity.F) {
                    checkoutActivity.I0(checkoutActivity.m.a0());
                }
                return;
            }
            default: {
                ChangeMonitor monitor = (ChangeMonitor) this.m;
                AtomicBoolean running = ChangeMonitor.running;
                Objects.requireNonNull(monitor);
                try {
                    // Builds a launcher-style main intent for the blocked-screen dialog; any
                    // exception from the launch is swallowed, so the caller gets no sign that it
                    // failed.
                    Intent intent = new Intent(monitor.context, InternalBlockedDialog.class);
                    intent.setAction("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    // FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(0x10000000);
                    monitor.context.startActivity(intent);
                } catch (Exception e) {}
                return;
            }
        }
    }
}
