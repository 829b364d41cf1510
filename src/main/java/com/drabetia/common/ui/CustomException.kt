package com.drabetia.common.ui

/** Thrown by the app's own widgets when they are set up with arguments they can't show. */
class CustomException(message: String) : Exception(message)
