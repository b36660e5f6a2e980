package obfuscated

object SingletonHolder {
    init {
        // References the dimension holders when this object is first loaded.
        Dimens
        ShapeTokens
    }
}
