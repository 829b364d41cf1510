package errors

import app.error.ApiException2

/** The title and description an error dialog shows for [error]. */
class ErrorState(error: Throwable) {
    private val exception = ApiException2(error)
    val title: String get() = exception.title
    val description: String get() = exception.userMessage
}
