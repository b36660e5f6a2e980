/*
 * Result callbacks for a tap-to-focus request that log under the CameraController tag. a logs a
 * fixed message for a non-null result. b logs an lz0.a failure as a cancellation by a newer
 * action, and logs any other failure through Log.d, with its throwable, only when fD4.e allows
 * that tag.
 */
package obfuscated;

import android.util.Log;

/** Callback that is sent when the tap to focus action completes. */
class TapToFocusCallback implements fj3<x53> {

  @Override
  public final void a(Object result) {
    if ((x53) result != null) {
      fD4.a("CameraController", "Tap to focus onSuccess: false");
      throw null;
    }
  }

  @Override
  public final void b(Throwable t) {
    if (t instanceof lz0.a) {
      fD4.a("CameraController", "Tap-to-focus is canceled by new action.");
      return;
    }
    String tag = fD4.f("CameraController");
    if (fD4.e(3, tag)) {
      Log.d(tag, "Tap to focus failed.", t);
    }
    throw null;
  }
}
