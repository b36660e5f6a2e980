package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Source-only annotation without allowed targets.
 */
@Target
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyAnnotation
