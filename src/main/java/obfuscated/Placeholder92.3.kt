package obfuscated

@TypeMarker
class Placeholder92
