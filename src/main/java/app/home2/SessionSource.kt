package app.home2

interface SessionSource {
    /**
     * The result is untyped and may be null, so callers must check and cast.
     */
    fun getSession(): Any?
}
