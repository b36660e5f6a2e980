/*
 * ConstantsHolder subclass over ModifierUsageChecker that adds only an empty companion.
 */
package obfuscated

@HolderMarker
@TypeMarker
class ComposableInfoHolder : ConstantsHolder<ModifierUsageChecker>() {

    companion object

}
