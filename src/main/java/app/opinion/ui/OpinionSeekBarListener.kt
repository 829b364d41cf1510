package app.opinion.ui

import android.widget.SeekBar

/**
 * Moves the sheet to the price at the seekbar's new position.
 */
class OpinionSeekBarListener(private val fragment: OpinionsFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        fragment.updateFromProgress(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
