package obfuscated

@ClassInfo
class ReservedMarkerFive
