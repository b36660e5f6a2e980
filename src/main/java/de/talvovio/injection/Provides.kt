package de.talvovio.injection

/**
 * Marks a method that provides a dependency.
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Provides(val ignoreOverrideAttempts: Boolean = false)
