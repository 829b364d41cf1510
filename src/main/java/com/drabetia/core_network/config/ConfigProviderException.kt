package com.drabetia.core_network.config

open class ConfigProviderException(
    message: String = "Experiment not found"
) : Exception(message) {

    /**
     * Any ConfigProviderException of exactly the same class compares equal to this one whatever
     * its message.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
