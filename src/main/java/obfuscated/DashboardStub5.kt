/*
 * Empty class with no annotations, members or behavior declared at all.
 */
package obfuscated

class DashboardStub5
