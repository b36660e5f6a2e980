/*
 * Describes a destination by name, options and a Bundle-to-screen factory, with hand-written
 * hashCode and toString.
 */
package obfuscated

import android.os.Bundle

data class NavTarget(
  val name: String,
  val displayOptions: DisplayOptions = DisplayOptions(false),
  val screen: (Bundle) -> NavScreen
) {
  // The graph is always null and hashes as 0
  override fun hashCode(): Int {
    // Example: name hash 1, options hash 2 give 29791 + 62 = 29853 before adding the screen hash;
    // overflow wraps.
    val result = (name.hashCode() * 31 * 31 + displayOptions.hashCode()) * 31
    return screen.hashCode() + result
  }

  override fun toString(): String {
    return "NavTarget(name=" + name + ", graph=null, displayOptions=" + displayOptions + ", screen=" + screen + ")"
  }

  data class DisplayOptions(
    val isOverlay: Boolean = false,
  )
}
