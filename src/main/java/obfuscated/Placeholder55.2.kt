package obfuscated

@TypeMarker
class Placeholder55
