package obfuscated

interface Marker
