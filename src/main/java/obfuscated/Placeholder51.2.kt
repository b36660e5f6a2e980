package obfuscated

@TypeMarker
class Placeholder51
