package obfuscated

@TypeMarker
class Placeholder56
