/*
 * Declares an empty AnnotationD-marked class that has no state or behavior.
 */
package obfuscated

@AnnotationD
class SettingsHolder2
