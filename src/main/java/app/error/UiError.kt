package app.error

import com.drabetia.template.BetterError

/**
 * A failure as a screen shows it: the error's own title and message when it is a [BetterError],
 * else what [ApiException2] makes of it.
 */
class UiError(error: Throwable) {
    val errorTitle: String
    val errorMessage: String

    init {
        if (error is BetterError) {
            errorTitle = error.errorTitle
            errorMessage = error.message
        } else {
            val apiException = ApiException2(error)
            errorTitle = apiException.title
            errorMessage = apiException.userMessage
        }
    }
}
