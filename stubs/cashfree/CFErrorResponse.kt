package com.cashfree.pg.core.api.utils

class CFErrorResponse(val status: String, val message: String)
