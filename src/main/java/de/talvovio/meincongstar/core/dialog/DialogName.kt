package de.talvovio.meincongstar.core.dialog

/** The dialogs of the in-app dialog queue, by the names under which they are kept. */
enum class DialogName {
    PLAY_STORE_RATING,
}
