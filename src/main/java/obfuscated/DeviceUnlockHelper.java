/*
 * Reports whether the current user is unlocked by asking the UserManager system service; the
 * nested class has no members.
 */
package obfuscated;

import android.content.Context;
import android.os.UserManager;

public class DeviceUnlockHelper {
  private DeviceUnlockHelper() {
  }

  @SingletonAnnotation
  public static class DeviceUnlockApi {
    private DeviceUnlockApi() {
    }
  }

  public static boolean isDeviceUnlocked(Context context) {
    return context.getSystemService(UserManager.class).isUserUnlocked();
  }
}
