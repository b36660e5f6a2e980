package de.talvovio.injection

/**
 * Marks a type whose provider, once created in one injector, is shared with every injector scope.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
