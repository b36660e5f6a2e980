/*
 * Privileged action that, when run, builds a FileInputStream from a null File, which throws
 * NullPointerException.
 */
package obfuscated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

class FileOpenAction implements PrivilegedExceptionAction {
    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws FileNotFoundException {
        return new FileInputStream((File) null);
    }
}
