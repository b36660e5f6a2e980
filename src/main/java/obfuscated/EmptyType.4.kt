package obfuscated

@CommonMarker
class EmptyType
