/*
 * Implements PrivilegedExceptionAction with a run method that throws instead of returning a value.
 */
package obfuscated;

import java.security.PrivilegedExceptionAction;

class PrivilegedRunner implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final java.lang.Object run() {
        throw null;
    }
}
