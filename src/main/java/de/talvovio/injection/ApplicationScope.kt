package de.talvovio.injection

/**
 * Marks a type whose provider, once created in one injector, is shared with every injector scope.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ApplicationScope
