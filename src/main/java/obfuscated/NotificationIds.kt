package obfuscated

/**
 * The kinds of in-app notification a screen lets the notification bar show.
 */
enum class NotificationIds {
    DEFAULT,
}
