/*
 * Callback run with the outcome of a push-permission request: depending on mode it logs that
 * outcome and notifies the PushOptInManager, then returns S19.a.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class PushPermissionCallback implements Function0 {
   public final int mode;
   public final PushOptInManager manager;

   public PushPermissionCallback(PushOptInManager manager, int mode) {
      this.mode = mode;
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      // Mode 0 means granted and calls onPermissionGranted; mode 1 means denied; any other value
      // is logged as permanently denied.
      switch(this.mode) {
      case 0: {
         int flags = PushOptInManager.flags;
         PushOptInManager manager = this.manager;
         fW3.g(manager, "this$0");
         AppLogger.INSTANCE.log("AIRSHIP: Push permission was granted!");
         manager.onPermissionGranted();
         break;
      }
      case 1: {
         int flags = PushOptInManager.flags;
         PushOptInManager manager = this.manager;
         fW3.g(manager, "this$0");
         AppLogger.INSTANCE.log("AIRSHIP: Push permission was denied!");
         manager.onPermissionDenied();
         break;
      }
      default: {
         int flags = PushOptInManager.flags;
         PushOptInManager manager = this.manager;
         fW3.g(manager, "this$0");
         AppLogger.INSTANCE.log("AIRSHIP: Push permission was permanently denied!");
         // Both denial branches make the same onPermissionDenied call, so only the log line
         // differs between a plain and a permanent denial.
         manager.onPermissionDenied();
      }
      }

      return S19.a;
   }
}
