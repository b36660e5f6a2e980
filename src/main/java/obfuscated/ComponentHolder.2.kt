package obfuscated

@TypeMarker
internal open class ComponentHolder : BaseComponentHolder()
