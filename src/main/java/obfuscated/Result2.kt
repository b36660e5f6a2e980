/*
 * Nests a two-value Result enum, Success or Failure, inside a plain ResultTypes class.
 */
package obfuscated

class ResultTypes {
    enum class Result {
        Success, Failure
    }
}
