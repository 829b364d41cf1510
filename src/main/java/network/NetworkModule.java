/*
 * Factory methods for the HTTP stack's parts: a logging interceptor, a Chucker interceptor, the
 * session interceptor, and the ApiClientProvider that ties them together. Each method builds a new
 * object from its arguments; the provider is an app.network.NetworkModule given the Gson
 * converter, both interceptors, the session provider and the session interceptor.
 */
package network;

import android.app.Application;
import android.content.Context;

import app.network.ApiClientProvider;
import app.network.SessionInterceptor;
import app.network.SessionProvider;
import app.poll.listener.ActionListener;
import app.session.PreferenceHandler;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The pieces of the HTTP stack. The OkHttp clients themselves are built by
 * app.network.NetworkModule, whose AuthHeaderInterceptor is the call factory of the backend
 * Retrofits.
 */
public final class NetworkModule {

    /**
     * No logging level is set here, so the library's default applies.
     */
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    public ChuckerInterceptor provideChuckerInterceptor(Context context) {
        return new ChuckerInterceptor(context);
    }

    public SessionInterceptor provideSessionInterceptor(ActionListener messageManager, Context context, PreferenceHandler preferenceHandler) {
        return new SessionInterceptor(messageManager, context, preferenceHandler);
    }

    /**
     * Takes the interceptors built by the methods above, so those must be available first.
     */
    public ApiClientProvider provideApiClientProvider(Application application, GsonConverterFactory gsonConverterFactory,
                                                      HttpLoggingInterceptor httpLoggingInterceptor, ChuckerInterceptor chuckerInterceptor,
                                                      SessionProvider sessionProvider, SessionInterceptor sessionInterceptor) {
        return new app.network.NetworkModule(application, gsonConverterFactory, httpLoggingInterceptor, chuckerInterceptor, sessionProvider, sessionInterceptor);
    }
}
