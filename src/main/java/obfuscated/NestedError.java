/*
 * getMessage prefers this error's own message; if that is null and a nested exception exists, the
 * nested message is used, or the nested class's toString when that is null.
 */
package obfuscated;

public class NestedError extends Error {
    private static final long serialVersionUID = -2994412584589975744L;
    private Exception nested;

    @Override // java.lang.Throwable
    public final String getMessage() {
        String message = super.getMessage();
        Exception exc = this.nested;
        return (exc == null || message != null) ? message : exc.getMessage() == null ? this.nested.getClass().toString() : this.nested.getMessage();
    }
}
