/*
 * Holds a device's hardware readings and exposes each one as a FieldValue record for
 * fingerprinting. getProperties calls the per-field getters in a fixed order and returns their
 * records as one list. Each getter builds an anonymous FieldValue carrying the value, its field
 * name, a readable label, a normalization level, an optional Levenshtein tolerance and a
 * fingerprint mode. CPU info is offered twice, once raw and once with some keys filtered out.
 * Nothing is cached: every call builds new records from the immutable constructor values.
 */
package hardware

import android.support.v4.media.a_2
import dl.Camera
import dl.CpuInfoV2
import dl.InputDevice
import dl.Sensor
import el.FieldValue
import el.FingerprintMode

/**
 * As a data class, equals and hashCode compare all fourteen constructor values, including the full
 * lists and map.
 */
data class HardwareFingerprint(
    private val manufacturerName: String,
    private val modelName: String,
    private val totalRAM: Long,
    private val totalInternalStorageSpace: Long,
    private val procCpuInfo: Map<String, String>,
    private val procCpuInfoV2: CpuInfoV2,
    private val sensors: List<Sensor>,
    private val inputDevices: List<InputDevice>,
    private val batteryHealth: String,
    private val batteryFullCapacity: String,
    private val cameraList: List<Camera>,
    private val glesVersion: String,
    private val abiType: String,
    private val coresCount: Int,
) : a_2() {
    fun getProperties(): List<FieldValue<*>> {
        // The list order is fixed: levels 1 and 4 come first and level 2 from battery health on.
        // The input devices appear twice, as their own field and inside a FingerprintSet in STABLE
        // mode.
        return listOf(
            getManufacturerName(),
            getModelName(),
            getTotalRam(),
            getTotalInternalStorageSpace(),
            getCpuInfo(),
            getProcCpuInfoV2(),
            getSensors(),
            getInputDevices(),
            FingerprintSet(FingerprintMode.STABLE, inputDevices),
            getBatteryHealth(),
            getBatteryFullCapacity(),
            getCameras(),
            getGlesVersion(),
            getAbiType(),
            getCoresCount(),
        )
    }

    /**
     * Each getter follows this pattern: the record's toString gives the raw value as text, without
     * the label or settings.
     */
    fun getManufacturerName(): FieldValue<String> {
        return object : FieldValue<String>(
            normalizationLevel = 1,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "manufacturerName",
            readableFieldName = "Manufacturer name",
            fieldValue = manufacturerName
        ) {
            override fun toString(): String {
                return manufacturerName
            }
        }
    }

    fun getModelName(): FieldValue<String> {
        return object : FieldValue<String>(
            normalizationLevel = 1,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "modelName",
            readableFieldName = "Model name",
            fieldValue = modelName
        ) {
            override fun toString(): String {
                return modelName
            }
        }
    }

    /**
     * The Long is rendered in decimal digits with no unit.
     */
    fun getTotalRam(): FieldValue<Long> {
        return object : FieldValue<Long>(
            normalizationLevel = 1,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "totalRAM",
            readableFieldName = "Total RAM",
            fieldValue = totalRAM
        ) {
            override fun toString(): String {
                return totalRAM.toString()
            }
        }
    }

    fun getTotalInternalStorageSpace(): FieldValue<Long> {
        return object : FieldValue<Long>(
            normalizationLevel = 1,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "totalInternalStorageSpace",
            readableFieldName = "Total internal storage space",
            fieldValue = totalInternalStorageSpace
        ) {
            override fun toString(): String {
                return totalInternalStorageSpace.toString()
            }
        }
    }

    /**
     * Only this field and the input devices set a Levenshtein tolerance, 4 here. Its text joins
     * each key and value with no separator, so entries ("model","A") then ("cores","8") become
     * "modelAcores8", in the map's iteration order.
     */
    fun getCpuInfo(): FieldValue<Map<String, String>> {
        return object : FieldValue<Map<String, String>>(
            normalizationLevel = 1,
            expectedMaxLevenshteinDistance = 4,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "cpuInfo",
            readableFieldName = "CPU Info",
            fieldValue = procCpuInfo
        ) {
            override fun toString(): String {
                return procCpuInfo.entries.joinToString("") { "${it.key}${it.value}" }
            }
        }
    }

    /**
     * It uses the same fieldName and readable name as getCpuInfo, so getProperties holds two
     * records under "cpuInfo", at levels 1 and 4.
     */
    fun getProcCpuInfoV2(): FieldValue<CpuInfoV2> {
        // Entries whose lowercased key is in the ignored sets are left out
        val newProcCpuInfoV2 = CpuInfoV2(
            commonInfo = procCpuInfoV2.commonInfo.filter { it.first.lowercase() !in processorKeys },
            perProcessorInfo = procCpuInfoV2.perProcessorInfo.map { it.filter { deviceEvent -> deviceEvent.first.lowercase() !in cpuInfoIgnoredKeys} })

        return object : FieldValue<CpuInfoV2>(
            normalizationLevel = 4,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "cpuInfo",
            readableFieldName = "CPU Info",
            fieldValue = newProcCpuInfoV2,
        ) {
            // The text is the default toString of both filtered lists back to back, so ignored
            // keys never appear in it.
            override fun toString(): String = "${newProcCpuInfoV2.commonInfo}${newProcCpuInfoV2.perProcessorInfo}"
        }
    }

    /**
     * Each sensor contributes only its name and vendor, joined with no separators; any other
     * sensor data is left out of the text.
     */
    fun getSensors(): FieldValue<List<Sensor>> {
        return object : FieldValue<List<Sensor>>(
            normalizationLevel = 1,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "sensors",
            readableFieldName = "Sensors",
            fieldValue = sensors
        ) {
            override fun toString(): String {
                return sensors.joinToString("") { "${it.name}${it.vendor}" }
            }
        }
    }

    /**
     * Input devices use the same text scheme as sensors, name then vendor, but with a Levenshtein
     * tolerance of 4.
     */
    fun getInputDevices(): FieldValue<List<InputDevice>> {
        return object : FieldValue<List<InputDevice>>(
            normalizationLevel = 1,
            expectedMaxLevenshteinDistance = 4,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "inputDevices",
            readableFieldName = "Input devices",
            fieldValue = inputDevices
        ) {
            override fun toString(): String {
                return inputDevices.joinToString("") { "${it.name}${it.vendor}" }
            }
        }
    }

    /**
     * This is the only record built with FingerprintMode.OPTIMAL; every other record here uses
     * STABLE.
     */
    fun getBatteryHealth(): FieldValue<String> {
        return object : FieldValue<String>(
            normalizationLevel = 2,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.OPTIMAL,
            fieldName = "batteryHealth",
            readableFieldName = "Battery health",
            fieldValue = batteryHealth
        ) {
            override fun toString(): String {
                return batteryHealth
            }
        }
    }

    fun getBatteryFullCapacity(): FieldValue<String> {
        return object : FieldValue<String>(
            normalizationLevel = 2,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "batteryFullCapacity",
            readableFieldName = "Battery full capacity",
            fieldValue = batteryFullCapacity
        ) {
            override fun toString(): String {
                return batteryFullCapacity
            }
        }
    }

    /**
     * Each camera adds its name, type and orientation, joined with no separators, so adjacent
     * values can run together in the text.
     */
    fun getCameras(): FieldValue<List<Camera>> {
        return object : FieldValue<List<Camera>>(
            normalizationLevel = 2,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "cameras",
            readableFieldName = "Cameras",
            fieldValue = cameraList
        ) {
            override fun toString(): String {
                return cameraList.joinToString("") { "${it.name}${it.type}${it.orientation}" }
            }
        }
    }

    fun getGlesVersion(): FieldValue<String> {
        return object : FieldValue<String>(
            normalizationLevel = 2,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "glesVersion",
            readableFieldName = "GLES version",
            fieldValue = glesVersion
        ) {
            override fun toString(): String {
                return glesVersion
            }
        }
    }

    fun getAbiType(): FieldValue<String> {
        return object : FieldValue<String>(
            normalizationLevel = 2,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "abiType",
            readableFieldName = "ABI type",
            fieldValue = abiType
        ) {
            override fun toString(): String {
                return abiType
            }
        }
    }

    /**
     * A count of 8 gives the text "8".
     */
    fun getCoresCount(): FieldValue<Int> {
        return object : FieldValue<Int>(
            normalizationLevel = 2,
            expectedMaxLevenshteinDistance = null,
            fingerprintMode = FingerprintMode.STABLE,
            fieldName = "coresCount",
            readableFieldName = "Cores count",
            fieldValue = coresCount
        ) {
            override fun toString(): String {
                return coresCount.toString()
            }
        }
    }

    /**
     * It replaces the data class's generated toString, using the label HardwareFingerprintRawData
     * and listing every constructor value with the collections' own toString.
     */
    override fun toString(): String {
        return "HardwareFingerprintRawData(manufacturerName=$manufacturerName, modelName=$modelName, " +
            "totalRAM=$totalRAM, totalInternalStorageSpace=$totalInternalStorageSpace, " +
            "procCpuInfo=$procCpuInfo, procCpuInfoV2=$procCpuInfoV2, sensors=$sensors, " +
            "inputDevices=$inputDevices, batteryHealth=$batteryHealth, " +
            "batteryFullCapacity=$batteryFullCapacity, cameraList=$cameraList, " +
            "glesVersion=$glesVersion, abiType=$abiType, coresCount=$coresCount)"
    }

    /**
     * The keys are stored lowercase because getProcCpuInfoV2 lowercases each key before the
     * membership check.
     */
    companion object {
        private val processorKeys = setOf("processor")
        private val cpuInfoIgnoredKeys = setOf("bogomips", "cpu mhz")
    }
}
