@file:AnnotationD

package obfuscated

/**
 * 抛出无效应用器异常
 * @throws IllegalStateException 当应用器无效时抛出
 */
fun throwInvalidApplier() {
    // Every call throws, so this never returns normally despite returning Unit.
    throw IllegalStateException("Invalid applier")
}
