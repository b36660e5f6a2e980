/*
 * Empty class marked @GeneratedMarker, with no members or behavior declared.
 */
package obfuscated

@GeneratedMarker
class DashboardStub2 {}
