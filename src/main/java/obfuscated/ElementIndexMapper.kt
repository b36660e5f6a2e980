/*
 * Declares four methods that each map an integer index to another integer.
 */
package obfuscated

interface ElementIndexMapper {

    companion object IndexMapperConstants

    fun mapFirstIndex(someValue: Int): Int
    fun mapSecondIndex(someValue: Int): Int
    fun mapThirdIndex(someValue: Int): Int
    fun mapFourthIndex(someValue: Int): Int
}
