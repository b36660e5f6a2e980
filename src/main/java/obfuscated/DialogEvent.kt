package obfuscated

/**
 * A dialog a view model asks its screen to show.
 */
interface DialogEvent
