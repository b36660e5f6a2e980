/*
 * Wraps an Android Uri.Builder parsed from an endpoint string. Callers can append encoded path
 * segments and query parameters, then build the Uri. A null endpoint leaves the builder null,
 * after which every append does nothing and build returns null.
 */
package obfuscated;

import android.net.Uri;

        @Keep2
        public class UrlBuilder {
            public Uri.Builder builder;

            public UrlBuilder(String endpoint) {
                if (endpoint != null) {
                    this.builder = Uri.parse(endpoint).buildUpon();
                }
            }

            public final void appendPath(String path) {
                Uri.Builder uriBuilder = this.builder;
                if (uriBuilder != null) {
                    // appendEncodedPath treats the path as already encoded, so callers must escape
                    // reserved characters themselves.
                    uriBuilder.appendEncodedPath(path);
                }
            }

            public final void addQueryParameter(String parameter, String value) {
                Uri.Builder uriBuilder = this.builder;
                if (uriBuilder != null) {
                    uriBuilder.appendQueryParameter(parameter, value);
                }
            }

            public final Uri build() {
                Uri.Builder uriBuilder = this.builder;
                if (uriBuilder == null) {
                    return null;
                }

                return uriBuilder.build();
            }
        }
