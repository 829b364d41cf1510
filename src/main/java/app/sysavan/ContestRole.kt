/*
 * Contest roles, with None meaning no role is held.
 */
package app.sysavan

enum class ContestRole {
    Captain,
    ViceCaptain,
    None
}
