package com.drabetia.lorrovio

import androidx.lifecycle.ViewModel
import app.poll.listener.ActionListener

/**
 * Backs the unauthorized dialog; its confirm button runs [sessionHandler].
 */
class UnauthorizedViewModel(
    val messageManager: ActionListener,
    val sessionHandler: SessionHandler
) : ViewModel()
