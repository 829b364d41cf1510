package app.howtoplay.model

/** One entry of R.raw.help: a question and its answer lines. */
data class HelpItem(
    val title: String,
    val content: List<String>
)
