/*
 * Exception type with a fixed message, raised when an anchored drag ends.
 */
package obfuscated

class AnchoredDragFinishedEvent :
    AnchoredDragFinishedException("Anchored drag finished")
