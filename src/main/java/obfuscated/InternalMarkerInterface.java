/*
 * Declares an empty interface marked InternalApi, with no members to implement.
 */
package obfuscated;

@InternalApi
interface InternalMarkerInterface {
}
