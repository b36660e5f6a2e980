package obfuscated

/**
 * Функция делает поиск всех вложенных элементов
 * по [ContentBase] контенту на интерфейсе.
 */
fun flatten(content: ContentBase): List<Any?> = when (content) {
    is PrimaryContent -> listOf(PrimaryContentEntry(content))
    is SecondaryContent -> listOf(SecondaryContentEntry(content))
    is ListComparator -> emptyList()
    is AbstractListProvider -> FX0.r0(content.getItems()).flatMap { item -> flatten(item.content) }
    else -> emptyList()
}
