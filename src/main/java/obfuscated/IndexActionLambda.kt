/*
 * Function that writes the action's index into the target's state, then refreshes the target.
 */
package obfuscated

private object IndexActionLambda : LambdaBase<Unit>(2),
                Function2<IndexTarget, ActionWrapper, Unit> {
    override fun invoke(vh: IndexTarget, action: ActionWrapper) {
        vh.indexState.update(action.index)
        vh.refresh()
    }
}
