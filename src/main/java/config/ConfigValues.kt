package config

import app.common.Result
import app.config.ConfigParam

/** The value stored under key in source, or defaultValue when it can't be read. */
fun <T> ConfigResolver.getOrDefault(key: String, defaultValue: T, source: ConfigSource): T =
    when (val result = resolve(ConfigParam(key, defaultValue), source)) {
        is Result.Success -> result.value
        is Result.Failure -> defaultValue
    }
