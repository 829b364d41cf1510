/*
 * Runs a poll entry screen: onCreate reads the poll id and selected position from the intent,
 * registers MelraFenStateObserver with this activity on the view model's result LiveData, posts
 * LoadingState and launches pollingItems for that id. showMetaData keeps the metadata and opens
 * MelraFenFragment, with its fields packed into arguments and PollSubmitLambda and
 * ActivityFinishLambda as its callbacks. showResultsShown opens the success sheet, which reads
 * melraFenMetaData, so metadata must arrive through showMetaData first. Errors open either a
 * low-balance sheet or a dialog, and each finish call here goes through the overridden finish with
 * its fade-out transition.
 */
package com.drabetia.melrafen.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import balance.BalanceUtils
import app.dialog.LoaderView
import app.dialog.OpinionSuccessSheet
import app.dialog.SingleActionDialogView
import app.elleria.pollingItems
import app.error.ApiException2
import app.lowbalance.LowBalanceBottomSheet
import app.melrafen.hilt.ActivityFinishLambda
import app.melrafen.hilt.MelraFenActivityBase
import app.melrafen.hilt.MelraFenState
import app.melrafen.hilt.MelraFenStateObserver
import app.melrafen.hilt.MelraFenView
import app.melrafen.hilt.PollSubmitLambda
import app.text.ViewUtils
import app.user.isResultsShown
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.melrafen.data.model.MelraFenMetaData
import com.drabetia.melrafen.ui.viewmodel.MelraFenViewModel
import com.drabetia.prod.R
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import navigation.IntentFactory

class MelraFenActivity : MelraFenActivityBase(), MelraFenView {

    lateinit var melraFenMetaData: MelraFenMetaData

    /**
     * Delegates.notNull makes reading pollId before onCreate assigns it throw
     * IllegalStateException instead of returning a default.
     */
    private val pollIdProperty = Delegates.notNull<Int>()
    var pollId by pollIdProperty

    private val selectedPositionProperty = Delegates.notNull<Int>()
    private var selectedPosition by selectedPositionProperty

    lateinit var fullScreenLoader: LoaderView
    lateinit var singleActionDialogCard: SingleActionDialogView

    /**
     * viewModels() creates the view model lazily on first access, scoped to this activity, so it
     * outlives configuration changes.
     */
    val viewModel: MelraFenViewModel by viewModels()

    @Inject
    lateinit var categoryFinder: IntentFactory

