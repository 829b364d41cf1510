package app.banner

import com.drabetia.betterhome.ui.tube11.Tube11HomeViewModel
import result.UiState
import java.util.TimerTask

class Tube11RotateTask(private val viewModel: Tube11HomeViewModel) : TimerTask() {

    /**
     * Both states must hold UiState.Content of Int, or the casts throw. The index resets to 0 when
     * it reaches the last banner.
     */
    override fun run() {
        if (((viewModel.pageIndexState.value as UiState.Content<*>).data as Int) >= viewModel.banners.size - 1) {
            viewModel.pageIndexState.value = UiState.Content(0)
        } else {
            viewModel.pageIndexState.value =
                UiState.Content(((viewModel.pageIndex.value as UiState.Content<*>).data as Int) + 1)
        }
    }
}
