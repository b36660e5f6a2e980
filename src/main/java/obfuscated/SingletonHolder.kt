package obfuscated

/**
 * Object with no members, marked only by its annotation.
 */
@SingletonAnnotation
object SingletonHolder {
    init {
        // References the dimension holders when this object is first loaded.
        Dimens
        ShapeTokens
    }
}
