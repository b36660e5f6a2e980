package obfuscated

@TypeMarker
class Placeholder64
