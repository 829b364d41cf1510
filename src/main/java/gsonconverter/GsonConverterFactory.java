/*
 * Builds Gson-backed converters for a given Type. Both factory methods ask the shared Gson
 * instance for a TypeAdapter matching the type and hand that adapter, together with the same Gson,
 * to the converter they return. Adapter lookup and JSON settings therefore always come from the
 * one Gson given to the constructor.
 */
package gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import http.ResponseBody;

import app.reflect.TypeToken;

import retrofit.AppRetrofit;
import retrofit.Converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(Type type) {
        // The converter's unchecked cast of its input relies on the adapter having been looked up
        // for the same type.
        TypeAdapter<?> adapter = gson.getAdapter(new TypeToken<>(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, AppRetrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(new TypeToken<>(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
