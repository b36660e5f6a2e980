/*
 * Privileged action whose run builds a FileInputStream from a null File reference, declaring
 * FileNotFoundException.
 */
package obfuscated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

class FileStreamOpener implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws FileNotFoundException {
        return new FileInputStream((File) null);
    }
}
