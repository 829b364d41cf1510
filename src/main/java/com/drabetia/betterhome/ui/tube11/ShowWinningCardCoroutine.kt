package com.drabetia.betterhome.ui.tube11

/** Collects tournament winning cards into the view model; failures are printed. */
class ShowWinningCardCoroutine(private val viewModel: Tube11HomeViewModel) {
    suspend operator fun invoke() {
        // Any exception from the flow or the collector ends collection, and nothing is retried.
        try {
            viewModel.miscUseCase.getWinningCard().collect(WinningCardCollector(viewModel))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
