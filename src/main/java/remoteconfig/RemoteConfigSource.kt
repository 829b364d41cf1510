/*
 * Reads typed values from Firebase Remote Config for ConfigParam requests through the
 * StreamSession interface. handleEvent first checks that the key has a fetched or default value.
 * getTypedValue then picks a getter by the runtime type of the param's default and falls back to
 * that default when a read or parse throws. Settings are built once, on first use, from the
 * injected dependencies. disconnect starts a fetchAndActivate without waiting for it, so the
 * values it fetches apply only to later reads.
 */
package remoteconfig

import app.common.Result
import app.config.ConfigParam
import app.json.GsonHolder
import com.google.firebase.FirebaseException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ConfigSource
import ui.stream.StreamSession

class RemoteConfigSource(
    private val dependencies: ConfigDependencies
) : StreamSession {

    /**
     * createSettings runs at most once, on the first getSettings call, and every later read shares
     * that same FirebaseSetting.
     */
    private val settingsLazy = lazy { dependencies.createSettings() }

    override fun <T> handleEvent(configParam: ConfigParam<T>): Result<Exception, T> {
        // a static source means the key is neither fetched nor set as a default
        return if (getSettings().firebaseRemoteConfig.getValue(configParam.key).source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            when (configParam.defaultValue) {
                is String, is Int, is Boolean, is Double, is Long -> {
                    Result.Success(getTypedValue(configParam))
                }
                // A null default gives no type to read by, so this throws out of handleEvent
                // instead of returning a Failure.
                null -> {
                    throw FirebaseException("Cannot found appropriate type for : ${configParam.key}")
                }
                else -> {
                    // Here getTypedValue goes through JSON, and a malformed string makes fromJson
                    // throw. That failure becomes a Success carrying the default, not a Failure.
                    runCatching {
                        Result.Success(getTypedValue(configParam))
                    }.getOrElse {
                        Result.Success(configParam.defaultValue)
                    }
                }
            }
        } else {
            Result.Failure(FirebaseException("Cannot find experiment : ${configParam.key} in firebase db"))
        }
    }

    override fun disconnect() {
        getSettings().firebaseRemoteConfig.fetchAndActivate()
    }

    /**
     * @param key key to find in firebase
     * @param defValue value returned when the lookup fails
     * */
    fun getString(key: String, defValue: String): String {
        // Any exception from the lookup is swallowed and defValue is returned.
        return runCatching {
            getSettings().firebaseRemoteConfig.getString(key)
        }.getOrDefault(defValue)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getTypedValue(configParam: ConfigParam<T>): T {
        val value: Any? = when (val defaultValue = configParam.defaultValue) {
            is String -> {
                getString(configParam.key, defaultValue)
            }
            is Int -> {
                // Ints are read as strings and parsed: "12" gives 12, while "1.5" throws
                // NumberFormatException and yields the default.
                runCatching {
                    Integer.parseInt(getSettings().firebaseRemoteConfig.getString(configParam.key))
                }.getOrDefault(defaultValue)
            }
            is Boolean -> {
                // As with Long and Double below, any exception thrown by the typed getter is
                // replaced by the default.
                runCatching {
                    getSettings().firebaseRemoteConfig.getBoolean(configParam.key)
                }.getOrDefault(defaultValue)
            }
            is Long -> {
                runCatching {
                    getSettings().firebaseRemoteConfig.getLong(configParam.key)
                }.getOrDefault(defaultValue)
            }
            is Double -> {
                runCatching {
                    getSettings().firebaseRemoteConfig.getDouble(configParam.key)
                }.getOrDefault(defaultValue)
            }
            else -> {
                // other types are stored as JSON, with the serialized default as fallback
                val json = getString(configParam.key, GsonHolder.gson.toJson(defaultValue as Any))
                // This parses into the default's class, so objects come back as that type;
                // collections and maps come back as Gson's generic lists and maps.
                val type = if (defaultValue is Collection<*> || defaultValue is Map<*, *>) Any::class.java else (defaultValue as Any).javaClass
                // newBuilder().create() gives a fresh Gson with the same settings as the shared
                // one.
                GsonHolder.gson.newBuilder().create().fromJson(json, type)
            }
        }
        // Under erasure this cast is unchecked, so a value whose type differs from T fails only
        // where the caller uses it.
        return value as T
    }

    fun getSettings(): FirebaseSetting = settingsLazy.value

    override val connection: ConfigSource get() = ConfigSource.FIREBASE
}
