/*
 * Shows recent bank transactions in a view pager below a toolbar with a back arrow. onCreate
 * inflates the layout, checks that the required views exist, builds the binding by hand, attaches
 * the pager adapter and sets up the action bar. The home button finishes the activity.
 */
package com.drabetia.payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeToolbarBinding
import com.drabetia.prod.R
import dagger.hilt.android.AndroidEntryPoint
import app.payments.inject.RecentTransactionHiltBase
import app.transactions.TransactionPagerAdapter

@AndroidEntryPoint
class RecentTransactionActivity : RecentTransactionHiltBase() {
    lateinit var binding: HomeToolbarBinding
    lateinit var toolbarBinding: HomeToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this)
            .inflate(R.layout.activity_recent_transaction, null, false)
        // missingId always holds the id being looked up next. For example, if ll_toolbar exists
        // but the pager does not, the thrown message names viewpager_recent_trans.
        var missingId = R.id.ll_toolbar
        val toolbarLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_toolbar)
        if (toolbarLayout != null) {
            missingId = R.id.viewpager_recent_trans
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewpager_recent_trans)
            if (pager != null) {
                binding = HomeToolbarBinding(view as ConstraintLayout, toolbarLayout, pager, 2)
                // A second binding over the same root gives access to the toolbar and title views.
                toolbarBinding = HomeToolbarBinding.bind(binding.root)
                setContentView(binding.root)
                // set pager adapter
                val adapter = TransactionPagerAdapter(this)
                (binding.tvTitleLabel as ViewPager2).adapter = adapter
                setSupportActionBar(toolbarBinding.toolbarHome as Toolbar)
                supportActionBar?.apply {
                    setDisplayShowTitleEnabled(false)
                    setDisplayHomeAsUpEnabled(true)
                    setHomeAsUpIndicator(
                        ContextCompat.getDrawable(
                            this@RecentTransactionActivity,
                            R.drawable.arrow_back
                        )
                    )
                }
                (toolbarBinding.tvTitleLabel as AppCompatTextView).text = getString(R.string._bank_transactions)
                // Returns after a successful setup, so the throw below runs only when a lookup
                // failed.
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled above arrives as android.R.id.home and simply finishes the
        // activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
