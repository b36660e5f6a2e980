/*
 * Closed set of web view failures. HttpError carries only a status code, while ResourceError
 * carries the platform error and the URI it came from. Both compare by value, so errors holding
 * the same data are equal.
 */
package obfuscated

import android.net.Uri
import android.webkit.WebResourceError

@StableModel
sealed class WebViewError {
    @StableModel
    public class HttpError(
        public val statusCode: Int,
    ) : WebViewError() {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HttpError) return false

            if (statusCode != other.statusCode) return false

            return true
        }

        /**
         * The hash is the status code's own hash. For example, two HttpError(404) instances are
         * equal and hash alike.
         */
        public override fun hashCode(): Int = statusCode.hashCode()

        public override fun toString(): String = "HttpError(statusCode=$statusCode)"
    }

    @StableModel
    public class ResourceError(
        public val error: WebResourceError,
        public val uri: Uri,
    ) : WebViewError() {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourceError) return false

            // Both fields must match, so the same error at a different uri is a different
            // ResourceError.
            if (error != other.error) return false
            if (uri != other.uri) return false

            return true
        }

        public override fun hashCode(): Int {
            var result = error.hashCode()
            result = result * 31 + uri.hashCode()
            return result
        }

        public override fun toString(): String = "ResourceError(error=$error, uri=$uri)"
    }
}
