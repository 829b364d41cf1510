/*
 * Home container events: refresh, retry, dismiss, tab selection and loading state.
 */
package app.home3

interface HomeContainerListener {
    fun onRefresh()
    fun onRetry()
    fun onDismiss()
    fun onTabSelected()

    fun setLoading(load: Boolean)
}
