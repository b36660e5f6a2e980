package obfuscated

@InAppMessagingScope
class VacantMarker
