package obfuscated

@InAppMessagingScope
class HollowMarker
