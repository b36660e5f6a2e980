/*
 * Builds an element model from one JSON payload: the constructor derives a view model, tracker,
 * description data and flags from it. Most overridden properties read through to the view model's
 * properties or content on each access, while semantics and contentDescription come from the
 * description data.
 */
package obfuscated

import obfuscated.ElementList.Item

class ElementModel @Throws(JsonPayloadException::class) constructor(r: JsonPayload)
    : AbstractListProvider<Item>(0), ElementInterface, Marker15Interface, Described {

    val viewModel = ViewElementModel(r = r)
    val tracker = ElementTrackerFactory.create(r)
    val descriptionData = DescriptionData(r)

    val flags = ElementFlags.create(r = r)

    /**
     * items returns this list, fixed at construction with one Item over viewModelHolder, whereas
     * items2 reads the content's items on each access.
     */
    val itemList = listOf(Item(viewModel.viewModelHolder))

    override val title: String
        get() = viewModel.properties.title
    override val items2: List<Item>
        get() = viewModel.content.items
    override val semantics: ReferenceFallbackParser
        get() = descriptionData.parser
    override val icon: IconRef
        get() = viewModel.content.icon
    override val contentDescription: String
        get() = descriptionData.text
    override val type: ElementType
        get() = viewModel.content.getType()
    override val visibility: Visibility
        get() = viewModel.content.visibility
    override val children: List<*>
        get() = viewModel.content.children
    override val shape: BackgroundBorderParser
        get() = viewModel.content.shape

    override val border: BorderStyle
        get() = viewModel.content.border
    override val items: List<Item>
        get() = itemList
}
