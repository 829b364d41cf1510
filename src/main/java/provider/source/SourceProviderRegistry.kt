/*
 * Resolves config parameters by finding the stream session whose connection matches the requested
 * source and asking it for the value. A non-success result falls back to the parameter's default,
 * then to a NotFoundException naming the key. On a config change, the sessions that match the
 * given connections are disconnected.
 */
package provider.source

import app.common.Result
import app.common.Result.Failure
import app.common.Result.Success
import app.config.ConfigParam
import com.drabetia.core_network.config.model.NotFoundException
import config.ConfigResolver
import config.ConfigSource
import ui.stream.StreamSession

class SourceProviderRegistry(
    private val providers: List<StreamSession>,
) : ConfigResolver {

    override fun <T> resolve(param: ConfigParam<T>, source: ConfigSource): Result<Exception, T> {
        // Only the first matching session is used. If there is none, the failure names the source.
        return providers.firstOrNull { it.connection == source }
            ?.let {
                val result = it.handleEvent(param)
                if(result is Success<T>) result else {
                    param.defaultValue?.let { value -> Success(value) } ?: Failure(NotFoundException(param.key))
                }
            } ?: run {
            Failure(NotFoundException("Provider ${source.name} is not found"))
        }
    }

    override fun onConfigChanged(connections: List<ConfigSource>) {
        // Connections with no matching session are skipped.
        connections.map {
            providers.firstOrNull { provider -> provider.connection == it }?.disconnect()
        }
    }
}
