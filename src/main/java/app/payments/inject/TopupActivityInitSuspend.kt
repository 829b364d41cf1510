package app.payments.inject

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched from TopupActivity.initView; it does no work.
internal val topupInitViewBlock: suspend CoroutineScope.() -> Unit = {}
