/*
 * Defines an injection qualifier for classes and functions, kept in bytecode but hidden from
 * reflection.
 */
package obfuscated

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class TariffAnnotation
