/*
 * Session wrapper that keeps one CaptureSessionCompat built from a platform CameraCaptureSession.
 * ensureSessionCompat creates it, and getSessionCompat hands it out.
 */
package obfuscated;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.Objects;

class CameraSessionBase extends SynchronizedSession.StateCallback implements SynchronizedSession, SynchronizedSession.Opener {
   public CaptureSessionCompat session;
   public boolean closed;

   @Override
   public final CaptureSessionCompat getSessionCompat() {
      // getClass on a null session throws NullPointerException, so ensureSessionCompat must run
      // before this.
      this.session.getClass();
      return this.session;
   }

   @Override
   public final void onActive(SynchronizedSession synchronizedSession) {
      Objects.requireNonNull(null);
      throw null;
   }

   @Override
   public final void onReady(SynchronizedSession synchronizedSession) {
      Objects.requireNonNull(null);
      throw null;
   }

   @Override
   public final void onCaptureQueueEmpty(SynchronizedSession synchronizedSession) {
      Objects.requireNonNull(null);
      throw null;
   }

   @Override
   public final void onSurfacePrepared(SynchronizedSession synchronizedSession, Surface surface) {
      Objects.requireNonNull(null);
      throw null;
   }

   public final void ensureSessionCompat(CameraCaptureSession captureSession) {
      // The wrapper is created only once; later calls with another capture session keep the first
      // wrapper.
      if (this.session == null) {
         this.session = new CaptureSessionCompat(captureSession);
      }

   }

   public void close() {
      throw null;
   }

   public void onConfigured(SynchronizedSession synchronizedSession) {
      throw null;
   }

   public final void onClosed(SynchronizedSession synchronizedSession) {
      Objects.requireNonNull(null);
      throw null;
   }

   public void finishClose() {
      Objects.requireNonNull(null);
      throw null;
   }

   /**
    * The private constructor prevents instances from outside, and the class declares no other
    * members.
    */
   @SingletonAnnotation
   public static class Holder5 {
      private Holder5() {
      }
   }
}
