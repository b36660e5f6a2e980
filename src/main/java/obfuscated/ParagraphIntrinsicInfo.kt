/*
 * Data class bundling ParagraphIntrinsics with a start index and an end index.
 */
package obfuscated

@AnnotationC
data class ParagraphIntrinsicInfo(
    val intrinsics: ParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int
)
