package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/** Meta-annotation with a nested severity level. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class DiagnosticLevel {

    /** Severity levels. */
    enum class Severity {
        /**
         * Declaration order sets the ordinals, so WARNING ranks below ERROR.
         */
        WARNING,
        ERROR,
    }
}
