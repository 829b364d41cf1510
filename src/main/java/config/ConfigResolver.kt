/*
 * Resolves a typed configuration parameter from a given source, giving either the value or an
 * Exception.
 */
package config

import app.common.Result
import app.config.ConfigParam

interface ConfigResolver : ConfigListener {

    fun <T> resolve(configParam: ConfigParam<T>, source: ConfigSource): Result<Exception, T>

}
