/*
 * Declares an empty public class with no members, state or behaviour.
 */
package obfuscated

public class ScheduleSupport
