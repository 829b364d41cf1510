package app.showcase

/**
 * ShowcaseView handles Upward, the builder's default, in its final else branch.
 */
enum class ArrowDirection{
    /**
     * Points upward to the target feature
     */
    Upward,
    /**
     * Points downward from the target feature
     */
    Downward,
    /**
     * Points up-leftward to the target feature,
     */
    UpwardLeft,
    /**
     * Points down-leftward to the target feature,
     */
    DownwardLeft,
    /**
     * Points up-center to the target feature,
     */
    UpwardCenter,
    /**
     * Points down-center to the target feature,
     */
    DownwardCenter
}
