/*
 * IOException for failed protocol message parsing, with factories for three fixed error messages
 * and a slot for a partly built message.
 */
package obfuscated;

import java.io.IOException;

public final class ProtocolParseException extends IOException {
    /**
     * Starts null and is set only through setUnfinishedMessage.
     */
    private AbstractResource unfinishedMessage = null;

    public ProtocolParseException(String str) {
        super(str);
    }

    public final void setUnfinishedMessage(MessageResource messageResource) {
        this.unfinishedMessage = messageResource;
    }

    /**
     * Wraps another IOException, reusing its message and keeping it as the cause.
     */
    public ProtocolParseException(IOException iOException) {
        super(iOException.getMessage(), iOException);
    }

    /**
     * Each factory builds a new exception but does not throw it; the caller must do so.
     */
    public static ProtocolParseException truncatedInputError() {
        return new ProtocolParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    public static ProtocolParseException negativeSizeError() {
        return new ProtocolParseException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static ProtocolParseException invalidUtf8Error() {
        return new ProtocolParseException("Protocol message had invalid UTF-8.");
    }
}
