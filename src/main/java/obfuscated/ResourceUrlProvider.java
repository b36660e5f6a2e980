/*
 * Supplies the URL of NativeResourceLocator.resourcePath, looked up through the class loader of
 * NativeResourceLocator inside a privileged action. The locator class is kept in the static
 * locatorClass field, so later calls skip the first-call setup.
 */
package obfuscated;

import java.net.URL;
import java.security.AccessController;

class ResourceUrlProvider extends NativeResourceLocator.UrlSource {
    public static Class locatorClass;

    // Resolves the resource path through the locator's class loader.
    @Override
    public final URL resolve() {
        Class locator = ResourceUrlProvider.locatorClass;
        // Only the first call, or a call made while the field is still null, sets the static
        // field.
        if (locator == null) {
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                locator = NativeResourceLocator.class;
                String unusedPath = NativeResourceLocator.resourcePath;
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            ResourceUrlProvider.locatorClass = NativeResourceLocator.class;
        }
        ClassLoader classLoader = locator.getClassLoader();
        String path = NativeResourceLocator.resourcePath;
        // doPrivileged runs the lookup with this code's own permissions instead of its callers'.
        return (URL) AccessController.doPrivileged(new ResourceLookupAction(classLoader, path));
    }

    protected ResourceUrlProvider() {
    }
}
