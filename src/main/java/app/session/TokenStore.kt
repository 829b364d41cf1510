/*
 * Declares a single readable and writable token string for a store to back.
 */
package app.session

interface TokenStore {
    var token: String
}
