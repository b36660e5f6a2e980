/*
 * Subclasses the player controller callback without overriding anything, so every inherited
 * callback behaves as the base defines.
 */
package obfuscated;

class FallbackAdapter extends PlayerController.Callback {
}
