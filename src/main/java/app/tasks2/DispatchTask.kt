/*
 * Packs several unrelated background jobs into one Runnable. The constructor captures three
 * untyped values and an integer selector, and run casts them to the types the selected branch
 * expects, then performs it. Branches cover a database callback, a tooltip overlay on a fragment's
 * window, queuing and flushing tracked events, reading an image blob from a cache table, building
 * a fingerprint from four signal groups, running a block and releasing a latch, and forwarding a
 * failure to a Retrofit callback. A kind paired with values of the wrong types fails with a
 * ClassCastException at the first cast.
 */
package app.tasks2

import android.content.ContentValues
import android.database.Cursor
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabetia.prod.R
import screens.TooltipFragment
import app.showcase.ArrowDirection
import showcase.CircleSize
import app.showcase.ShowcaseView
import app.ui.UiUtils
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred actions, chosen by [kind], on the three captured values.
 */
class DispatchTask(
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val kind: Int
) : Runnable {

    /**
     * Every branch returns right after its work, so one action runs per call; any kind outside 0
     * to 6 falls to the else branch.
     */
    override fun run() {

        when (kind) {
            // Kind 0 expects a database, a SupportSQLiteQuery and a program, in that order, and
            // ends by calling a() on the database's l field.
            0 -> {
                val database = first as e5.m_2
                val query = second as androidx.sqlite.db.SupportSQLiteQuery
                val program = third as e5.n_2
                val queryCallback = database.l
                query.sql
                val bindArgs = program.l
                queryCallback.a()
                return
            }
            // Kind 1 uses only the first value; the second and third are ignored.
            1 -> {
                (first as e5.m_2).l.a()
                return
            }
            2 -> {
                // Kind 2 expects the fragment, the anchor view and an optional second view. The
                // views are stored on the fragment before the activity check, so they are kept
                // even when nothing is shown.
                val fragment = first as TooltipFragment
                val view = second as View
                val secondView = third as View?
                fragment.anchorView = view
                fragment.secondaryView = secondView
                // Without an attached activity there is no window to add the overlay to, so the
                // branch returns without showing it.
                if (fragment.activity != null) {
                    val height = fragment.requireActivity().window.decorView.height
                    val width = fragment.requireActivity().window.decorView.width
                    Log.d(TooltipFragment::class.simpleName, "View -- $height $width")
                    // The anchor must be a Button; any other view type throws here.
                    val button: TextView = view as Button
                    button.textSize
                    val activity = fragment.requireActivity()
                    val builder = ShowcaseView.Builder(activity)
                    builder.targetView = view
                    builder.margin = 50
                    // Point straight up for the "yes" button, up-left otherwise
                    val arrowDirection = if (fragment.getString(R.string.yes).equals(button.text.toString(), true)) {
                        ArrowDirection.Upward
                    } else {
                        ArrowDirection.UpwardLeft
                    }
                    builder.arrowDirection = arrowDirection
                    builder.textColor = -16777216
                    builder.padding = 10
                    // A decor view that has not been laid out reports 0 for width or height; in
                    // that case the screen size is left unset on the builder.
                    if (width != 0 && height != 0) {
                        builder.screenWidth = width
                        builder.screenHeight = height
                    }
                    val context = fragment.context
                    // The radius is 2.5 dp converted to pixels, or null when the fragment has no
                    // context.
                    builder.cornerRadius = if (context != null) UiUtils.dpToPx(context, 2.5f) else null
                    builder.listener = fragment
                    builder.backgroundColor = ContextCompat.getColor(fragment.requireContext(), R.color.mint)
                    builder.circleSize = CircleSize.Small
                    builder.dismissible = false
                    if (secondView != null) {
                        builder.secondTargetView = secondView
                    }
                    // The overlay is added straight to the decor view, so it sits above the whole
                    // activity content.
                    val showcaseView = ShowcaseView(activity, builder)
                    (activity.window.decorView as ViewGroup).addView(showcaseView)
                }
                return
            }
            3 -> {
                // Kind 3 expects a tracker, an event name and a string property map. The event is
                // appended to the tracker's queue f, and when queue.b.get() is non-null every
                // queued event is passed on and the queue is emptied.
                val tracker = first as zh.d_2
                val name = second as String
                val properties = third as Map<String, String>
                val queue = tracker.f

                // Keep at most 25 pending events, dropping the oldest
                if (queue.a.size > 24) {
                    // With 25 events already queued, the oldest is removed to leave 24, and the
                    // add below brings the count back to 25.
                    queue.a.removeAt(0)
                }
                queue.a.add(zh.b_2.a_2(name, properties))
                // If queue.b.get() returns null, the event simply stays queued until a later call
                // can flush it.
                if (queue.b.get() != null && queue.a.size > 0) {
                    for (event in queue.a) {
                        // The reference is checked again for each event; an event reached while it
                        // is null is skipped, and the clear below removes it anyway.
                        if (queue.b.get() != null) {
                            val listener = queue.b.get()
                            val eventName = event.a
                            listener.a()
                        }
                    }
                    queue.a.clear()
                }
                return
            }
            4 -> {
                // Kind 4 expects an image cache, a URL and a callback. It looks up the image blob
                // stored for that URL in the IMAGES table and passes the blob, or null, to the
                // callback's c.
                val imageCache = first as qi.b_2
                val url = second as String
                val callback = third as wh.b_2

                val database = imageCache.a.writableDatabase
                val cursor: Cursor = database.query(
                        "IMAGES",
                        null,
                        "url = ?",
                        arrayOf(url),
                        null,
                        null,
                        null
                )

                var image: ByteArray? = null
                try {
                    // If several rows match the URL, the blob from the last row is kept.
                    while (cursor.moveToNext()) {
                        image = cursor.getBlob(cursor.getColumnIndexOrThrow("image"))
                    }
                } catch (e: IllegalArgumentException) {
                    // A missing image column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException; the error is logged, image stays null and the
                    // callback receives null.
                    xh.a_2.c().b("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.message)
                } finally {
                    // Closing in finally releases the cursor whether or not the read failed.
                    cursor.close()
                }

                if (image != null) {
                    // Whole seconds, truncated: 5,999 ms gives 5.
                    val timestamp = System.currentTimeMillis() / 1000
                    // Only a found image refreshes accessed_timestamp, recording this lookup for
                    // the URL.
                    database.update(
                            "IMAGES",
                            ContentValues().apply {
                                put("accessed_timestamp", timestamp)
                            },
                            "url = ?",
                            arrayOf(url)
                    )
                    // The database is closed on both paths before the callback is invoked.
                    database.close()
                } else {
                    database.close()
                }
                callback.c(image)
                return
            }
            5 -> {
                // Kind 5 expects a result listener, a fingerprinter and a stability level. It
                // appends four hashed parts taken from fingerprinter.a fields a, b, e and d, in
                // that order, then hands the fingerprinter and the builder to the listener.
                val listener = first as (zk.d_2) -> Unit
                val fingerprinter = second as zk.c_2
                val stabilityLevel = third as el.d_2
                val builder = StringBuilder()

                val firstGroup = fingerprinter.a.a
                val firstHasher = firstGroup.b
                val firstVersion = firstGroup.a
                // Version 1 uses a fixed list of seven signals, versions 2 and 3 use those seven
                // plus six more, and any other version filters the candidates built from i0() at
                // the requested stability level.
                val firstSignals: List<el.a_2> = if (firstVersion != 1) {
                    if (firstVersion != 2 && firstVersion != 3) {
                        val provider = firstGroup.b()
                        val version = firstGroup.a
                        val candidates = el.b_2.a(provider.i0(), stabilityLevel)
                        val filtered = ArrayList<el.a_2>()
                        for (signal in candidates) {
                            // Keep signals added up to this version and not yet removed in it
                            val removedIn = signal.c
                            val notRemoved = !(removedIn != null && removedIn <= version)
                            val addedIn = signal.b
                            // For version 4, a signal added in 2 and removed in 5 is kept, one
                            // removed in 4 is dropped, and one added in 5 is dropped.
                            if (notRemoved && 1 <= addedIn && addedIn <= version) {
                                filtered.add(signal)
                            }
                        }
                        filtered
                    } else {
                        listOf<el.a_2>(
                                firstGroup.b().d0(), firstGroup.b().e0(), firstGroup.b().k0(), firstGroup.b().j0(),
                                firstGroup.b().f0(), firstGroup.b().h0(), firstGroup.b().c0(), firstGroup.b().X(),
                                firstGroup.b().Y(), firstGroup.b().b0(), firstGroup.b().W(), firstGroup.b().a0(),
                                firstGroup.b().Z()
                        )
                    }
                } else {
                    listOf<el.a_2>(
                            firstGroup.b().d0(), firstGroup.b().e0(), firstGroup.b().k0(), firstGroup.b().j0(),
                            firstGroup.b().f0(), firstGroup.b().h0(), firstGroup.b().c0()
                    )
                }
                // The result of a(firstSignals, stabilityLevel) passes through the group's b, and
                // that output is appended as the first part.
                builder.append(firstHasher.a(firstGroup.a(firstSignals, stabilityLevel)))

                val secondGroup = fingerprinter.a.b
                val secondHasher = secondGroup.b
                val secondVersion = secondGroup.a
                // Only version 1 builds its list here, as one signal at OPTIMAL stability from the
                // provider's l; any other version takes c().
                val secondSignals = if (secondVersion != 1) {
                    if (secondVersion != 2) secondGroup.c() else secondGroup.c()
                } else {
                    val provider = secondGroup.b()
                    listOf(jl.d_2(provider, el.d_2.OPTIMAL, provider.l))
                }
                builder.append(secondHasher.a(secondGroup.a(secondSignals, stabilityLevel)))

                val thirdGroup = fingerprinter.a.e
                val thirdHasher = thirdGroup.b
                val thirdVersion = thirdGroup.a
                // For version 1 a fixed list of 22 signals is evaluated at UNIQUE stability
                // whatever level was requested; other versions evaluate c() at the requested
                // level.
                val thirdValue = if (thirdVersion != 1) {
                    if (thirdVersion != 2) {
                        thirdGroup.a(thirdGroup.c(), stabilityLevel)
                    } else {
                        thirdGroup.a(thirdGroup.c(), stabilityLevel)
                    }
                } else {
                    thirdGroup.a(
                            listOf<el.a_2>(
                                    thirdGroup.b().X(),
                                    thirdGroup.b().d0(),
                                    thirdGroup.b().h0(),
                                    thirdGroup.b().n0(),
                                    thirdGroup.b().o0(),
                                    thirdGroup.b().a0(),
                                    thirdGroup.b().W(),
                                    thirdGroup.b().c0(),
                                    thirdGroup.b().let { gl.d_2(it, el.d_2.OPTIMAL, it.t) },
                                    thirdGroup.b().m0(),
                                    thirdGroup.b().Y(),
                                    thirdGroup.b().b0(),
                                    thirdGroup.b().e0(),
                                    thirdGroup.b().g0(),
                                    thirdGroup.b().k0(),
                                    thirdGroup.b().let { gl.f_2(it, el.d_2.OPTIMAL, it.A) },
                                    thirdGroup.b().let { gl.e_2(it, el.d_2.OPTIMAL, it.B) },
                                    thirdGroup.b().l0(),
                                    thirdGroup.b().i0(),
                                    thirdGroup.b().f0(),
                                    thirdGroup.b().j0(),
                                    thirdGroup.b().Z()
                            ),
                            el.d_2.UNIQUE
                    )
                }
                builder.append(thirdHasher.a(thirdValue))

                val fourthGroup = fingerprinter.a.d
                val fourthHasher = fourthGroup.b
                val fourthVersion = fourthGroup.a
                builder.append(
                        fourthHasher.a(
                                if (fourthVersion != 1) {
                                    if (fourthVersion != 2) {
                                        fourthGroup.a(fourthGroup.c(), stabilityLevel)
                                    } else {
                                        fourthGroup.a(fourthGroup.c(), stabilityLevel)
                                    }
                                } else {
                                    // Version 1 of the fourth group uses the single W() signal,
                                    // also at UNIQUE stability.
                                    fourthGroup.a(listOf(fourthGroup.b().W()), el.d_2.UNIQUE)
                                }
                        )
                )
                // The listener receives the builder holding all four appended parts, together with
                // the fingerprinter.
                listener(zk.d_2(fingerprinter, builder))
                return
            }
            6 -> {
                // Kind 6 runs block on the current thread, stores its result in res and only then
                // counts the latch down. A thread whose await returns on that latch therefore sees
                // the stored result.
                val res = first as Ref.ObjectRef<Any?>
                val block = second as () -> Any?
                val countDownLatch = third as CountDownLatch

                res.element = block()
                countDownLatch.countDown()
                return
            }
            else -> {
                // Any other kind expects a call wrapper, a Retrofit callback and the throwable,
                // and reports the throwable to onFailure along with the wrapper's this$0.
                val call = first as bw.h_2.a_2.a
                val callback = second as retrofit2.Callback<Any?>
                val throwable = third as Throwable
                callback.onFailure(call.`this$0`, throwable)
                return
            }
        }
    }
}
