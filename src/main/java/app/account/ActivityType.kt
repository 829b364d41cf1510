/*
 * Names the two kinds of activity, CDA and POLL, as enum constants.
 */
package app.account

enum class ActivityType { CDA, POLL }
