/*
 * Reads the named system property as a PrivilegedAction and returns null when the property is not
 * set.
 */
package obfuscated;

import java.security.PrivilegedAction;

class SystemPropertyAction implements PrivilegedAction {

	public final String propertyName;

	public SystemPropertyAction(String str) {
		this.propertyName = str;
	}

	@Override
	public final Object run() {
		return System.getProperty(this.propertyName);
	}
}
