package com.cashfree.pg.core.api.base

import com.cashfree.pg.core.api.CFSession

open class CFPayment(val session: CFSession)
