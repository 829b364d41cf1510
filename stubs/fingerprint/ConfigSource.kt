// Stand-in for the device-fingerprint SDK (see FingerprintSdk.kt).
package InitializationPackage

import android.content.ContentResolver

class ConfigSource(val resolver: ContentResolver)
