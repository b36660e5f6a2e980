/*
 * Records a source position; every field defaults to zero or null.
 */
package obfuscated

@SourceInfo
@ToolingApi
data class SourceLocation(
    val lineNumber: Int = 0,
    val offset: Int = 0,
    val length: Int = 0,
    val sourceFile: String? = null,
    val packageHash: Int = 0
)
