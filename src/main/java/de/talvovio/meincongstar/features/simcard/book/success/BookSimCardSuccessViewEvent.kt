package de.talvovio.meincongstar.features.simcard.book.success

/** What the booking's success screen sends: its one button, done. */
sealed class BookSimCardSuccessViewEvent {
    object Done : BookSimCardSuccessViewEvent()
}
