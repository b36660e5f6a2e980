/*
 * Abstract token result with a status, a token and a timestamp. Instances are built through
 * builder(), which returns a TokenResultImpl builder whose timestamp already defaults to 0.
 */
package obfuscated;

@GeneratedValue
public abstract class TokenResult {
    public static TokenResultBuilder builder() {
        TokenResultImpl.Builder builder = new TokenResultImpl.Builder();
        builder.timestamp = Long.valueOf(0L);
        return builder;
    }

    public abstract Status getStatus();

    public abstract String getToken();

    public abstract long getTimestamp();

    public enum Status {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }

    @GeneratedValue.Builder
    public static abstract class TokenResultBuilder {
        public abstract TokenResult build();
    }
}
