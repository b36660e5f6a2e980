/*
 * Checked exception that keeps the reason text and the simple class name of the element it
 * concerns, using "unknown" when the element is null. toString joins both with a line number that
 * the constructor always sets to 0.
 */
package obfuscated;

public class CLParsingException extends Exception {
    private final String mReason;
    private final int mLineNumber;
    private final String mElementClass;

    public CLParsingException(String reason, TextSpan element) {
        super(reason);
        this.mReason = reason;
        this.mLineNumber = 0;

        if (element != null) {
            this.mElementClass = element.getSimpleClassName();
            return;
        }

        this.mElementClass = "unknown";
    }

    @Override
    public final String toString() {
        // The hash code in the prefix lets separate instances with the same reason be told apart
        // in logs.
        String _reason = this.mReason + " (" + this.mElementClass + " at line " + this.mLineNumber + ")";
        return "CLParsingException (" + hashCode() + ") : " + _reason;
    }
}
