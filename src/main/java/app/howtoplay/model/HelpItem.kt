package app.howtoplay.model

import contest.content.HowToPlayContent

/** One entry of R.raw.help: a question and its answer's sections (HelpAccordion draws them). */
data class HelpItem(
    val title: String,
    val content: List<HowToPlayContent>
)
