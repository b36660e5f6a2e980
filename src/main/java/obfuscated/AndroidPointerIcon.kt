package obfuscated

@AnnotationC
class AndroidPointerIcon : PointerIcon {
    /**
     * Any two instances of this exact class are equal; null and other types are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherClass = other?.javaClass ?: return false
        if (AndroidPointerIcon::class.java != otherClass) return false
        return true
    }

    // The wrapped pointer icon is absent, so all instances share one hash.
    override fun hashCode(): Int = AndroidPointerIcon::class.java.hashCode()

    override fun toString(): String = "AndroidPointerIcon(pointerIcon=null)"
}
