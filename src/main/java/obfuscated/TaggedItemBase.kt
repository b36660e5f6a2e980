/*
 * Abstract base that holds a private list of tags, which starts empty.
 */
package obfuscated

@ApiMarker2
@AnnotationD
abstract class TaggedItemBase<Tag> : ReservedInterface, RegistryContract {
    private val items: MutableList<Tag> = ArrayList()
}