    // Result code 300 or RESULT_OK from the opened screen closes this one as well
    val categoryFinderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 300 || result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An enabled callback takes over back presses and only finishes, without setResult, so the
        // caller gets whatever result was set earlier, RESULT_CANCELED if none.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
        // Missing extras fall back to 0; an intent without "selected_pos" gives the fragment
        // Poll_selected_pos 0.
        pollId = intent.getIntExtra("poll_id", 0)
        selectedPosition = intent.getIntExtra("selected_pos", 0)
        singleActionDialogCard = SingleActionDialogView(this)
        fullScreenLoader = LoaderView(this, ViewUtils.getRootViewGroup(this))
        // The observer is registered before LoadingState is set, so once the activity is started
        // LiveData hands it that latest value.
        viewModel.resultLiveData.observe(this, MelraFenStateObserver(this))
        val model = viewModel
        val id = pollId
        // Setting value runs synchronously on the main thread, so the loading state is posted
        // before the fetch coroutine starts.
        model.resultLiveData.value = MelraFenState.LoadingState
        // viewModelScope is cancelled only when the view model is cleared, so the fetch keeps
        // running across activity recreation.
        model.viewModelScope.launch {
            model.pollingItems(id)
        }
    }

    override fun showLoading() {
        fullScreenLoader.show()
    }


    fun hideLoader() {
        fullScreenLoader.hide()
    }

    override fun showResultsShown() {
        val model = viewModel
        // getPollResults runs in its own coroutine; the sheet below opens without waiting for it.
        model.viewModelScope.launch {
            model.getPollResults()
        }
        viewModel.user.isResultsShown = true
        if (viewModel.user.isResultsShown) {
            hideLoader()
            showMelraFenSheet()
        } else {
            showMelraFenSheet()
        }
    }

    override fun showMetaData(pollMetaData: MelraFenMetaData) {
        hideLoader()
        val pos = selectedPosition
        // showMelraFenSheet reads this lateinit field, so it throws if it runs before metadata
        // has arrived here.
        melraFenMetaData = pollMetaData
        val fragment = MelraFenFragment()
        val bundle = Bundle()
        // Absent optional fields become false, "" or 0, so a poll without base_price passes
        // Base_price 0; only expiryDate is passed as is.
        bundle.putBoolean("time_linked_brier_score", pollMetaData.useTimeLinkedBrierScore ?: false)
        bundle.putString("Poll_title", pollMetaData.title ?: "")
        bundle.putString("Poll_image", pollMetaData.imageUrl ?: "")
        bundle.putInt("Base_price", pollMetaData.basePrice ?: 0)
        bundle.putString("poll_entry_date", pollMetaData.entryDate ?: "")
        bundle.putString("poll_expiry_date", pollMetaData.expiryDate)
        bundle.putInt("Poll_selected_pos", pos)
        // orderPlacementConfig may be null, and putParcelable stores the null as given.
        bundle.putParcelable("Order_placement_config", pollMetaData.orderPlacementConfig)
        fragment.arguments = bundle
        fragment.pollMetaData = pollMetaData
        fragment.onQuantityChange = PollSubmitLambda(this)
        fragment.onConfirmChange = ActivityFinishLambda(this)
        fragment.show(supportFragmentManager, null)
    }

    fun showMelraFenSheet() {
        OpinionSuccessSheet.newInstance(
            subCategories = melraFenMetaData.subCategoryList ?: emptyList(),
            title = getString(R.string._poll_opinion_placed),
            desc = getString(R.string.poll_opinion_desc),
            continueButtonText = getString(R.string._cont_poll_trading)
        ).apply {
            // Continue reports RESULT_OK to the caller, while dismissing finishes with no new
            // result.
            onContinueClick = {
                setResult(RESULT_OK)
                finish()
            }
            onDismissCallback = {
                finish()
            }
            // The opened screen's result goes to categoryFinderLauncher, which closes this
            // activity too on 300 or RESULT_OK.
            onSubCategoryClick = {
                categoryFinderLauncher.launch(categoryFinder.buildSimpleIntent(this@MelraFenActivity, it))
            }
        }.show(supportFragmentManager, null)
    }

    override fun showError() {
        fullScreenLoader.hide()
        // Failures still report RESULT_OK to the caller before closing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showResponse(apiException: ApiException2) {
        hideLoader()
        apiException?.let {
            // Only this code (the error body's, which ApiException2 keeps in errorDetail) opens the
            // low-balance sheet, with the balance parsed from the message. Any other error shows a
            // dialog that closes the screen on dismiss. A null exception only hides the loader.
            if (apiException.errorDetail == "BetterApp-604") {
                val sheet = LowBalanceBottomSheet()
                sheet.arguments = Bundle()
                // arguments was set on the line above, so the non-null assertion holds.
                sheet.arguments!!.putParcelable(
                    "BALANCE",
                    BalanceUtils.toBalance(it.userMessage, viewModel.orderAmount.value)
                )
                sheet.show(
                    supportFragmentManager, "LowBalanceBottomSheetFragment"
                )
            } else {
                singleActionDialogCard.show(
                    title = it.title,
                    description = it.userMessage,
                    onCardDismissed = {
                        finish()
                    }
                )
            }
        }
    }

    override fun showSpinResult(spinWheelResponseModel: SpinWheelResponseModel?) {
        throw NullPointerException()
    }

    /**
     * Every finish call, including those from the back callback and sheet callbacks, replaces the
     * default exit animation with a fade-out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.transition_exit_fade)
    }
}
