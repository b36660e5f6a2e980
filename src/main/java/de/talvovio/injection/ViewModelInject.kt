package de.talvovio.injection

/**
 * Marks a view model constructor for injection.
 */
@Target(AnnotationTarget.CONSTRUCTOR)
annotation class ViewModelInject
