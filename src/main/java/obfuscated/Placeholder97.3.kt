package obfuscated

@TypeMarker
class Placeholder97
