/*
 * Fetches one event's details as a cold Flow: each collection makes a fresh request and emits its
 * one result.
 */
package app.eventdata

import com.drabetia.events.model.EventDetailsUiModelTwo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class FetchEventDetailsCoroutine(
    private val useCase: EventsUseCaseImpl,
    private val eventId: Int
) {
    operator fun invoke(): Flow<EventDetailsUiModelTwo> {
        return flow {
            useCase.eventsApiService.fetchEventDetails(eventId).let { emit(it) }
        }
    }
}
