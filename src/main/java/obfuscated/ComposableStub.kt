/*
 * Declares an empty class that is visible only inside this file.
 */
package obfuscated

private class ComposableStub
