/*
 * Ranks contests into three tiers: MEGA, HOT and FREE.
 */
package app.account

enum class ContestTier { MEGA, HOT, FREE }
