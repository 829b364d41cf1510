/*
 * Contract for a holder that hands out Retrofit clients and can be reset.
 */
package app.network

import retrofit2.Retrofit

interface ApiClientProvider {
    fun reset()
    fun getApiClient(): Retrofit
    fun getAuthenticatedClient(): Retrofit
}
