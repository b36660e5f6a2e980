package obfuscated

@TypeMarker
class Placeholder32
