package obfuscated

@TypeMarker
class Placeholder37
