/*
 * Static helpers over the platform AccessibilityManager. Touch-exploration callbacks are added and
 * removed through a wrapper that adapts them to the platform listener type. The accessibility-tool
 * request check is routed by API level, so the newer platform method is called only where it
 * exists.
 */
package obfuscated;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerHelper {
  private AccessibilityManagerHelper() {}

  @SingletonAnnotation
  public static class AccessibilityManagerApi34 {

    private AccessibilityManagerApi34() {
    }

    /**
     * Calls a platform method that exists from API 34. isRequestedFromAccessibilityTool reaches it
     * only after checking the version.
     */
    public static boolean isAccessibilityToolRequest(AccessibilityManager accessibilityManager) {
      return accessibilityManager.isRequestFromAccessibilityTool();
    }
  }

  @Deprecated
  public abstract static class AccessibilityStateCallbackBase implements AccessibilityStateCallback {

  }

  @Deprecated
  public interface AccessibilityStateCallback {
  }

  public static class AccessibilityStateListenerWrapper implements AccessibilityManager.AccessibilityStateChangeListener {
    @Override
    public final boolean equals(Object o) {
      if (this == o) return true;
      if (o instanceof AccessibilityStateListenerWrapper) {
        AccessibilityStateListenerWrapper that = (AccessibilityStateListenerWrapper) o;
        throw null;
      } else {
        return false;
      }
    }

    @Override
    public final int hashCode() {
      throw null;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
      throw null;
    }
  }

  public interface TouchExplorationCallback {
    void onTouchExplorationStateChanged(boolean enabled);
  }

  public static final class TouchExplorationListenerWrapper implements AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * The wrapped callback. Every state change is forwarded to it, and equals and hashCode depend
     * on it alone, so it must not be null.
     */
    public final TouchExplorationCallback listener;

    public TouchExplorationListenerWrapper(TouchExplorationCallback listener) {
      this.listener = listener;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
      this.listener.onTouchExplorationStateChanged(enabled);
    }

    /**
     * Two wrappers are equal when their callbacks are equal, so the wrapper itself need not be
     * kept after adding.
     */
    @Override
    public final boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof TouchExplorationListenerWrapper)) return false;
      TouchExplorationListenerWrapper that = (TouchExplorationListenerWrapper)o;
      return this.listener.equals(that.listener);
    }

    @Override
    public final int hashCode() {
      return this.listener.hashCode();
    }
  }

  public static void addTouchExplorationListener(AccessibilityManager manager, TouchExplorationCallback listener) {
    manager.addTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(listener));
  }

  public static boolean isRequestedFromAccessibilityTool(AccessibilityManager manager) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return AccessibilityManagerApi34.isAccessibilityToolRequest(manager);
    }
    // Below API 34 there is no platform check, so every request counts as coming from an
    // accessibility tool.
    return true;
  }

  public static void removeTouchExplorationListener(AccessibilityManager manager, TouchExplorationCallback listener) {
    // A fresh wrapper is built here; it equals the one registered on add for an equal callback,
    // through equals and hashCode.
    manager.removeTouchExplorationStateChangeListener(new TouchExplorationListenerWrapper(listener));
  }
}
