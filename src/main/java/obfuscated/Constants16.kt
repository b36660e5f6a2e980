/*
 * Private holder object for a single integer constant set to zero.
 */
package obfuscated

@HolderAnnotation
private object Constants16 {
    const val DEFAULT_VALUE: Int = 0
}
