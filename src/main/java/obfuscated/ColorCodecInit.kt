/*
 * Checks one fixed color-space value when the object first initializes.
 */
package obfuscated

public object ColorCodecInit {
  init {
    throwIfInvalidColorSpace(4286545791L)
  }
}
