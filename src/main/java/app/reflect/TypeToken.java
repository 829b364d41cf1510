/*
 * Represents a full generic type at runtime, canonicalized with Gson's type helpers. The cached
 * hash and Gson's type equality let tokens for equal types match, for example as map keys.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    /*
    Captures the type argument of an anonymous subclass
     */
    @SuppressWarnings("unchecked")
    public TypeToken() {
        // For new TypeToken<List<String>>(){}, the generic superclass is TypeToken<List<String>>,
        // which gives type List<String> and rawType List. A subclass with no type argument yields
        // a plain Class and is rejected.
        Type superclass = this.getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        this.type = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        // A null type fails at once through requireNonNull.
        this.type = com.google.gson.internal.$Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken<?> && com.google.gson.internal.$Gson$Types.equals(this.type, ((TypeToken<?>) o).type);
    }

    @Override
    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(this.type);
    }
}
