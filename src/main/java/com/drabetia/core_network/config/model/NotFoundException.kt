/*
 * Signals a missing config key; the key appears only in the message.
 */
package com.drabetia.core_network.config.model

import com.drabetia.core_network.config.ConfigProviderException

class NotFoundException(key: String) : ConfigProviderException("Cannot find value with key $key") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any two instances are equal whatever the key, and hashCode is constant to match.
        if (other !is NotFoundException) return false
        return true
    }

    override fun hashCode(): Int {
        return NotFoundException::class.java.hashCode()
    }
}
