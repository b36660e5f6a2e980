package obfuscated

/**
 * Carries only ModelAnnotation and an empty companion. It has no fields or methods.
 */
@ModelAnnotation
class StaticInitHolder {
    companion object
}
