/*
 * Holds a status code, a typed result, an optional raw body and insertion-ordered headers together
 * as one value.
 */
package obfuscated

@AnnotationE
data class ApiResponse<T>(
    val status: Int,
    val result: T,
    val body: String?,
    val headers: LinkedHashMap<String, String>,
) {
    override fun toString(): String =
        "Response(status=$status, result=$result, body=$body, headers=$headers)"
}
