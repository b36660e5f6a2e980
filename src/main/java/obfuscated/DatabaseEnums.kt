package obfuscated

object DatabaseEnums {

    enum class FtsVersion {
        FTS3,
        FTS4
    }

    enum class SortOrder {
        ASC,
        DESC
    }
}
