package obfuscated

/** Two-argument function that ignores its arguments and always returns 1. */
val AlwaysOneFunction: (Any, Any) -> Any = { _, _ -> 1 }
