package obfuscated

class PlaceholderJuniper
