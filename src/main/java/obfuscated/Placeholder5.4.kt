package obfuscated

@TypeMarker
class Placeholder5
