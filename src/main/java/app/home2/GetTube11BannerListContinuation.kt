/*
 * Each collection fetches the banners for the fixed "tube11" key and emits them.
 */
package app.home2

import kotlinx.coroutines.flow.flow

class GetTube11BannerListContinuation(private val useCase: HomeUseCaseImpl) {
    operator fun invoke() = flow {
        emit(useCase.homeApiService.getBanners("tube11"))
    }
}
