/*
 * Empty annotated class with no fields, methods or behaviour of its own.
 */
package obfuscated

@ClassMarker
class ContentPlaceholderMarker
