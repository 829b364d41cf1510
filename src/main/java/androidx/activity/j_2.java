/*
 * Runs one of sixteen jobs chosen by the kind number, casting the shared target to whatever type
 * that branch needs. The jobs include replaying queued text-input commands, dispatching
 * process-level pause and stop events, finishing activities, queuing storage and worker tasks,
 * pruning an image cache database, notifying player listeners, reporting a GPS provider change,
 * stopping location updates, collecting system contexts and confirming a captcha. Kind 0, which
 * has no case of its own, and any kind above 15 run the captcha branch.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drabetia.common.ui.SuccessActivity;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.google.firebase.installations.FirebaseInstallations;
import com.shield.android.view.CaptchaDialog;

import collection.ItemVector;
import collectors.LocationCallback;
import collectors.LocationTracker;
import collectors.SessionHandler;
import events.PlayerEventDispatcher;
import functions.DeclineCallback;
import imagecache.ImageExecutor;
import listeners.PlayerListener;
import locationapi.LocationUpdateCallback;
import logging.Logger;
import app.monitor.ChangeMonitor;
import monitor.MonitorConstants;
import provider.CryptoProvider;
import kotlin.jvm.internal.Intrinsics;
import storage.StorageClient;
import storage.TaskDispatcher;
import tasks.DeferredTask;
import tasks.DelegateTask;
import textinput.PairTask;
import textinput.TextInputService;
import worker.BackgroundWorker;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class j_2 implements Runnable {
    public final int l;
    public final Object m;

    public j_2(Object target, int kind) {
        super();
        l = kind;
        m = target;
    }

    @Override
    public final void run() {
        int kind = this.l;
        Boolean startInput = null;
        switch (kind) {
            case 1: {
                TextInputService service = (TextInputService) this.m;
                Intrinsics.checkNotNullParameter(service, "this$0");
                service.frameCallback = null;
                // When the view is not focused, the queued commands are thrown away without being
                // applied.
                if (!service.view.isFocused()) {
                    service.commandQueue.clear();
                } else {
                    // Replays the queued commands to find the final input and keyboard state
                    ItemVector queue = service.commandQueue;
                    int size = queue.size;
                    Boolean showKeyboard;
                    if (size > 0) {
                        Object[] commands = queue.content;
                        showKeyboard = null;
                        int i = 0;
                        // The whole queue is replayed so that only the final start/stop state and
                        // the final keyboard state take effect, however many commands came in
                        // between.
                        do {
                            TextInputService.InputCommand command = (TextInputService.InputCommand) commands[i];
                            switch (command) {
                                case StartInput:
                                    startInput = Boolean.TRUE;
                                    break;
                                case StopInput:
                                    startInput = Boolean.FALSE;
                                    break;
                                case ShowKeyboard:
                                case HideKeyboard:
                                    // Show and hide commands are ignored while the latest input
                                    // state is StopInput.
                                    if (!Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                                        showKeyboard = command == TextInputService.InputCommand.ShowKeyboard;
                                    }
                                    continue;
                                default:
                                    continue;
                            }
                            // StartInput and StopInput also set the keyboard state to match, so
                            // starting shows the keyboard and stopping hides it unless a later
                            // show or hide command overrides it.
                            showKeyboard = startInput;
                        } while (++i < size);
                    } else {
                        showKeyboard = null;
                    }
                    // A start restarts input before the keyboard change and a stop restarts it
                    // after. For example, [StartInput, HideKeyboard, ShowKeyboard] ends with
                    // startInput true and showKeyboard true, so restartInput runs and then
                    // showSoftInput; [ShowKeyboard, StopInput] ends with both false, so
                    // hideSoftInput runs and then restartInput.
                    if (Intrinsics.areEqual(startInput, Boolean.TRUE)) {
                        service.restartInput();
                    }
                    if (showKeyboard != null) {
                        if (showKeyboard) {
                            service.inputMethodManager.showSoftInput();
                        } else {
                            service.inputMethodManager.hideSoftInput();
                        }
                    }
                    if (Intrinsics.areEqual(startInput, Boolean.FALSE)) {
                        service.restartInput();
                    }
                }
                return;
            }
            case 2: {
                DeclineCallback callback = (DeclineCallback) this.m;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke();
                return;
            }
            case 3: {
                ((FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.m).c();
                return;
            }
            case 4: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.m;
                ProcessLifecycleOwner.Companion companion = ProcessLifecycleOwner.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // When m and l are both 0, one run dispatches ON_PAUSE and then ON_STOP, because
                // the pause step sets n before the stop check reads it. If m is nonzero, ON_STOP
                // is sent only when n was already set.
                if (owner.m == 0) {
                    owner.n = true;
                    owner.q.f(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.l == 0 && owner.n) {
                    owner.q.f(Lifecycle.Event.ON_STOP);
                    owner.o = true;
                }
                return;
            }
            case 5: {
                Activity activity = (AppCompatActivity) this.m;
                Intrinsics.checkNotNullParameter(activity, "$this_finishWithDelay");
                activity.finish();
                return;
            }
            case 6: {
                Activity activity = (SuccessActivity) this.m;
                int code = SuccessActivity.defaultCode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Returns the launching intent with result code -1, which is Activity.RESULT_OK,
                // and then finishes the activity.
                activity.setResult(-1, activity.getIntent());
                activity.finish();
                return;
            }
            case 7: {
                StorageClient client = (StorageClient) this.m;
                TaskDispatcher dispatcher = client.dispatcher;
                // Wraps a client task and passes it, paired with the dispatcher, to the
                // dispatcher's executor instead of running it inline.
                DelegateTask task = new DelegateTask(client, 5);
                dispatcher.executor.execute(new PairTask(dispatcher, task, 6));
                return;
            }
            case 8: {
                GooglePlayIntegrityHandler.c((GooglePlayIntegrityHandler) this.m);
                return;
            }
            case 9: {
                ImageExecutor executor = (ImageExecutor) this.m;
                Objects.requireNonNull(executor);
                try {
                    // One writable handle is used for both deletions and closed at the end; any
                    // exception is logged under the ImageCachingDatabase tag and skips the
                    // remaining steps.
                    SQLiteDatabase writableDatabase = executor.dbHelper.getWritableDatabase();
                    // The cutoff is the current time in seconds minus 2592000, that is 30 × 86400,
                    // so created_timestamp must be stored in seconds for the comparison to hold.
                    if (writableDatabase.isOpen()) {
                        // Drops images created more than 30 days ago
                        String deleteExpired = "DELETE FROM IMAGES WHERE created_timestamp <= "
                                + (System.currentTimeMillis() / 1000L - 2592000L);
                        // A failed expiry delete is only printed, so the count-based pruning still
                        // runs.
                        try {
                            Objects.requireNonNull(executor.dbHelper);
                            writableDatabase.compileStatement(deleteExpired).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Keeps only the 50 most recently accessed images
                    if (DatabaseUtils.queryNumEntries(executor.dbHelper.getReadableDatabase(), "IMAGES") > 50L
                            && writableDatabase.isOpen()) {
                        Objects.requireNonNull(executor.dbHelper);
                        // With 60 rows, the subquery keeps the 50 with the newest
                        // accessed_timestamp and deletes the other 10; the row count itself is
                        // read through a separate readable handle.
                        writableDatabase.compileStatement("DELETE FROM IMAGES WHERE _id NOT IN ( SELECT _id FROM IMAGES ORDER BY accessed_timestamp DESC LIMIT 50)")
                                .execute();
                    }
                    writableDatabase.close();
                } catch (Exception e) {
                    Logger.getInstance().log("ImageCachingDatabase", e.getMessage());
                }
                return;
            }
            case 10: {
                BackgroundWorker worker = (BackgroundWorker) this.m;
                // Only queues a deferred task on the worker's queue; nothing runs inline.
                worker.taskQueue.post(new DeferredTask(worker, 8));
                return;
            }
            case 11: {
                FirebaseInstallations installations = (FirebaseInstallations) this.m;
                Object lock = FirebaseInstallations.m;
                installations.b(false);
                return;
            }
            case 12: {
                PlayerEventDispatcher dispatcher = (PlayerEventDispatcher) this.m;
                Intrinsics.checkNotNullParameter(dispatcher, "this$0");
                // Each listener receives the source's instance, fetched again for every listener.
                for (PlayerListener listener : dispatcher.source.getListeners()) {
                    listener.onEvent(dispatcher.source.getInstance());
                }
                return;
            }
            case 13: {
                ChangeMonitor monitor = (ChangeMonitor) this.m;
                AtomicBoolean running = ChangeMonitor.running;
                Objects.requireNonNull(monitor);
                // Sends a single event named gps_provider_change_detected, with the monitor's
                // current event source and a null third argument.
                HashMap<String, String> event = new HashMap<>();
                event.put("event_name", "gps_provider_change_detected");
                monitor.reporter().sendEvent(ChangeMonitor.eventSource.get(), event, null);
                return;
            }
            case 14: {
                LocationTracker tracker = (LocationTracker) this.m;
                // A stopped tracker does nothing.
                if (!tracker.stopped) {
                    try {
                        try {
                            tracker.locationClient.removeLocationUpdates(tracker.updateCallback);
                        } catch (IncompatibleClassChangeError error) {
                            // The client's API changed: call the same method reflectively
                            try {
                                tracker.locationClient.getClass().getMethod("removeLocationUpdates", LocationUpdateCallback.class)
                                        .invoke(tracker.locationClient, tracker.updateCallback);
                            } catch (Exception ignored) {
                            }
                        }
                        // Even when the reflective retry fails silently, the callback still
                        // receives the current location; any other exception delivers null
                        // instead, and a missing callback is skipped in both cases.
                        LocationCallback callback = tracker.callback;
                        if (callback != null) {
                            callback.onLocation(tracker.currentLocation());
                        }
                        return;
                    } catch (Exception e) {
                        LocationCallback callback = tracker.callback;
                        if (callback != null) {
                            callback.onLocation(null);
                        }
                    }
                }
                return;
            }
            case 15: {
                SessionHandler handler = (SessionHandler) this.m;
                Objects.requireNonNull(handler);
                CryptoProvider.get(MonitorConstants.logTag).log("SHIELD FP PROCESS -> start collecting system contexts");
                // Collection and processing both run synchronously on the current thread, between
                // the start and end log lines.
                handler.processSystemContexts(handler.contextSource.collectSystemContexts());
                CryptoProvider.get(MonitorConstants.logTag).log("SHIELD FP PROCESS -> end collecting system contexts");
                return;
            }
            default: {
                CaptchaDialog dialog = (CaptchaDialog) this.m;
                int dialogCode = CaptchaDialog.v;
                Objects.requireNonNull(dialog);
                // Broadcasts captcha_broadcast with RESULT_OK set to true through dialog.m before
                // finishing the dialog, so receivers hear the outcome before the screen closes.
                Intent intent = new Intent("captcha_broadcast");
                intent.putExtra("RESULT_OK", true);
                dialog.m.sendBroadcast(intent);
                dialog.finish();
                return;
            }
        }
    }
}
