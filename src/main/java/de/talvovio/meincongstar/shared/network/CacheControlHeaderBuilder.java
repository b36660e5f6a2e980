/*
 * Builds a Cache-Control header value from optional max-age, max-stale and stale-while-revalidate
 * seconds plus an only-if-cached flag. Setters are chained and return the builder. build() and
 * toString() give the same string.
 */
package de.talvovio.meincongstar.shared.network;

public class CacheControlHeaderBuilder {
    /**
     * The three numeric directives stay null until set, and build() leaves out any directive that
     * is still null.
     */
    private Integer maxAge;
    private Integer maxStale;
    private Integer staleWhileRevalidate;
    private boolean onlyIfCached;

    public CacheControlHeaderBuilder setMaxAge(int maxAge) {
        if (maxAge > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(
                    "Provided value for maxAge is too large, the maximum value is "
                            + Integer.MAX_VALUE
            );
        }

        this.maxAge = maxAge;
        return this;
    }

    public CacheControlHeaderBuilder setMaxStale(int maxStale) {
        if (maxStale > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(
                    "Provided value for maxStale is too large, the maximum value is "
                            + Integer.MAX_VALUE
            );
        }

        this.maxStale = maxStale;
        return this;
    }

    public CacheControlHeaderBuilder setStaleWhileRevalidate(Integer staleWhileRevalidate) {
        if (staleWhileRevalidate > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(
                    "Provided value for staleWhileRevalidate is too large, the maximum value is "
                            + Integer.MAX_VALUE
            );
        }

        this.staleWhileRevalidate = staleWhileRevalidate;
        return this;
    }

    public CacheControlHeaderBuilder setOnlyIfCached(boolean onlyIfCached) {
        this.onlyIfCached = onlyIfCached;
        return this;
    }

    /**
     * Directives come out in a fixed order, joined by commas without spaces. For example,
     * setMaxAge(60) with setOnlyIfCached(true) gives "max-age=60,only-if-cached". With nothing
     * set, the result is an empty string.
     */
    public String build() {
        StringBuilder builder = new StringBuilder();

        appendDirective(builder, "max-age", maxAge);
        appendDirective(builder, "max-stale", maxStale);
        appendDirective(builder, "stale-while-revalidate", staleWhileRevalidate);

        if (onlyIfCached) {
            // The comma is added only when a directive came before, so a lone flag gives just
            // "only-if-cached".
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append("only-if-cached");
        }

        return builder.toString();
    }

    /**
     * Puts a comma before each directive except the first one, so the output never starts or ends
     * with a comma.
     */
    private void appendDirective(StringBuilder builder, String directive, Integer value) {
        if (value == null) {
            return;
        }

        if (builder.length() > 0) {
            builder.append(",");
        }

        builder.append(directive).append("=").append(value);
    }

    @Override
    public String toString() {
        return build();
    }
}
