/*
 * Privileged action that opens a new FileInputStream on the held file. The caller owns the stream
 * and must close it, and a missing file surfaces as FileNotFoundException.
 */
package obfuscated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

class OpenFileAction implements PrivilegedExceptionAction {
    private final File file;

    OpenFileAction(File file) {
        this.file = file;
    }

    @Override
    public final Object run()
        throws FileNotFoundException
    {
	return new FileInputStream(this.file);
    }
}
