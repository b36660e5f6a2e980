/*
 * Private exception whose message names rememberCoroutineScope leaving the composition.
 */
package obfuscated

private class LeftCompositionException : m36("rememberCoroutineScope left the composition")
