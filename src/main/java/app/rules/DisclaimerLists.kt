package app.rules

/**
 * The rules shown in the rules-disclaimer sheet, by poll category. A category listed here (and
 * "YT") gets the disclaimer row on its poll.
 */
object DisclaimerLists {
    val disclaimerByCategory: Map<String, List<String>> = mapOf(
        "YT" to listOf(
            "The result is decided by the video's public view count on YouTube when the poll closes.",
            "Views counted after the poll's closing time do not change the result.",
            "If the video is removed or made private before the poll closes, the poll is cancelled and the amounts are refunded.",
            "Points and rankings are final once the contest ends.",
        ),
    )
}
