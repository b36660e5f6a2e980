/*
 * Declares an empty interface with no members to implement.
 */
package obfuscated

interface ReservedMarkerE13
