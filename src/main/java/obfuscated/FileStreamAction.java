/*
 * Privileged action that opens a file input stream when run, so callers must handle the declared
 * FileNotFoundException.
 */
package obfuscated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

class FileStreamAction
implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws FileNotFoundException {
        return new FileInputStream((File) null);
    }
}
