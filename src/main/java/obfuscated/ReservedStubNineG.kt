/*
 * Empty public class that has no annotation and no members.
 */
package obfuscated

public class ReservedStubNineG
