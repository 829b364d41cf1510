package app.size

/**
 * A class that will immediately or eventually return a [Size] instance.
 */
interface SizeProvider {
    /**
     * Return the [Size]. This function may suspend until the size is available.
     */
    suspend fun size(): Size
}
