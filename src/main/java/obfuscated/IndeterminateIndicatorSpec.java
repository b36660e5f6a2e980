package obfuscated;

/** Spec for an indeterminate progress indicator. */
public final class IndeterminateIndicatorSpec extends BaseIndicatorSpec {

  /**
   * Spacing of the indicator.
   */
  public int spacing;

  /** Animation type of the indicator; 0 selects the contiguous indeterminate animation. */
  public int animationType;

  /** Size of the stop indicator; must not be negative. */
  public int stopIndicatorSize;

  public boolean drawsCorners;

  @Override
  public final void validate() {
    super.validate();
    if (stopIndicatorSize < 0) {
      throw new IllegalArgumentException("Stop indicator size must be >= 0.");
    }
    // Only the contiguous animation needs a track gap for rounded corners and at least 3 colours;
    // e.g. 2 colours throws.
    if (animationType == 0) {
      if (cornerRadius > 0 && indicatorTrackGapSize == 0) {
        throw new IllegalArgumentException(
            "Rounded corners without gap are not supported in contiguous indeterminate animation.");
      }
      if (indicatorColors.length < 3) {
        throw new IllegalArgumentException(
            "Contiguous indeterminate animation must be used with 3 or more indicator colors.");
      }
    }
  }
}
