/*
 * Bare exception type with no message or cause, told apart only by its class.
 */
package com.drabetia.gateway.analytics

class BetterAnalyticsException : Exception()
