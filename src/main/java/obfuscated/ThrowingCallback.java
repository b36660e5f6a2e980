/*
 * Capture-session callback that overrides only sequence completion, where it throws
 * NullPointerException.
 */
package obfuscated;

class ThrowingCallback extends CaptureSessionBase {
   @Override
   public final void onCaptureSequenceCompleted(int sequenceId, CaptureInfo captureInfo) {
      throw null;
   }
}
