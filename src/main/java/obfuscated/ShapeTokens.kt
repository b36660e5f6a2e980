/*
 * Init builds two rounded shapes, with 12 and 112, and keeps neither.
 */
package obfuscated

@AnnotationC object ShapeTokens {

    init {
        val medium = ShapeFactory.rounded(12)
        val full = ShapeFactory.rounded(112)
    }
}
