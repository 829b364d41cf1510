/*
 * Carries a device risk report decoded from JSON. It holds nullable flags for conditions such as
 * tampering, debugging, hooking, emulation, cloned apps, GPS or VPN spoofing and screen sharing,
 * plus a nullable numeric device score and a shield id. The class has no logic of its own, so any
 * decision based on these values is made by the code that reads them.
 */
package app.account

import com.google.gson.annotations.SerializedName

/**
 * The flags and the score are nullable, so a missing or null key decodes to null, which means "no
 * value reported" and is distinct from false. shieldId is typed non-null, but Gson sets fields by
 * reflection, so an absent key can still leave it null at runtime.
 */
data class DeviceIntelligence(@SerializedName("app_tampering")
                              val appTampering: Boolean?,
                              @SerializedName("auto_clicker_enabled")
                              val autoClickerEnabled: Boolean?,
                              @SerializedName("debugging")
                              val debugging: Boolean?,
                              @SerializedName("device_score")
                              val deviceScore: Int?,
                              @SerializedName("hooking")
                              val hooking: Boolean?,
                              @SerializedName("is_device_masked")
                              val isDeviceMasked: Boolean?,
                              @SerializedName("is_emulated")
                              val isEmulated: Boolean?,
                              @SerializedName("is_jailbroken")
                              val isJailbroken: Boolean?,
                              @SerializedName("running_clone_apps")
                              val runningCloneApps: Boolean?,
                              @SerializedName("running_gps_spoofers")
                              val runningGpsSpoofers: Boolean?,
                              @SerializedName("running_screen_sharing")
                              val runningScreenSharing: Boolean?,
                              @SerializedName("running_vpn_spoofers")
                              val runningVpnSpoofers: Boolean?,
                              @SerializedName("shield_id")
                              val shieldId: String,
                              @SerializedName("suspicious_factory_reset")
                              val suspiciousFactoryReset: Boolean?,
                              @SerializedName("virtual_os")
                              val virtualOs: Boolean?)
