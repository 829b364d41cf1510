/*
 * Wraps each SplashApiService call in a flow that emits exactly one value and runs upstream on the
 * IO dispatcher. The network call happens only when the flow is collected, and again on every
 * collection. Errors from the service propagate to the collector.
 */
package app.splash

import app.migrate.MigrateUserResponse
import com.drabetia.common.model.VersionModel
import dispatchers.CoroutinesDispatcherProvider as CoroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SplashUseCaseImpl(
    private val coroutineDispatcher: CoroutineDispatcherProvider,
    private val splashApiService: SplashApiService
) : SplashUseCase {
    override fun fetchConfig(): Flow<VersionModel> = flow {
        emit(splashApiService.fetchConfig())
    }.flowOn(coroutineDispatcher.io)

    override fun migrateUser(): Flow<MigrateUserResponse> = flow {
        emit(splashApiService.fetchMigratedUserInfo())
    }.flowOn(coroutineDispatcher.io)
}
