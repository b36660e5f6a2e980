/*
 * Takes map content state and returns new content whose entry list has one extra pair, built from
 * the add action's b and c fields.
 */
package obfuscated

import kotlin.jvm.functions.Function1

class AddMapEntryAction(
    private val action: MapEditAction.Add
) : LambdaBase<MapState.Content>(1), Function1<MapState.Content, MapState.Content> {
    operator override fun invoke(contentState: MapState.Content): MapState.Content {
        var entryList = contentState.a
        var newItem = SerializablePair(action.b, action.c)
        var updatedList = CollectionsKtHelper.plus(entryList, newItem)
        var result = MapState.Content(updatedList)
        return result
    }
}
