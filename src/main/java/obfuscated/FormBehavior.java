/*
 * Lists form behavior types, each tied to a lowercase string value, and parses such strings back
 * to constants.
 */
package obfuscated;

import java.util.Locale;

public enum FormBehavior
{
    SUBMIT_EVENT;
    
    @RequiredValue
    private final String value;
    
    FormBehavior() {
        this.value = "submit_event";
    }
    
    /**
     * Matches after lowercasing the input with the root locale, so "SUBMIT_EVENT" parses to
     * SUBMIT_EVENT. An unknown string throws ValueParseException, and a null input throws
     * NullPointerException.
     */
    public static FormBehavior fromValue(final String s) throws ValueParseException {
        final FormBehavior[] values = values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final FormBehavior formBehavior = values[i];
            if (formBehavior.value.equals(s.toLowerCase(Locale.ROOT))) {
                return formBehavior;
            }
        }
        throw new ValueParseException("Unknown Form Behavior Type value: ".concat(s), 0);
    }
    
    /**
     * Returns the lowercased constant name, which for SUBMIT_EVENT equals its stored value.
     */
    @Override
    public final String toString() {
        return this.name().toLowerCase(Locale.ROOT);
    }
}
