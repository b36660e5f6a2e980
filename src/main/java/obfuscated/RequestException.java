package obfuscated;

/**
 * Request failure exception. The fixed serialVersionUID keeps serialized forms compatible across
 * builds.
 */
public class RequestException extends BaseRequestException {

    static final long serialVersionUID = -1422818934641823846L;

    /**
     * Default constructor of {@link RequestException} class.
     */
    public RequestException() {
        super();
    }

    /**
     * Constructs an instance of <code>RequestException</code> with the specified detail message.
     *
     * @param message the detail message.
     */
    public RequestException(final String message) {
        super(message);
    }

}
