package ui.stream

import app.common.Result
import app.config.ConfigParam
import config.ConfigSource

/**
 * A session exposes its source, handles config events and ends with disconnect.
 */
interface StreamSession {
    fun getConnection(): ConfigSource?
    fun handleEvent(param: ConfigParam): Result
    fun disconnect()
}
