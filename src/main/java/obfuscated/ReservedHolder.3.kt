package obfuscated

@ClassMarker
class ReservedHolder
