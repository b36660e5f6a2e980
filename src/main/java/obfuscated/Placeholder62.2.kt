package obfuscated

@TypeMarker
class Placeholder62
