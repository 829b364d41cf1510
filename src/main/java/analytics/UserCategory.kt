/*
 * User category constants, each holding a string equal to its own name, from the onboarding levels
 * to power users.
 */
package analytics

enum class UserCategory(val category: String) {
    ONBOARDING("ONBOARDING"),
    ONBOARDING_L1("ONBOARDING_L1"),
    ONBOARDING_L2("ONBOARDING_L2"),
    NEW_USER("NEW_USER"),
    GENERAL("GENERAL"),
    POWER("POWER"),
    FTUE("FTUE"),
    INTERMEDIATE("INTERMEDIATE")
}
