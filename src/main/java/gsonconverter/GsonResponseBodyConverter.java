/*
 * Parses a response body into one value with a Gson type adapter. convert reuses the body's
 * character reader or creates one, taking the charset from the content type and falling back to
 * UTF-8. It reads a single value, requires that nothing but end-of-document follows, and closes
 * the body whether parsing succeeds or throws.
 */
package gsonconverter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import http.MediaType;
import http.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;

import json.JsonReader;
import json.JsonToken;

import retrofit.Converter;

import text.Charsets;

public final class GsonResponseBodyConverter<T> implements Converter {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object o) throws IOException {
        ResponseBody body = (ResponseBody) o;
        Gson gson = this.gson;
        // The reader is cached on the body, so converting the same body again reuses it.
        ResponseBody.Reader reader = body.reader;
        if (reader == null) {
            // Decode with the content type's charset, falling back to UTF-8
            MediaType contentType;
            Charset charset;
            // Example: a content type with charset=ISO-8859-1 decodes as ISO-8859-1, while a
            // missing content type, or a null charset result, decodes as UTF-8.
            reader = new ResponseBody.Reader(body.source(),
                    (charset = (contentType = body.contentType()) == null ? null : contentType.charset(Charsets.UTF_8)) == null
                            ? Charsets.UTF_8
                            : charset);
            body.reader = reader;
        }

        JsonReader jsonReader = new JsonReader(reader);
        // A lenient Gson also makes this reader accept relaxed JSON.
        jsonReader.lenient = gson.lenient;
        Object result;
        try {
            result = this.adapter.read(jsonReader);
            // Trailing data after the first value, such as "{}{}", fails the conversion instead of
            // being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Closing sits in finally, so the body is released on every path, including a parse
            // failure.
            body.close();
        }
        return result;
    }
}
