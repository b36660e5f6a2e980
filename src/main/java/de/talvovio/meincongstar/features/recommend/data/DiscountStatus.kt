package de.talvovio.meincongstar.features.recommend.data

/**
 * The state of one discount level of the friend zone; a status the app doesn't know is UNKNOWN.
 */
enum class DiscountStatus {
    ACTIVE,
    PENDING,
    INACTIVE,
    UNKNOWN;

    companion object {
        fun from(status: String): DiscountStatus = entries.firstOrNull { it.name == status } ?: UNKNOWN
    }
}
