package obfuscated

/**
 * Carries ModelAnnotation and GeneratedMarker, and a companion with only an initializer. It has no
 * fields or methods.
 */
@ModelAnnotation
@GeneratedMarker
class StaticInitHolder {
    companion object {
        /**
         * Runs yc5(0) once, when the companion is first loaded.
         */
        init {
            yc5(0)
        }
    }
}
