/*
 * Empty constructor with no parameters; the class declares no members.
 */
package obfuscated

@TypeMarker
class StubReef constructor(

)
