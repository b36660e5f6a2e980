/*
 * Callback that, when invoked, begins or ends tracking on the launcher's progressCounter through
 * PermissionUtils depending on mode, then returns S19.a.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class PermissionOrStatusAction implements Function0 {
   public final int mode;
   public final ScopedTaskLauncher launcher;

   public PermissionOrStatusAction(ScopedTaskLauncher launcher, int mode) {
      this.mode = mode;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke() {
      // Mode 0 calls begin; any other value, not just 1, calls end.
      switch(this.mode) {
      case 0: {
         ScopedTaskLauncher launcher = this.launcher;
         fW3.g(launcher, "this$0");
         PermissionUtils.begin(launcher.progressCounter);
         break;
      }
      default: {
         ScopedTaskLauncher launcher = this.launcher;
         fW3.g(launcher, "this$0");
         PermissionUtils.end(launcher.progressCounter);
      }
      }

      return S19.a;
   }
}
