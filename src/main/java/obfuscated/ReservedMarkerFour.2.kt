package obfuscated

@ClassInfo
class ReservedMarkerFour
