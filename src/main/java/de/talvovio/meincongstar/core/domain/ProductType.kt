package de.talvovio.meincongstar.core.domain

/**
 * Kind of product a contract belongs to. Values arrive and are stored as the enum names.
 */
enum class ProductType {
    PRE_PAID,
    POST_PAID,
    FIXED;

    companion object {
        /** Maps a stored/sent enum name; an unknown name throws. */
        fun from(type: String): ProductType = valueOf(type)

        /** Maps an enum name; null or unknown names give null. */
        fun fromString(type: String?): ProductType? = entries.firstOrNull { it.name == type }

        fun fromType(type: String?): ProductType? = fromString(type)

        fun safeValueOf(type: String?): ProductType? = fromString(type)
    }
}
