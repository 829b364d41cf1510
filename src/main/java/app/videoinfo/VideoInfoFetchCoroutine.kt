package app.videoinfo

import app.error.ApiException2 as ApiException
import app.home.ErrorLiveDataUtil
import com.drabetia.template.BetterError
import com.drabetia.tube11.chart.VideoInfoViewModel
import kotlinx.coroutines.CancellationException

/**
 * Every emission goes to the view model; any failure other than cancellation is posted as an
 * error instead of being thrown.
 */
suspend fun VideoInfoFetchCoroutine(viewModel: VideoInfoViewModel) {
    try {
        viewModel.run {
            // Without a selected video, an empty id is passed.
            zalleDexRepository.getVideoInfo(videoId, selectedVideo?.id ?: "").collect(
                VideoInfoCollector(viewModel)
            )
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        val exception = ApiException(ex)
        ErrorLiveDataUtil.postError(
            BetterError(
                exception.userMessage,
                exception.errorCode,
                exception.title),
            viewModel.coroutineScope)
    }
}
