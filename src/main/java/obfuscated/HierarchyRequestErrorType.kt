/*
 * An ErrorType subclass with a fixed type string and an empty companion.
 */
package obfuscated

class HierarchyRequestErrorType : ErrorType("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR") {
    companion object ErrorTypeConstants
}
