package de.talvovio.injection

/**
 * Marks a binding that lives as long as the application; it always stands beside @Singleton.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ApplicationScope
