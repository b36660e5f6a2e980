/*
 * Nested marker singletons grouped under Markers.Group. They have no state or behavior, so each
 * one serves only as a distinct identity.
 */
package obfuscated

@DataClassAnnotation
object Markers {
    @DataClassAnnotation
    object Group {
        @DataClassAnnotation
        object Entry

        @DataClassAnnotation
        object Primary

        @DataClassAnnotation
        object Secondary

        @DataClassAnnotation
        object Tertiary

        @DataClassAnnotation
        object Quaternary

        @DataClassAnnotation
        object Quinary

        @DataClassAnnotation
        object Senary
    }
}
