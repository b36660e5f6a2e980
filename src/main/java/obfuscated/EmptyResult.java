/*
 * ResultSource that never has a result: hasResult is false, and getValue and getMetadata return
 * null, so callers that skip hasResult get null.
 */
package obfuscated;

import java.util.ArrayList;

final class EmptyResult implements ResultSource {
    @Override
    public final boolean hasResult() {
        return false;
    }

    @Override
    public final ResultValue getValue() {
        return null;
    }

    @Override
    public final ResultMetadata getMetadata() {
        return null;
    }

    public static final class Builder {
        public Builder() {
            new ArrayList<>();
        }
    }
}
