/*
 * Implements release by calling show on the held DismissibleOverlay.
 */
package obfuscated

@GeneratedMarker
public class LifecycleReleaser(public val handle: DismissibleOverlay) : ComposeResult {
  public override fun release() {
    this.handle.show()
  }
}
