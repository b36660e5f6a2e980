package obfuscated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.PrivilegedExceptionAction;

class PrivilegedFileOpener
		implements PrivilegedExceptionAction
{
	/**
	 * Opens a file input stream on a null file.
	 */
	@Override
	public final Object run()
			throws FileNotFoundException
	{
		// A null File reaches the FileInputStream constructor, which throws a NullPointerException
		// rather than opening anything.
		return new FileInputStream((File) null);
	}
}
