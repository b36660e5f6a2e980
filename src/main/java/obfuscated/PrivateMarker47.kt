/*
 * File-private empty class with no members and no annotations.
 */
package obfuscated

private class PrivateMarker47
