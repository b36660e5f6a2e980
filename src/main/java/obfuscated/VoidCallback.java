package obfuscated;

/**
 * Callback for results with no value; onSuccess never returns normally.
 */
class VoidCallback implements Listener5<Void> {
  @Override
  public final void onSuccess(final Void result) {
    // Always fails with a NullPointerException
    throw null;
  }

  @Override
  public final void onFailure(final Throwable cause) {

  }
}
