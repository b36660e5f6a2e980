/*
 * Callback that picks one of five behaviours by the type code given at construction, casting the
 * shared owner and the incoming value to match. Type 0 handles an encoder surface, type 1
 * completes a future, type 2 handles a notification permission, type 3 runs an optional runnable,
 * and any other type posts rotation updates; a mismatched owner or value class throws
 * ClassCastException.
 */
package obfuscated;

import android.view.Surface;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class ActionDispatcher6 implements ResultCallback2 {
   public final int type;
   public final Object owner;

   public ActionDispatcher6(int type, Object owner) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) {
      Object owner = this.owner;
      switch(this.type) {
      case 0:
         EncoderSurfaceRequest.SurfaceResult result = (EncoderSurfaceRequest.SurfaceResult)value;
         EncoderSession session = (EncoderSession)owner;
         LogHelper.debug("VideoEncoderSession", "Surface can be closed: " + result.getSurface().hashCode());
         Surface surface = result.getSurface();
         // Only the session's own active surface ends the session: it is cleared, the encoder goes
         // to releasedCompleter, and terminate runs. Any other surface is just released.
         if (surface == session.activeSurface) {
            session.activeSurface = null;
            session.releasedCompleter.set(session.encoder);
            session.terminate();
         } else {
            surface.release();
         }

         return;
      case 1:
         int ordinal = ((WorkResultKind)value).ordinal();
         FutureAdapter.Completer completer = (FutureAdapter.Completer)owner;
         // Cases fall through, so ordinal 1 passes three results to the completer in order,
         // ordinal 2 passes two and ordinal 0 one; any other ordinal sets nothing.
         switch(ordinal) {
         case 1:
            completer.set(new androidx.work.g.a.b());
            // fall through
         case 2:
            completer.set(new androidx.work.g.a.a_2());
            // fall through
         case 0:
            completer.set(new androidx.work.g.a.c());
            return;
         default:
            return;
         }
      case 2:
         PermissionType permission = (PermissionType)value;
         ExecutorService executor = com.urbanairship.push.o.C;
         com.urbanairship.push.o pushManager = (com.urbanairship.push.o)owner;
         pushManager.getClass();
         // Only a display-notifications permission changes state: it updates the privacy object
         // with feature e, stores true under the user-notifications-enabled key, then calls v.e(2)
         // and m().
         if (permission == PermissionType.DISPLAY_NOTIFICATIONS) {
            com.urbanairship.i.b[] features = new com.urbanairship.i.b[]{com.urbanairship.i.b.e};
            com.urbanairship.i privacy = pushManager.o;
            com.urbanairship.i.b enabled = privacy.b();
            List list = ArrayHelpers.asList(features);
            privacy.f(enabled.d(com.urbanairship.i.b.e(list)));
            pushManager.k.o("com.urbanairship.push.USER_NOTIFICATIONS_ENABLED", true);
            pushManager.v.e(2);
            pushManager.m();
         }

         return;
      case 3:
         PermissionResult permissionResult = (PermissionResult)value;
         ExecutorService pushExecutor = com.urbanairship.push.o.C;
         DispatchRunnable2 callback = (DispatchRunnable2)owner;
         // The permission result is never read; the owner runnable runs whatever the outcome, and
         // a null owner is skipped.
         if (callback != null) {
            callback.run();
         }

         return;
      default:
         EncoderSurfaceRequest.Transformation transformation = (EncoderSurfaceRequest.Transformation)value;

         for (Map.Entry entry : (Set<Map.Entry>)((Map)owner).entrySet()) {
            // Relative rotation is the transformation's degrees minus the target's, negated for
            // mirrored targets. For example, 90 minus 270 gives -180, or 180 when mirrored, before
            // within360 is applied.
            int rotation = transformation.getRotationDegrees() - ((OutputTarget)entry.getKey()).getRotationDegrees();
            if (((OutputTarget)entry.getKey()).isMirrored()) {
               rotation = -rotation;
            }

            int normalized = DegreeUtils.within360(rotation);
            OutputSurface output = (OutputSurface)entry.getValue();
            output.getClass();
            MainThread.post(new RotationUpdate(output, normalized, -1));
         }

         return;
      }
   }
}
