package obfuscated

// negates a boolean inside a suspend lambda
internal val negateBooleanSuspendLambda: suspend (Boolean) -> Boolean = { input -> !input }
