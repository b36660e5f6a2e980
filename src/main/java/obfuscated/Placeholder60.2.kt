package obfuscated

@TypeMarker
class Placeholder60
