package obfuscated

@TypeMarker
class Placeholder83
