package com.cashfree.pg.core.api.exception

class CFException(message: String) : Exception(message)
