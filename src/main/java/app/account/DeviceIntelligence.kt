package app.account

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every risk flag is a nullable Boolean, so callers must handle null separately from false.
 * shieldId is the only non-null field. deviceScore is a nullable integer with no range enforced
 * here.
 */
data class DeviceIntelligence(@b_2("app_tampering")
                              val appTampering: Boolean?,
                              @b_2("auto_clicker_enabled")
                              val autoClickerEnabled: Boolean?,
                              @b_2("debugging")
                              val debugging: Boolean?,
                              @b_2("device_score")
                              val deviceScore: Int?,
                              @b_2("hooking")
                              val hooking: Boolean?,
                              @b_2("is_device_masked")
                              val isDeviceMasked: Boolean?,
                              @b_2("is_emulated")
                              val isEmulated: Boolean?,
                              @b_2("is_jailbroken")
                              val isJailbroken: Boolean?,
                              @b_2("running_clone_apps")
                              val runningCloneApps: Boolean?,
                              @b_2("running_gps_spoofers")
                              val runningGpsSpoofers: Boolean?,
                              @b_2("running_screen_sharing")
                              val runningScreenSharing: Boolean?,
                              @b_2("running_vpn_spoofers")
                              val runningVpnSpoofers: Boolean?,
                              @b_2("shield_id")
                              val shieldId: String,
                              @b_2("suspicious_factory_reset")
                              val suspiciousFactoryReset: Boolean?,
                              @b_2("virtual_os")
                              val virtualOs: Boolean?)
