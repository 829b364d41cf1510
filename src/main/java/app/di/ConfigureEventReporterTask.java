package app.di;

import androidx.lifecycle.ViewModel;

import app.inject.InstanceProvider;

import java.util.Collections;
import java.util.Map;

/**
 * The view-model component: Hilt's view-model factory reads the view models it can build from
 * here, keyed by class name.
 */
public abstract class ConfigureEventReporterTask implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    public abstract Map<String, InstanceProvider<ViewModel>> viewModelProviders();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return (Map) viewModelProviders();
    }

    @Override
    public final Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
