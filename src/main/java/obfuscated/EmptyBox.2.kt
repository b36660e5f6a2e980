package obfuscated

@CommonMarker
class EmptyBox
