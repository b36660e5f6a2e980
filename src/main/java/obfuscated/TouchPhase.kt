/*
 * Lists three touch phases in this order: OnEnable, OnDown, OnUp.
 */
package obfuscated

enum class TouchPhase {
    OnEnable,
    OnDown,
    OnUp,
}
