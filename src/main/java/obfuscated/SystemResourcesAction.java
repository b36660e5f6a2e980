package obfuscated;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

/**
 * Privileged action that queries the system class loader's resources and lets IOException pass to
 * the caller.
 */
class SystemResourcesAction implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IOException {
        return ClassLoader.getSystemResources(null);
    }
}
