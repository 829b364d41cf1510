// Stand-in for the device-fingerprint SDK (see FingerprintSdk.kt): the parts AdIdProviderImpl builds.
package app.device

import android.content.ContentResolver

class AndroidIdSource(val resolver: ContentResolver)
