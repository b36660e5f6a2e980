/*
 * Immutable settings copied from a Builder: the name is fixed when the Builder is made, while auth
 * and config are set on its public fields beforehand and stay null if never set.
 */
package obfuscated;

@Keep2
public final class RequestConfig {

    public final DimensionResolver config;

    public final CompletionCallbacks.CompletionListener auth;
    public final String name;

    public RequestConfig(Builder builder) {
        this.name = builder.name;
        this.auth = builder.auth;
        this.config = builder.config;
    }

    public static final class Builder {

        public CompletionCallbacks.CompletionListener auth;

        public DimensionResolver config;
        public final String name;

        public Builder(String name) {
            this.name = name;
        }
    }
}
