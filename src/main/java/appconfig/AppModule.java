package appconfig;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.gson.Gson;

import dispatchers.CoroutinesDispatcherProvider;

import kotlinx.coroutines.Dispatchers;

/**
 * Application-wide objects that have no constructor of their own to build them from.
 */
public final class AppModule {

    public Gson provideGson() {
        return new Gson();
    }

    // Same order as the data class: main, computation, io.
    public CoroutinesDispatcherProvider provideCoroutinesDispatcherProvider() {
        return new CoroutinesDispatcherProvider(Dispatchers.getMain(), Dispatchers.getDefault(), Dispatchers.getIO());
    }

    public WorkManager provideWorkManager(Context context) {
        return WorkManager.getInstance(context);
    }
}
