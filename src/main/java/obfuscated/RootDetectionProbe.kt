/*
 * Feature key built from the string root_detection, with an empty companion object.
 */
package obfuscated

@DataClassAnnotation
class RootDetectionProbe : FeatureKey("root_detection") {

    companion object
}
