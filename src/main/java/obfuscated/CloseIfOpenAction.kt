/*
 * Closes the given ActionScope only when it reports itself as open.
 */
package obfuscated

internal object CloseIfOpenAction : (ActionScope) -> Unit {
    override fun invoke(scope: ActionScope) {
        if (scope.isOpen()) {
            scope.close()
        }
    }
}
