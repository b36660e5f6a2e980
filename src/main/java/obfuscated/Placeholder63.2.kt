package obfuscated

@TypeMarker
class Placeholder63
