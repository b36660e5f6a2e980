/*
 * Holds two capture-flow callback implementations and an enum of session lifecycle stages.
 * NoOpCallbacks ignores what it receives. RecordingCallbacks keeps the CaptureInfo delivered by
 * onSessionConfigured and throws from its other overrides.
 */
package obfuscated;

import java.util.ArrayList;

@RequiresKeep
final class CameraSession implements CameraCallbacks {
   static {
      new ArrayList<>();
   }

   /**
    * Callback whose four overrides all return without doing anything.
    */
   public static class NoOpCallbacks implements CaptureFlow.Callback {
      @Override
      public final void onCaptureCompleted() {
      }

      @Override
      public final void onCaptureFailed() {
      }

      @Override
      public final void onCaptureStarted() {
      }

      @Override
      public final void onSessionConfigured(CaptureInfo captureInfo) {
      }
   }

   public static class RecordingCallbacks implements CaptureFlow.Callback {
      /**
       * Last CaptureInfo passed to onSessionConfigured; it stays null until that call arrives.
       */
      public CaptureInfo result;

      @Override
      public final void onCaptureCompleted() {
         if(this.result == null) {
            new CaptureInfo.Builder();
         }
         throw null;
      }

      @Override
      public final void onCaptureFailed() {
         throw null;
      }

      @Override
      public final void onCaptureProcessProgressed(int progress) {
         throw null;
      }

      @Override
      public final void onCaptureStarted() {
         throw null;
      }

      @Override
      public final void onSessionConfigured(CaptureInfo captureInfo) {
         // Storing the info here lets onCaptureCompleted tell whether a configuration was ever
         // received.
         this.result = captureInfo;
      }
   }

   /**
    * Lifecycle stages of a capture session, listed from uninitialized through started and ended to
    * de-initialized.
    */
   public enum SessionState {
      UNINITIALIZED,
      SESSION_INITIALIZED,
      ON_CAPTURE_SESSION_STARTED,
      ON_CAPTURE_SESSION_ENDED,
      DE_INITIALIZED;
   }
}
