/*
 * Static pass-through wrappers around Context methods that derive a new context bound to a device
 * ID or an attribution tag, and that read those values back from a context. The outer class and
 * both nested classes have private constructors, so they are never instantiated and only hold the
 * static calls.
 */
package obfuscated;

import android.content.Context;

public final class ContextHelpers {

    private ContextHelpers() {}

    @SingletonAnnotation
    public static class DeviceContextHelper {
        private DeviceContextHelper() {
        }

        /**
         * Returns the context produced by the platform call and leaves the passed-in context
         * unchanged.
         */
        public static Context createDeviceContext(Context context, int deviceId) {
            return context.createDeviceContext(deviceId);
        }

        public static int getDeviceId(Context context) {
            return context.getDeviceId();
        }
    }

    @SingletonAnnotation
    public static class AttributionContextHelper {
        private AttributionContextHelper() {
        }

        public static Context createAttributionContext(Context context,
                String attributionTag) {
            return context.createAttributionContext(attributionTag);
        }

        public static String getAttributionTag(Context context) {
            return context.getAttributionTag();
        }
    }
}
