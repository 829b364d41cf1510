package app.melrafen.hilt

import androidx.lifecycle.viewModelScope
import app.poll.request.CreatePollRequest
import app.elleria.sendPollingItem
import com.drabetia.melrafen.ui.MelraFenActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/*
    A lambda class to handle poll submission within the MelraFenActivity.

    This lambda captures the current MelraFenActivity instance, marks the view model as loading,
    builds a CreatePollRequest from the submission parameters and launches the submission
    in the view model's scope.

    @property activity The MelraFenActivity providing the view model, poll id and metadata.
*/
class PollSubmitLambda(private val activity: MelraFenActivity) : Lambda<Unit>(5), Function5<String, Int, Int, Double, Double, Unit> {

    // Invoked when the poll is submitted.
    override fun invoke(
        optionId: String,
        oppositionVotes: Int,
        quantity: Int,
        price: Double,
        userBalance: Double
    ) {
        // Accessing the ViewModel and poll specific values from the activity
        val viewModel = activity.viewModel  // Fetches the ViewModel associated with the activity
        val id = activity.pollId  // Fetches the poll ID from the activity
        // A missing base price is sent as 0, so the submission still goes ahead without it.
        val basePrice = activity.melraFenMetaData.basePrice ?: 0

        // Notify the LiveData that poll submission is in progress
        viewModel.resultLiveData.value = MelraFenState.LoadingState

        // Argument order follows the CreatePollRequest constructor, not invoke: basePrice,
        // optionId, quantity, id, oppositionVotes, price, userBalance.
        val createPollRequest = CreatePollRequest(
            basePrice,
            optionId,
            quantity,
            id,
            oppositionVotes,
            price,
            userBalance
        )

        // Storing the quantity in the view model.
        viewModel.quantity = quantity

        // Launching the submission in the view model scope
        viewModel.viewModelScope.launch {
            // Starts only after LoadingState is posted and quantity is stored; the job is
            // cancelled if the view model is cleared.
            viewModel.sendPollingItem(createPollRequest, id, optionId, quantity, oppositionVotes)
        }
    }
}
