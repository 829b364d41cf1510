/*
 * Interface that exposes a ConfigSource, resolves a ConfigParam<T> into a Result holding an
 * Exception or T, and disconnects.
 */
package ui.stream

import app.common.Result
import app.config.ConfigParam
import config.ConfigSource

interface StreamSession {
    val connection: ConfigSource
    fun <T> handleEvent(configParam: ConfigParam<T>): Result<Exception, T>
    fun disconnect()
}
