package app.ui.widgets

/** A text field's current text, as the home's search and sort fields keep it. */
data class InputValue(val text: String)
