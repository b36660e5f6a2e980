package obfuscated

@TypeMarker
class Placeholder45
