package app.showcase

/**
 * Called when an event in [[ShowcaseView]] occurs.
 */
interface ShowcaseListener {

    /**
     * Called when the view was dismissed without selecting any of the highlighted targets
     */
    fun onDismissed();

    /**
     * Called when the other target view was tapped.
     */
    fun onOtherTargetTapped();

    /**
     * Called when the user taps on the highlighted circle of [[ShowcaseView]]
     */
    fun onCircleTapped();

    /**
     * Called when the user selects an option from polls.
     * @param option the selected option index (0 based)
     */
    fun onOptionSelected(option : Int);

}
