/*
 * Produces a parse-failure message naming the HashAlgorithm type and its key.
 */
package obfuscated

class HashAlgorithmParseError : Function0<String> {
    private val key = "hash_algorithm"
    override fun invoke(): String {
        return "Failed to parse ${HashAlgorithm::class.simpleName} from $key"
    }
}
