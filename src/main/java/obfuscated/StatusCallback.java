/*
 * Callback whose R0 passes the received Status, a null result and the stored Tm8 to on8.a.
 */
package obfuscated;

import com.google.android.gms.common.api.Status;

final class StatusCallback extends u6a {
   public final Tm8 taskSource;

   public StatusCallback(Tm8 taskSource) {
      this.taskSource = taskSource;
   }

   @Override
   public final void R0(Status status) {
      on8.a(status, null, this.taskSource);
   }
}
