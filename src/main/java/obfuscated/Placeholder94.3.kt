package obfuscated

@TypeMarker
class Placeholder94
