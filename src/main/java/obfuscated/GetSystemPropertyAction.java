/*
 * Reads the QName compatible serial version system property as a privileged action; yields null
 * when unset.
 */
package obfuscated;

import java.security.PrivilegedAction;

class GetSystemPropertyAction implements PrivilegedAction {
    public GetSystemPropertyAction() {
    }

    @Override
    public final Object run() {
        return System.getProperty("org.apache.xml.namespace.QName.useCompatibleSerialVersionUID");
    }
}
