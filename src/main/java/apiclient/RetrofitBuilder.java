package apiclient;

import app.network.ApiClientProvider;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend Retrofit: Gson converter, the base URL from R.string.backend_base_url (set in
 * app.network.NetworkModule) and AuthHeaderInterceptor as its call factory.
 */
public final class RetrofitBuilder {

    public GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    public Retrofit provideRetrofit(ApiClientProvider apiClientProvider) {
        return apiClientProvider.getApiClient();
    }
}
