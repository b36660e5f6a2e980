package obfuscated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

class PrivilegedFileOpener
		implements PrivilegedExceptionAction
{
	private final File file;

	PrivilegedFileOpener(File file) {
		this.file = file;
	}

	/**
	 * Opens a file input stream on the given file.
	 */
	@Override
	public final Object run()
			throws FileNotFoundException
	{
		return new FileInputStream(this.file);
	}
}
