/*
 * Draw-layer callback that first runs the wrapped block on the scope, then calls onDrawLayer on
 * that same scope.
 */
package obfuscated

private class DrawLayerLambda(private val block: Function1<DrawReceiver, Unit>) :
    LambdaBase<Unit>(1), Function1<LayerDrawScope, Unit> {
        override fun invoke(scope: LayerDrawScope) {
            block.invoke(scope)
            scope.onDrawLayer()
        }
    }
