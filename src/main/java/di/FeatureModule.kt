package di

/**
 * Marks a feature's module (NewsModule); the hand-kept components in app/di do the binding.
 */
interface FeatureModule
