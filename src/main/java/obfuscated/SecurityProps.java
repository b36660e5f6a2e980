/*
 * Non-instantiable holder whose static initializer reads a value through
 * AccessController.doPrivileged with a PropertyReadAction and ignores any Exception the read
 * throws. It also declares an Error subclass that holds an exception field.
 */
package obfuscated;

import java.security.AccessController;
import java.util.Properties;

final class SecurityProps {
    private SecurityProps() {}

    static {
        new Properties();
        try {
            final String value = (String) AccessController.doPrivileged(new PropertyReadAction());
            if (value != null) {
                "false".equals(value);
            }
        }
        catch (Exception ex) {}
    }

    public static class PrivilegedError extends Error {
        private Exception exception;

        private static final long serialVersionUID = -3644413026244211347L;
    }
}
