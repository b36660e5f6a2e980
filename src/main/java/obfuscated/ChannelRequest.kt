package obfuscated

import android.net.Uri

/**
 * HTTP request description with optional authentication, custom headers, body content and
 * redirect behavior.
 */
@AnnotationE
public data class ChannelRequest(
    /** Target URL for the request. */
    val url: Uri?,
    
    /** HTTP method (GET, POST, etc.). */
    val method: String,
    
    /** Optional authentication. */
    val auth: AuthToken?,
    
    /** Optional request body. */
    val body: tP6? = null,
    
    /** Custom HTTP headers for the request. */
    val headers: Map<String, String> = hN4.c(),
    
    /** Flag indicating whether redirects should be followed. */
    val followRedirects: Boolean = true,
) {
    /**
     * The text starts with "Request" rather than the class name, and prints auth, body and headers
     * in full.
     */
    override fun toString(): String =
        "Request(url=$url, method=$method, auth=$auth, body=$body, headers=$headers, followRedirects=$followRedirects)"
}
