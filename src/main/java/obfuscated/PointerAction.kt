/*
 * Enumerates four pointer states: idle, down, move and up.
 */
package obfuscated

enum class PointerAction {
    Idle,

    Down,

    Move,

    Up
}
