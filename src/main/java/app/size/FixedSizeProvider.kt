package app.size

/** Resolve the size as a fixed [Size]. */
internal class FixedSizeProvider : SizeProvider {
    /**
     * Always Size.UNDEFINED, so every instance equals every other.
     */
    private val size: Size = Size.UNDEFINED

    override suspend fun size() = size

    override fun equals(other: Any?) = other is FixedSizeProvider && size == other.size

    override fun hashCode() = size.hashCode()
}
