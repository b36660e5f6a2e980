package obfuscated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A no-op {@link ProviderBase}.
 */
final class NoOpProvider extends ProviderBase {

  /** The singleton instance of the no-op provider. */
  public static final ProviderBase instance = new NoOpProvider();

  public NoOpProvider() {
    // Constructed objects are discarded without being stored.
    new DefaultComponent(0);

    new AtomicBoolean();
  }

  /**
   * Returns a string representation of this no-op provider.
   *
   * @return A descriptive string indicating this is the no-operation provider.
   */
  @Override
  public final String toString() {
    return "No-op Provider";
  }
}
