/*
 * Serializes a value into a JSON request body. convert writes the value through the type adapter
 * into an in-memory buffer as UTF-8, then wraps the buffered bytes in a RequestBody tagged with
 * the JSON media type.
 */
package gsonconverter;

import buffer.Buffer;
import buffer.BufferOutputStream;
import buffer.ByteString;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import http.MediaType;
import http.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import json.JsonWriter;

import retrofit.Converter;

public final class GsonRequestBodyConverter<T> implements Converter {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // Encoding as UTF-8 matches the charset declared in JSON_MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        //noinspection unchecked
        adapter.write(jsonWriter, (T) value);
        // Closing comes before the buffer is read so that characters still held by the writers
        // reach the buffer first.
        jsonWriter.close();
        // These bytes are the entire body content.
        ByteString content = buffer.readByteString();
        return new RequestBody(JSON_MEDIA_TYPE, content);
    }
}
