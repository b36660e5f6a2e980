package obfuscated

/** The shape of a message's promotion bubble, as the API names it (CIRCLE, CIRCLE_POINT_LOWER_LEFT, CIRCLE_POINT_LOWER_RIGHT). */
enum class BubbleShape {
    CIRCLE,
    CIRCLE_POINT_LOWER_LEFT,
    CIRCLE_POINT_LOWER_RIGHT,
}
