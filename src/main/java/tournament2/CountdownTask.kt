/*
 * A timer task that ticks every countdown string held in the view model down by one second. Each
 * value is split on colons into hours, minutes and seconds and is written back in place.
 */
package tournament2

import com.drabetia.uitournamentscene.ui.tournament.home.TournamentForHomeViewModel
import java.util.TimerTask

class CountdownTask(private val viewModel: TournamentForHomeViewModel) : TimerTask() {
    override fun run() {
        viewModel.flowsByKey.forEach {
            val time = it.value.value.split(":")
            val totalHr = time[0].toInt()
            val totalMin = time[1].toInt()
            val totalSec = time[2].toInt()

            var newHR = totalHr
            var newMin = totalMin
            var newSec = 59
            // At zero seconds, a minute is borrowed and seconds become 59; if minutes run out, an
            // hour is borrowed too. Below zero, all three fields are pinned at zero, e.g. "1:0:0"
            // becomes "0:59:59" and "0:0:0" stays "0:0:0".
            if (totalSec == 0) {
                newMin = totalMin - 1
                if (newMin < 0) {
                    newHR = totalHr - 1
                    newMin = 59
                    if (newHR < 0) {
                        newHR = 0
                        newMin = 0
                        newSec = 0
                    }
                }
            } else {
                newSec = totalSec - 1
            }
            // Fields are written without zero padding, e.g. "0:5:9", which the split and toInt on
            // the next tick still read.
            it.value.value = "$newHR:$newMin:${newSec.takeIf { sec -> 0 <= sec } ?: 0}"
        }
    }
}
