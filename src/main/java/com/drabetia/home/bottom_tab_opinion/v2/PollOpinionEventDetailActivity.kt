/*
 * Shows the details of one poll. The poll id comes from the launching intent, the view model is
 * asked to load that poll, and an OpinionPollDetailsStateObserver turns its states into calls to
 * showLoading, showDetails or showError. The content stays hidden until details arrive, and the
 * loader is hidden when either details or an error arrive. For a poll that is not expired, tapping
 * the image, the title or the view-event link opens another screen through the injected
 * IntentFactory and passes the poll id along.
 */
package com.drabetia.home.bottom_tab_opinion.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import opinion.adapters.PollOpinionAdapter
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionPollDetailsViewModel
import com.drabetia.prod.R
import com.drabetia.prod.databinding.ActivityOpinionEventDetailBinding
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import com.bumptech.glide.Glide as GlideApp
import javax.inject.Inject
import kotlin.properties.Delegates
import app.opinion3.OpinionPollDetailsModel
import app.intent2.IntentFactory
import app.error.ApiException2 as ApiException
import opiniondetail.PollOpinionEventDetailBase as BaseActivity
import app.binding.HomeToolbarBinding
import app.text.ViewUtils.getRootViewGroup
import app.opinion4.OpinionPollDetailsStateObserver
import app.opinion4.OpinionPollDetailsView

@SuppressLint("RestrictedApi")
class PollOpinionEventDetailActivity : BaseActivity(), OpinionPollDetailsView,
    View.OnClickListener {

    private lateinit var opinionPollAdapter: PollOpinionAdapter
    private lateinit var binding: ActivityOpinionEventDetailBinding
    private lateinit var fullScreenLoader: LoaderView
    private lateinit var singleActionDialogCard: SingleActionDialogView
    private lateinit var toolbarBinding: HomeToolbarBinding

    @Inject
    lateinit var homeFinder: IntentFactory
    /**
     * Holds the last model passed to showDetails so onClick can read its expiry and poll id.
     */
    private var opinionPollDetailsModel: OpinionPollDetailsModel? = null
    /**
     * Reading this before onCreate assigns it throws IllegalStateException.
     */
    private var pollId by Delegates.notNull<Int>()

    private val viewModel: OpinionPollDetailsViewModel by viewModels()


    /**
     * Hides the loader, reveals the content, loads the poll image with Glide, sets the title,
     * submits the choices to the list adapter and keeps the model.
     */
    override fun showDetails(opinionPollDetailsModel: OpinionPollDetailsModel) {
        fullScreenLoader.hide()
        binding.clParent.visibility = View.VISIBLE
        GlideApp.with(this)
            .load(opinionPollDetailsModel.pollDetails?.pollImage)
            .into(binding.imgProfile)
        binding.tvTitle.text = opinionPollDetailsModel.pollDetails?.pollTitle
        opinionPollAdapter.submitList(opinionPollDetailsModel.choices)
        this.opinionPollDetailsModel = opinionPollDetailsModel
        // The branch runs only when isExpired is explicitly false. If pollDetails or isExpired is
        // null, no click listeners are set and the view-event link is not made visible.
        if (opinionPollDetailsModel.pollDetails?.isExpired == false) {
            binding.imgProfile.setOnClickListener(this)
            binding.tvTitle.setOnClickListener(this)
            binding.tvViewEvent.setOnClickListener(this)
            binding.tvViewEvent.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // All three views share this listener, so the handler tells them apart by id.
            if (v.id == binding.imgProfile.id ||  v.id ==binding.tvTitle.id ||  v.id ==binding.tvViewEvent.id) {
                opinionPollDetailsModel?.apply {
                    // Expiry is checked again against the stored model before navigating.
                    if (pollDetails?.isExpired == false) {
                        val pollEventActivity =
                            homeFinder.buildTertiaryIntent(this@PollOpinionEventDetailActivity)
                        // Uses the same "poll_id" key that onCreate reads from its own intent.
                        pollEventActivity.putExtra("poll_id", this.pollDetails!!.pollId?.toInt())
                        startActivity(pollEventActivity)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpinionEventDetailBinding.inflate(LayoutInflater.from(this))
        // The toolbar is bound from the inflated root, which has no parent yet, before it becomes
        // the content view.
        toolbarBinding = HomeToolbarBinding.bind(binding.root)
        setContentView(binding.root)
        fullScreenLoader = LoaderView(this, getRootViewGroup(this))
        singleActionDialogCard = SingleActionDialogView(this)

        // Becomes 0 when the intent has no "poll_id" extra.
        pollId = intent.getIntExtra("poll_id", 0)

        setSupportActionBar(toolbarBinding.toolbarHome as androidx.appcompat.widget.Toolbar)
        val _actionBar = supportActionBar
        _actionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.arrow_back))
        }
        (toolbarBinding.tvTitleLabel as android.widget.TextView).text = getString(R.string._poll_opinions)
        (toolbarBinding.toolbarHome as androidx.appcompat.widget.Toolbar).setNavigationOnClickListener { onBackPressed() }
        opinionPollAdapter = PollOpinionAdapter()
        binding.rvOrders.adapter = opinionPollAdapter
        // Kept hidden until showDetails reveals it.
        binding.clParent.visibility = View.GONE
        // The observer is registered before the load starts and is bound to this activity's
        // lifecycle, so the resulting states reach this screen only while it is active.
        viewModel.pollDetails.observe(this, OpinionPollDetailsStateObserver(this))
        viewModel.loadPollDetails(pollId)
    }

    override fun showError(apiError: ApiException?) {
        fullScreenLoader.hide()
        // String resources stand in when the error, or its title or message, is null.
        singleActionDialogCard.show(
            title = apiError?.title ?: getString(R.string.something_went_wrong),
            description = apiError?.userMessage ?: getString(R.string.working_on_it),
        )
    }

    override fun showLoading() {
        fullScreenLoader.show()
    }

}
