package obfuscated

import android.content.Context

/** Returns an empty list for any context. */
val EMPTY_DICTIONARY_PROVIDER: (Context) -> List<ItemFactory<ListItem>> = { emptyList() }
