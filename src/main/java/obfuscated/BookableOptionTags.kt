/*
 * Builds the eight tag strings for one bookable option, each a fixed label followed by the id and
 * the index.
 */
package obfuscated

object BookableOptionTags {

    @JvmStatic
    fun create(idx: Int, id1: String): BookableOptionTagSet {
        // Tags are distinct only per id and index pair; for id1 "x" and idx 2 the price tag is
        // "bookable option price x 2".
        return BookableOptionTagSet(
            "bookable option promotion label $id1 $idx",
            "bookable option image $id1 $idx",
            "bookable option radio $id1 $idx",
            "bookable option checkbox $id1 $idx",
            "bookable option name $id1 $idx",
            "bookable option price $id1 $idx",
            "bookable option description $id1 $idx",
            "bookable option more details $id1 $idx"
        )
    }
}
