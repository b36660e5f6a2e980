package obfuscated

@InAppMessagingScope
class IdleMarker
