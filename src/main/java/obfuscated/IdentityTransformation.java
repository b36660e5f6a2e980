package obfuscated;

/**
 * An identity {@link ResourceConverter} that returns the provided resource unchanged.
 *
 * @param <Z> The type of resource passed in and returned.
 */
public class IdentityTransformation<Z> implements ResourceConverter<Z, Z> {
  /**
   * Shared instance; it has no state, so one copy serves all callers.
   */
  public static final IdentityTransformation instance = new IdentityTransformation<>();

  /**
   * Returns the provided resource without any transformations.
   */
  @Override
  public final ResourceRef transformation(ResourceRef resource, DecodeOptions options) {
    // The very same reference comes back; the options are ignored.
    return resource;
  }
}
