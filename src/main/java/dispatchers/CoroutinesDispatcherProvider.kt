package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the dispatchers that are used to schedule new coroutines.
 *
 * @param main dispatcher on main thread
 * @param computation dispatchers for heavy cpu operations
 * @param io dispatcher for network calls and files operations
 */
data class CoroutinesDispatcherProvider(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val computation: CoroutineDispatcher = Dispatchers.Default,
    val io: CoroutineDispatcher = Dispatchers.IO
)
