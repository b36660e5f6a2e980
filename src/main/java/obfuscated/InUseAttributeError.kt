/*
 * Defines an error type that passes one fixed credentials type string to gc2.
 */
package obfuscated

class InUseAttributeError :
    gc2(
        "androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR",
    ) {
  companion object
}
