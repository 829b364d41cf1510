/*
 * Each collection requests the poll order for pollId from the poll service and emits it once.
 */
package app.home2

import kotlinx.coroutines.flow.flow

class FetchOpinionPollDetailsContinuation(private val useCase: HomeUseCaseImpl, private val pollId: Int) {
    operator fun invoke() = flow { emit((useCase.pollService.getPollOrder(pollId))) }
}
