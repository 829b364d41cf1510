/*
 * Turns a network failure into a display title, message, error code and detail, keeping the
 * failure as its cause. Defaults set by the first init block are overwritten by the second for an
 * IOException, an HTTP error or a BetterError.
 */
package app.error

import com.drabetia.common.network.BetterAppErrorResponse
import com.drabetia.template.BetterError
import com.google.gson.Gson
import java.io.IOException
import retrofit2.HttpException

/**
 * Custom exception thrown for network calls.
 */
class ApiException2(throwableError: Throwable) : Throwable(throwableError) {


    /**
     * message reports userMessage, so callers reading message see the default or mapped text
     * rather than the cause's message.
     */
    override val message: String
        get() = userMessage.orEmpty()
    lateinit var title: String
    var userMessage = "We were not able to process your request, please try again."
    lateinit var errorCode: String
    lateinit var errorDetail: String
    var responseBody: String? = null

    /**
     * Init blocks run in declaration order, so these defaults must stay above the block that may
     * overwrite them.
     */
    init {
        title = "Unable to Process"
        errorCode = "-1"
        errorDetail = ""
    }


    /**
     * Fills the title, user message and error code from the given error.
     *
     * @param throwableError The error thrown by library or API call.
     */
    init {

        // An IOException keeps errorCode at -1 and only changes the texts.
        if (throwableError is IOException) {
            title = "No Internet Connection"
            userMessage = "Please check your internet connection and try again."
        } else if (throwableError is HttpException) {
            // For a 404 response errorCode becomes "404" even if the body later fails to parse.
            this.errorCode = throwableError.code().toString()
            val retrofitResponse = throwableError.response()
            if (retrofitResponse != null) {
                responseBody = retrofitResponse.errorBody()?.string()
                var betterAppErrorResponse: BetterAppErrorResponse? = null
                try {
                    val gson = Gson()
                    // A null body makes fromJson return null and the reads of temp's fields then
                    // throw; invalid JSON throws too; either is caught, leaving the default title
                    // and message.
                    val temp = gson.fromJson(responseBody, BetterAppErrorResponse::class.java)
                    betterAppErrorResponse = BetterAppErrorResponse(
                        this.errorCode,
                        temp.errorCode,
                        temp.message,
                        temp.title,
                        temp.details
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (betterAppErrorResponse != null) {
                    title = betterAppErrorResponse.title
                    val message = betterAppErrorResponse.message
                    userMessage = message ?: "Unable to Process"
                    errorDetail = betterAppErrorResponse.errorCode
                }
            }

        } else if (throwableError is com.drabetia.template.BetterError) {
            // A BetterError's code fills both errorCode and errorDetail.
            this.errorCode = throwableError.errorCode
            this.title = throwableError.errorTitle
            this.userMessage = throwableError.message
            this.errorDetail = throwableError.errorCode
        }
    }
}
