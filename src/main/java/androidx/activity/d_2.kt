/*
 * Runs one of seventeen unrelated deferred tasks, chosen by the integer tag l, against the object
 * m, which each branch casts to the type it needs. Most branches make a single call on that
 * target. Tag 5 compares the current semantics nodes with stored snapshots, sends events for what
 * changed and then refreshes the snapshots. Tag 7 rebinds vote buttons in a nested list, tag 15
 * opens a captcha screen, and tag 16 tears down listeners and a worker when the app is first
 * backgrounded. The code gives no check that a tag matches its target's type.
 */
package androidx.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.d1_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.j2_2
import androidx.compose.ui.platform.k2_2
import androidx.compose.ui.platform.u_2
import androidx.recyclerview.widget.RecyclerView

import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import com.shield.android.view.CaptchaDialog

import app.util.y_2

import polls.EventsUiModel
import app.events.NestedEventsViewHolder
import app.events.ui.ButtonsViewHolder
import app.liveevents.LiveEventsTabFragment

import ss.`t_2$a`

import java.util.Objects

/**
 * m is the receiver and l picks the branch; any l outside 0 to 16 takes the final branch, which
 * casts m to `t_2$a`.
 */
public class d_2 public constructor(
    @JvmField val m: Any,
    @JvmField val l: Int,
) : java.lang.Runnable {

    /**
     * m is cast only inside the chosen branch, so a mismatched pair fails with ClassCastException
     * when run, not when constructed.
     */
    override fun run() {
        when (this.l) {
            0 -> (m as ComponentActivity).invalidateMenu()
            1 -> {
                val reporter = m as ComponentActivity.f_2
                val pending = reporter.m
                if (pending != null) {
                    pending.run()
                    // Cleared after running, so running this again before m is set anew does
                    // nothing; when m is already null nothing runs.
                    reporter.m = null
                }
            }
            2 -> (m as Toolbar).p()
            3 -> (m as d1_2).a()
            4 -> {
                val view = m as AndroidComposeView
                // x0 is reset before the check, so it stays false even when the check below
                // throws.
                view.x0 = false
                val ev = view.r0!!
                // r0 must be non-null (the !! throws otherwise) and its masked action must be 10,
                // which the message names as hover exit; only then is it passed on to Q.
                if (ev.getActionMasked() != 10) throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                view.Q(ev)
            }
            5 -> {
                // Compares the current semantics tree with the last snapshot and sends accessibility events for the differences
                val delegate = m as u_2
                // d.a(true) runs before the semantics owner is read, and G then takes the root
                // together with the previous root snapshot B.
                delegate.d.a(true)
                delegate.G(delegate.d.getSemanticsOwner().a(), delegate.B)
                val newSemanticsNodes: Map<Int, k2_2> = delegate.q()
                // E is copied before it is cleared, so old scroll observations can still be looked
                // up while E is rebuilt during this pass.
                val oldScrollObservations = ArrayList(delegate.E)
                delegate.E.clear()
                for (id in newSemanticsNodes.keys) {
                    // Ids with no stored snapshot in A are skipped, so nodes new since the last
                    // pass produce no change events here.
                    val oldNode = delegate.A.get(id) as u_2.g_2? ?: continue
                    val newNode = newSemanticsNodes.get(id)?.a!!
                    var propertyChanged = false
                    for (entry in newNode.f) {
                        val key = entry.key
                        val needsScrollEvent: Boolean
                        // For keys o and p, each id gets one observation in E, reused from the old
                        // list if found; a new j2_2 forces needsScrollEvent so the entry is
                        // handled even if its value is unchanged.
                        if (key != b2.r_2.o && key != b2.r_2.p) {
                            needsScrollEvent = false
                        } else {
                            var observation = h0_2.g(oldScrollObservations, id)
                            if (observation != null) {
                                needsScrollEvent = false
                            } else {
                                observation = j2_2(id, delegate.E)
                                needsScrollEvent = true
                            }
                            delegate.E.add(observation)
                        }
                        // An entry is processed only when its value differs from the old config's
                        // value for the same key, or when a new scroll observation was just made.
                        if (!(needsScrollEvent || entry.value != b2.k_2.a(oldNode.b, entry.key as b2.w<Any?>))) continue
                        val changedKey = entry.key as b2.w<Any?>
                        if (changedKey == b2.r_2.e_4) {
                            val paneTitle = entry.value as String
                            // The title event goes out only when the old config already had e_4;
                            // panes that have just appeared are announced in the pane pass further
                            // down.
                            if (oldNode.b.c(b2.r_2.e_4)) delegate.D(id, 8, paneTitle)
                        } else if (changedKey == b2.r_2.c_5 || changedKey == b2.r_2.z) {
                            u_2.C(delegate, delegate.z(id), 2048, 64, 8)
                            u_2.C(delegate, delegate.z(id), 2048, 0, 8)
                        } else if (changedKey == b2.r_2.d_4) {
                            u_2.C(delegate, delegate.z(id), 2048, 64, 8)
                            u_2.C(delegate, delegate.z(id), 2048, 0, 8)
                        } else if (changedKey == b2.r_2.y) {
                            val role = b2.k_2.a(newNode.h(), b2.r_2.s) as b2.g_2?
                            if (role != null && role.a == 4) {
                                // With role a == 4 and y true, one event of type 4 carries the
                                // merged node's description and text; with y false only a
                                // content-change event is sent.
                                if (b2.k_2.a(newNode.h(), b2.r_2.y) == true) {
                                    val event = delegate.m(delegate.z(id), 4)
                                    val mergedNode = b2.p_2(newNode.a, true)
                                    val descriptions = b2.k_2.a(mergedNode.h(), b2.r_2.b_4) as List<*>?
                                    val description = if (descriptions != null) {
                                        u_2.q(descriptions)
                                    } else null
                                    val texts = b2.k_2.a(mergedNode.h(), b2.r_2.u) as List<*>?
                                    val text = if (texts != null) {
                                        u_2.q(texts)
                                    } else null
                                    if (description != null) event.contentDescription = description
                                    if (text != null) event.text.add(text)
                                    delegate.A(event)
                                } else u_2.C(delegate, delegate.z(id), 2048, 0, 8)
                            } else {
                                u_2.C(delegate, delegate.z(id), 2048, 64, 8)
                                u_2.C(delegate, delegate.z(id), 2048, 0, 8)
                            }
                        } else if (changedKey == b2.r_2.b_4) {
                            delegate.B(delegate.z(id), 2048, 4, entry.value as List<String>)
                        } else if (changedKey == b2.r_2.v) {
                            // Text diff example: old "hello", new "help" gives minLength 4 and
                            // startCount 3 (h, e, l match); endCount stays 0 since 'o' differs
                            // from 'p', so removedCount = 5-0-3 = 2 and addedCount = 4-0-3 = 1.
                            if (h0_2.e(newNode)) {
                                val oldText: CharSequence = delegate.s(oldNode.b) ?: ""
                                val newText: CharSequence = delegate.s(newNode.f) ?: ""
                                val trimmedText = delegate.L(newText)
                                val oldLength = oldText.length
                                val newLength = newText.length
                                val minLength = if (oldLength > newLength) newLength else oldLength
                                var startCount = 0
                                while (startCount < minLength && oldText.get(startCount) == newText.get(startCount)) {
                                    startCount++
                                }
                                var endCount = 0
                                // endCount is capped at minLength - startCount so the common
                                // prefix and suffix never overlap; old "aa" to new "aaa" gives
                                // startCount 2, endCount 0, removed 0, added 1.
                                while (endCount < minLength - startCount &&
                                    oldText.get(oldLength - 1 - endCount) == newText.get(newLength - 1 - endCount)) {
                                    endCount++
                                }
                                val removedCount = oldLength - endCount - startCount
                                val addedCount = newLength - endCount - startCount
                                // These flags are set when h0_2.c flips between the old and new
                                // node while h0_2.e held for the old one; then no diff event is
                                // built, and the event from n is sent twice.
                                val flagAdded = h0_2.e(oldNode.a) && !h0_2.c(oldNode.a) && h0_2.c(newNode)
                                val flagRemoved = h0_2.e(oldNode.a) && h0_2.c(oldNode.a) && !h0_2.c(newNode)
                                val event = if (!flagAdded && !flagRemoved) {
                                    delegate.m(delegate.z(id), 16).apply {
                                        fromIndex = startCount
                                        this.removedCount = removedCount
                                        this.addedCount = addedCount
                                        beforeText = oldText
                                        text.add(trimmedText)
                                    }
                                } else {
                                    delegate.n(delegate.z(id), 0, 0, newLength, trimmedText)
                                }
                                event.className = "android.widget.EditText"
                                delegate.A(event)
                                if (flagAdded || flagRemoved) {
                                    val range = newNode.f.f(b2.r_2.w).a
                                    // The upper 32 bits of the w range become fromIndex, and
                                    // toIndex comes from y_2.d of the same value; the event is
                                    // sent again with these indices.
                                    event.fromIndex = (range shr 32).toInt()
                                    event.toIndex = y_2.d(range)
                                    delegate.A(event)
                                }
                            } else {
                                u_2.C(delegate, delegate.z(id), 2048, 2, 8)
                            }
                        } else if (changedKey == b2.r_2.w) {
                            val text = delegate.s(newNode.f)?.l ?: ""
                            val range = newNode.f.f(b2.r_2.w).a
                            // The event takes the start and end of range w, the text length and
                            // the text passed through L, and E is then called with the node's g.
                            delegate.A(delegate.n(delegate.z(id), (range shr 32).toInt(), y_2.d(range), text.length, delegate.L(text)))
                            delegate.E(newNode.g)
                        } else if (changedKey == b2.r_2.o || changedKey == b2.r_2.p) {
                            delegate.u(newNode.c)
                            // The !! relies on the observation put into E for this id earlier in
                            // this same entry loop, since o and p always take that path.
                            val observation = h0_2.g(delegate.E, id)!!
                            observation.p = b2.k_2.a(newNode.f, b2.r_2.o) as b2.h_2?
                            observation.q = b2.k_2.a(newNode.f, b2.r_2.p) as b2.h_2?
                            delegate.F(observation)
                        } else if (changedKey == b2.r_2.l) {
                            // When l becomes true an extra event of type 8 is sent first; the
                            // content-change event follows whatever the value.
                            if (entry.value as Boolean) {
                                delegate.A(delegate.m(delegate.z(newNode.g), 8))
                            }
                            u_2.C(delegate, delegate.z(newNode.g), 2048, 0, 8)
                        } else if (changedKey == b2.i_2.q) {
                            val newActions = newNode.f.f(b2.i_2.q)
                            val oldActions = b2.k_2.a(oldNode.b, b2.i_2.q) as List<*>?
                            if (oldActions != null) {
                                val newLabels = LinkedHashSet<Any?>()
                                for (index in 0 until newActions.size) {
                                    Objects.requireNonNull(newActions.get(index) as b2.d_2)
                                    newLabels.add(null)
                                }
                                val oldLabels = LinkedHashSet<Any?>()
                                for (index in 0 until oldActions.size) {
                                    Objects.requireNonNull(oldActions.get(index) as b2.d_2)
                                    oldLabels.add(null)
                                }
                                propertyChanged = !(newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels))
                            } else if (newActions.isNotEmpty()) {
                                propertyChanged = true
                            }
                        } else if (entry.value is b2.a_2) {
                            val action = entry.value as b2.a_2
                            val oldAction = b2.k_2.a(oldNode.b, entry.key as b2.w<Any?>)
                            // Actions match when they are the same instance, or when both are a_2
                            // with equal a and their callbacks b are either both null or both
                            // non-null.
                            val sameAction = if (action !== oldAction) {
                                if (oldAction is b2.a_2 && action.a == oldAction.a) {
                                    val callback = action.b
                                    (callback != null || oldAction.b == null) && (callback == null || oldAction.b != null)
                                } else false
                            } else true
                            propertyChanged = !sameAction
                        } else {
                            // Any other key whose value differs marks the node as changed.
                            propertyChanged = true
                        }
                    }

                    if (!propertyChanged) {
                        // A key present in the old config but missing from the new one also counts
                        // as a change.
                        propertyChanged = oldNode.b.any { (key, _) -> !(newNode.h().c(key)) }
                    }

                    if (!propertyChanged) continue
                    // At most one content-change event is sent from here for each node, after all
                    // its entries are checked.
                    u_2.C(delegate, delegate.z(id), 2048, 0, 8)
                }

                // Panes that are gone send a disappeared event and are dropped from the tracked set
                val removedPanes = y.b_2<Int>(0)
                // Ids of panes that are gone are gathered first and removed from v after the loop,
                // so v is not changed while it is being iterated.
                val paneIterator = delegate.v.a_2()
                while (paneIterator.hasNext()) {
                    val paneId = paneIterator.next() as Int
                    val node = delegate.q().get(paneId)?.a
                    if (node != null && node.h().c(b2.r_2.e_4)) continue
                    removedPanes.add(paneId)
                    // The node is gone, so its title comes from the old snapshot in A; it is null
                    // when there was no snapshot.
                    val oldConfig = (delegate.A.get(paneId) as u_2.g_2?)?.b
                    val paneTitle = if (oldConfig != null) {
                        b2.k_2.a(oldConfig, b2.r_2.e_4) as String?
                    } else {
                        null
                    }
                    delegate.D(paneId, 32, paneTitle)
                }
                val panes = delegate.v
                val removedCount = removedPanes.n
                for (index in 0 until removedCount) {
                    panes.remove(removedPanes.m[index] as Int)
                }

                // A is rebuilt from the current nodes only after all events are sent, since every
                // comparison above reads the old snapshots.
                delegate.A.clear()
                for (entry in delegate.q().entries) {
                    val node = entry.value.a
                    // add returning true means the id was not yet tracked, so only newly appearing
                    // panes get the event of type 16.
                    if (node.h().c(b2.r_2.e_4) && delegate.v.add(entry.key)) {
                        delegate.D(entry.key, 16, node.f.f(b2.r_2.e_4))
                    }
                    delegate.A.put(entry.key, u_2.g_2(node, delegate.q()))
                }

                // The root snapshot is refreshed for the next pass's G call, and C is reset to
                // false.
                delegate.B = u_2.g_2(delegate.d.getSemanticsOwner().a(), delegate.q())
                delegate.C = false
            }
            6 -> (m as e5.o_2).l.a()
            7 -> {
                val fragment = m as LiveEventsTabFragment
                // Runs only while state.V() is false, and binds only when H(1, false) returns a
                // NestedEventsViewHolder.
                if (!fragment.viewModel.state.V()) {
                    val holder = (fragment.binding.recyclerView as RecyclerView).H(1, false)
                    if (holder is NestedEventsViewHolder) {
                        val nestedHolder = holder.binding.recyclerView.H(1, false)
                        val dataItem = holder.eventsAdapter.d.f.get(0)
                        // Binding needs three checks: item 0 exists, the nested holder is a
                        // ButtonsViewHolder, and the item type is "event".
                        if (dataItem != null && nestedHolder is ButtonsViewHolder && dataItem.type == "event") {
                            val btnYes = nestedHolder.itemBinding.upperCustomYesNoTab.btnYes
                            val btnNo = nestedHolder.itemBinding.upperCustomYesNoTab.btnNo
                            val context = holder.context
                            // Item 0 is fetched again and cast to EventsUiModel; the type check
                            // above is what allows this cast.
                            val eventsUiModel = holder.eventsAdapter.d.f.get(0) as EventsUiModel
                            nestedHolder.bindVoteButtons(btnYes, btnNo, context, eventsUiModel)
                        }
                    }
                }
            }
            8 -> {
                val activity = m as CashfreeNativeCheckoutActivity
                // While F is true nothing happens; otherwise I0 gets the result of m.a0().
                if (!activity.F) {
                    activity.I0(activity.m.a0())
                }
            }
            9 -> (m as wi.i_2).b.E.dismiss()
            10 -> {
                val payload = m as String
                // The string m is published as the payload of an onVerify event.
                vi.a_2.c.publishEvent(vi.a_2.b_2(vi.b_2.onVerify, payload, null))
            }
            // Zero is View.VISIBLE, so this shows q.
            11 -> (m as CFDropSeamlessActivity).q.setVisibility(0)
            12 -> {
                val dispatcher = m as ls.j_2
                // Each listener's d is called with the same instance, in the order getListeners
                // returns them.
                for (listener in dispatcher.a.getListeners()) {
                    listener.d(dispatcher.a.getInstance())
                }
            }
            // Loads a javascript URL that calls pauseVideo in the page currently loaded.
            13 -> (m as ps.i_2).loadUrl("javascript:pauseVideo()")
            14 -> (m as YouTubePlayerSeekBar).r.setText("")
            15 -> {
                val session = m as ss.l_2
                val intentFilter = IntentFilter()
                intentFilter.addAction("captcha_broadcast")
                // The receiver is registered before the dialog starts, so a local broadcast with
                // action "captcha_broadcast" from the dialog can reach it.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(session.j.getApplicationContext()).registerReceiver(session.a_2(), intentFilter)
                val applicationContext = session.j.getApplicationContext()
                val captchaType = ss.c_2.TEXT_CAPTCHA
                val intent = Intent(applicationContext, CaptchaDialog::class.java)
                intent.putExtra("captcha_type", captchaType)
                // The dialog is launched as a text captcha with quittable set to false, from the
                // application context.
                intent.putExtra("quittable", false)
                intent.addFlags(335544320)
                session.j.getApplicationContext().startActivity(intent)
            }
            16 -> {
                val lifecycle = m as ss.t_2
                try {
                    val backgrounded = ss.t_2.M
                    // M is set before any teardown, so a second run finds it true and does
                    // nothing; O must also be null for teardown to start.
                    if (!backgrounded.get() && ss.t_2.O == null) {
                        backgrounded.set(true)
                        lifecycle.b().i = true
                        if (lifecycle.t) {
                            val context = lifecycle.o
                            if (ss.g_2.b != null) {
                                // Unregister failures are ignored, and t is cleared either way.
                                try {
                                    context.contentResolver.unregisterContentObserver(ss.g_2.b)
                                } catch (e: Exception) {
                                }
                            }
                            lifecycle.t = false
                        }
                        if (lifecycle.u != null) {
                            try {
                                val displayManager = lifecycle.o.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                                displayManager.unregisterDisplayListener(lifecycle.u)
                                // u is cleared only when unregistering succeeds, since the
                                // assignment is inside the try.
                                lifecycle.u = null
                            } catch (e: Exception) {
                            }
                        }
                        val worker = (lifecycle.w.e as ws.m_2).l().q
                        if (worker != null) {
                            val executorService = worker.n
                            // The executor is stopped with shutdownNow and dropped only when it
                            // exists and is not already shut down.
                            if (executorService != null && !executorService.isShutdown()) {
                                worker.n.shutdownNow()
                                worker.n = null
                            }
                        }
                        // Logs the value held by N once teardown has finished.
                        pq.d_2.b("Shield: ApplicationLifecycle").c("isBackgrounded at %s", ss.t_2.N.get())
                    }
                } catch (e: Exception) {
                }
            }
            else -> (m as `t_2$a`).`this$0`.w.e()
        }
    }
}
