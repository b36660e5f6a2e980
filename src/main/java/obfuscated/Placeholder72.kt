package obfuscated

@TypeMarker
class Placeholder72
