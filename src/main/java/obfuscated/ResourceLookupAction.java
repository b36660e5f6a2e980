/*
 * Privileged action that looks up a named resource through a stored class loader.
 */
package obfuscated;

import java.security.PrivilegedAction;

class ResourceLookupAction implements PrivilegedAction {

    public final ClassLoader loader;

    public final String name;

    public ResourceLookupAction(ClassLoader loader, String name) {
        this.loader = loader;
        this.name = name;
    }

    @Override
    public final Object run() {
        ClassLoader classLoader = this.loader;
        String str = this.name;
        // A null loader falls back to ClassLoader.getSystemResource; either path yields the
        // resource URL, or null when none is found.
        if (classLoader == null) {
            return ClassLoader.getSystemResource(str);
        }
        return classLoader.getResource(str);
    }
}
