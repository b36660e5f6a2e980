/*
 * Interface exposing a nullable host plus show and dismiss operations.
 */
package obfuscated

@ProviderMarker
public interface PopupController {
  public abstract val host: PopupHost?

  public abstract fun show()

  public abstract fun dismiss()
}
