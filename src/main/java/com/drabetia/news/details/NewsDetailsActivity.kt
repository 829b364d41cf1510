/*
 * Screen showing one news item: it reads an id from the launching intent, asks
 * NewsDetailsViewModel to load it behind a full-screen loader, and receives results through
 * NewsDetailsStateObserver, which calls onItemClicked for content and onContentLoaded for errors.
 * The loader and dialog are created before the observer is registered, because both callbacks use
 * them. Without the id bundle the screen goes straight to the error dialog.
 */
package com.drabetia.news.details

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.drabetia.prod.R
import com.drabetia.prod.databinding.ActivityNewsDetailBinding
import com.bumptech.glide.Glide
import app.dialog.LoaderView
import app.dialog.SingleActionDialogView
import app.error.ApiException2 as ApiException
import app.news.model.NewsDetailsUiModel
import app.lorrovio.BetterSessionActivity as BaseActivity
import app.newsdetails.NewsDetailsListener
import app.newsdetails.OpenWebUrlClick
import app.text.CallbackClickableSpan
import app.text.ViewUtils.runDelayed as closeScreen
import app.text.ViewUtils.getRootViewGroup
import app.text.show

class NewsDetailsActivity : BaseActivity(), NewsDetailsListener {

    /**
     * Lazily resolved delegate, read through the viewModel getter at the end of the class.
     */
    private val viewModelLazy = viewModels<NewsDetailsViewModel>()

    private lateinit var binding: ActivityNewsDetailBinding
    private lateinit var fullScreenLoader: LoaderView
    private lateinit var singleActionDialogCard: SingleActionDialogView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        val layout: View = inflater.inflate(R.layout.activity_news_detail, null, false)
        binding = ActivityNewsDetailBinding.bind(layout)
        setContentView(layout)
        // Back first dismisses a visible loader, and only a second press closes the screen; the
        // lateinit loader it reads is assigned later in this same onCreate.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (fullScreenLoader.isShown) {
                        fullScreenLoader.hide()
                    } else {
                        finish()
                    }
                }
            }
        )

        fullScreenLoader = LoaderView(this, getRootViewGroup(this))
        singleActionDialogCard = SingleActionDialogView(this)

        viewModel.state.observe(this, NewsDetailsStateObserver(this))

        // The id sits in a nested bundle; Bundle.getInt returns 0 when the key is absent, so a
        // bundle without it still starts a fetch for id 0.
        val newsBundle = intent.getBundleExtra("news_bundle_key")
        if (newsBundle != null) {
            val newsId = newsBundle.getInt("news_id_key")
            // The content stays hidden until onItemClicked reveals it.
            binding.container.visibility = View.GONE
            viewModel.newsId = newsId
            fullScreenLoader.show()
            viewModel.fetchNewsDetails()
        } else {
            singleActionDialogCard.show()
        }
    }

    /**
     * Fills the layout from a loaded model and swaps the loader for the content.
     */
    override fun onItemClicked(newsDetails: NewsDetailsUiModel) {
        binding.container.show()
        fullScreenLoader.hide()

        Glide.with(this).load(newsDetails.imageUrl).into(binding.newsImage)

        binding.newsTitle.text = newsDetails.title
        binding.newsSummary.apply {
            text = if (newsDetails.furtherReadUrl.isNotEmpty()) {
                val summary = newsDetails.summary
                val furtherReadUrl = newsDetails.furtherReadUrl

                val furtherRead = getString(R.string.click_further_read)
                val callbackClickableSpan = CallbackClickableSpan(
                    OpenWebUrlClick(
                        activity = this@NewsDetailsActivity,
                        url = furtherReadUrl
                    )
                )
                // With summary "Hi" and label "More" the text is "Hi [More]" (length 9), and the
                // span runs from 9 - 5 = 4 to 9, covering "More]".
                val clickSpan = SpannableString("$summary [$furtherRead]")
                clickSpan.setSpan(
                    callbackClickableSpan,
                    clickSpan.length - (furtherRead.length + 1),
                    clickSpan.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                clickSpan
            } else {
                newsDetails.summary
            }
            // Without this movement method the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // The date view is shown only when a date was supplied; the view model turns a missing
        // date into an empty string.
        if (newsDetails.publishDate.isNotEmpty()) {
            binding.publishDate.apply {
                text = newsDetails.publishDate
                show()
            }
        }
    }

    /**
     * Hides the loader and shows the dialog, using the exception's title and message when one is
     * given; in both branches the button calls closeScreen.
     */
    override fun onContentLoaded(exception: ApiException?) {
        fullScreenLoader.hide()
        exception?.let {
            singleActionDialogCard.show(
                title = it.title,
                description = it.userMessage,
                buttonOnClick = {
                    closeScreen(this)
                }
            )
        } ?: run {
            singleActionDialogCard.show(
                buttonOnClick = {
                    closeScreen(this)
                }
            )
        }
    }

    val viewModel: NewsDetailsViewModel
        get() = viewModelLazy.value
}
