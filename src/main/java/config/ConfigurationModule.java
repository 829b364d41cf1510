/*
 * Supplies the list of config sources, which holds one remote source built from the given
 * dependencies.
 */
package config;

import java.util.Collections;
import java.util.List;

import remoteconfig.ConfigDependencies;
import remoteconfig.RemoteConfigSource;
import ui.stream.StreamSession;

/**
 * The config sources that provider.source.SourceProviderRegistry resolves keys from.
 */
public final class ConfigurationModule {

    /**
     * The returned list is immutable and has exactly one element, so more sources need a different
     * list here.
     */
    public List<StreamSession> provideConfigSources(ConfigDependencies configDependencies) {
        return Collections.singletonList(new RemoteConfigSource(configDependencies));
    }
}
