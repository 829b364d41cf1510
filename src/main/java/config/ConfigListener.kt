/*
 * Callback contract that receives the configuration sources whenever configuration changes.
 */
package config

interface ConfigListener {

    fun onConfigChanged(sources: List<ConfigSource>)

}
