/*
 * ResponseFactory whose resolve ignores the chain and always throws NullPointerException.
 */
package obfuscated

@GeneratedMarker
class StubProvider : ResponseFactory {
    override fun resolve(chain: RequestChain): ServerResponse = throw NullPointerException()
}
