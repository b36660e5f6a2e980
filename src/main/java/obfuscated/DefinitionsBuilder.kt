/*
 * Wraps a definitions lambda as a function object that passes each scope to it unchanged.
 */
package obfuscated

class DefinitionsBuilder(
    private val definitions: (DefinitionScope) -> Unit,
) : (DefinitionScope) -> Unit {
    override fun invoke(scope: DefinitionScope) {
        definitions(scope)
    }
}
