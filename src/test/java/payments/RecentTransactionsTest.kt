/*
 * Reaches the recent transactions screen through the wallet. openTransactions signs the user up,
 * runs the caller's ledger setup before the wallet launches, taps the row, checks that the next
 * intent names RecentTransactionActivity and launches it. One test seeds thirteen entries, checks
 * the first page, then scrolls to pull in the rest. The other seeds none and expects the
 * empty-state layout and a GET ledger/bank call.
 */
package payments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.payments2.PaymentIntentFactory
import backend.BackendStandIn
import backend.PayBook
import com.drabetia.payments.ui.RecentTransactionActivity
import com.drabetia.payments.ui.WalletActivity
import com.drabetia.prod.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** The wallet's recent transactions row opens the bank ledger, paged from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecentTransactionsTest {
    private val standIn = BackendStandIn.start()
    private val phone = "9876500090"

    @After
    fun stop() = standIn.stop()

    /** Registers the user, lets [ledger] fill their bank ledger, opens the wallet and taps its recent transactions row. */
    private fun openTransactions(ledger: () -> Unit = {}): RecentTransactionActivity {
        PayRun.signedUp(standIn, phone)
        // Runs after sign-up, because the entries are added for the registered phone, and before
        // the wallet launches, so the first fetch already finds them.
        ledger()
        val wallet = AppRun.launch(PaymentIntentFactory().buildIntentWithArgs(AppRun.app, Bundle())) as WalletActivity
        assertTrue(AppRun.runUntil(20) { PayRun.texts(wallet).contains("Recent transactions") })
        PayRun.click(wallet, "Recent transactions")
        val intent = AppRun.nextActivity()
        assertEquals(RecentTransactionActivity::class.java.name, intent?.component?.className)
        return AppRun.launch(intent!!) as RecentTransactionActivity
    }

    @Test
    fun theLedgerPagesInWithEachStatus() {
        val screen = openTransactions {
            PayBook.addLedger(standIn, phone, "Withdrawal", "50.00", true, "inprogress")
            // Thirteen entries in all: one in-progress withdrawal, eleven successful deposits and
            // one cancelled deposit added last, which is checked only after the list grows to all
            // 13.
            repeat(11) { PayBook.addLedger(standIn, phone, "Money added", "200.00", false, "success") }
            PayBook.addLedger(standIn, phone, "Money added", "75.00", false, "cancel")
        }
        // Passes once at least 10 rows are bound; a missing list or adapter counts as 0, and the
        // poll keeps going.
        assertTrue(AppRun.runUntil(20) { (screen.findViewById<RecyclerView>(R.id.rv_transaction)?.adapter?.itemCount ?: 0) >= 10 })
        val list = screen.findViewById<RecyclerView>(R.id.rv_transaction)!!
        val texts = AppRun.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Withdrawal", "Payment in progress", "Money added")))
        // The second page comes in as the list scrolls to its end.
        assertTrue(AppRun.runUntil(20) {
            // Scrolling to the last item on every poll keeps asking for more until the count
            // reaches 13.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount >= 13
        })
        // Status texts follow each entry's status: inprogress shows as Payment in progress, and
        // cancel as Payment cancelled.
        assertTrue(AppRun.runUntil { "Payment cancelled" in AppRun.texts(list) })
    }

    @Test
    fun noTransactionsShowsTheEmptyState() {
        val screen = openTransactions()
        assertTrue(AppRun.runUntil(20) { screen.findViewById<View>(R.id.opinion_not_found_layout)?.visibility == View.VISIBLE })
        assertTrue(standIn.calls().contains("GET ledger/bank"))
    }
}
