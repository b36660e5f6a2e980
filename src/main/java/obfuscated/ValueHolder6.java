/*
 * Declares a PreviewViewType enum naming a preview view and a screen-flash view. Its equals
 * returns true for the same instance and false for any object that is not a ValueHolder6.
 */
package obfuscated;

public class ValueHolder6 {
    public enum PreviewViewType {
        PREVIEW_VIEW,
        SCREEN_FLASH_VIEW;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ValueHolder6) {
            final ValueHolder6 v = (ValueHolder6)o;
            throw null;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        throw null;
    }
}
