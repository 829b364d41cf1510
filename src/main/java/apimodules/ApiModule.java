package apimodules;

import retrofit2.Retrofit;

/**
 * Creates the Retrofit services of the backend.
 */
public final class ApiModule {

    public <T> T provideService(Retrofit retrofit, Class<T> service) {
        return retrofit.create(service);
    }
}
