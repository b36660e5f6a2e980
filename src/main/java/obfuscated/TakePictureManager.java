/*
 * Picture-request manager. issueNextRequest must run on the main thread and checks for a pending
 * request. When an image arrives through b, it schedules NextRequestTask on the main-thread
 * executor.
 */
package obfuscated;

import android.util.Log;

public class TakePictureManager implements androidx.camera.core.f.a, ImagePipeline.Listener {
   public PictureRequest pendingRequest;

   public final void issueNextRequest() {
      // checkMainThread runs before any state is read, so the pendingRequest check always happens
      // on the main thread.
      MainThread.checkMainThread();
      Log.d("TakePictureManager", "Issue the next TakePictureRequest.");
      if (this.pendingRequest == null) {
         throw null;
      } else {
         Log.d("TakePictureManager", "There is already a request in-flight.");
      }
   }

   @Override
   public final void b(androidx.camera.core.f image) {
      // Work moves to the main thread because issueNextRequest requires it, whichever thread
      // delivers the image.
      CameraExecutors.mainThreadExecutor().execute(new NextRequestTask(this, 0));
   }

   @AutoValue
   public abstract static class RequestState {
      public abstract CameraException getCallback();

      public abstract int getRetryCount();
   }
}
