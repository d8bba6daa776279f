package com.lorrorex.im.tx.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.lorrorex.im.gson.ReflectiveTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Adapts values whose runtime type may differ from their declaration type. This
 * is necessary when a field's type is not the same type that our gson is actually doing the Object to Json
 * or Json to Object.
 */
final class RuntimeTypeDelegatingAdapter<T> extends TypeAdapter<T> {
    private final Gson gson;
    private final TypeAdapter<T> delegate;
    private final Type declaredType;

    RuntimeTypeDelegatingAdapter(Gson context, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = context;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    /**
     * Returns the runtime class of {@code value} when {@code type} is Object, a type variable
     * or a class and the value is not null. Returns the type otherwise.
     */
    private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        // A null value keeps the declared type, so the declared delegate writes it.
        if (value != null) {
            // Parameterized types are left as declared, so their generic arguments are not
            // replaced by a raw runtime class.
            if (type == Object.class || type instanceof TypeVariable
                    || type instanceof Class) {
                type = value.getClass();
            }
        }
        return type;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        // JSON carries no runtime class, so reading always uses the declared-type delegate.
        return delegate.read(reader);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        TypeAdapter chosen = delegate;
        Type runtimeType = getRuntimeTypeIfMoreSpecific(declaredType, value);
        // getClass returns the same Class object as a matching declared class, so this identity
        // test skips the lookup when the types agree.
        if (runtimeType != declaredType) {
            TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
            // Preference order: a custom adapter for the runtime type, then a custom adapter for
            // the declared type, then the reflective runtime adapter.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // A non-reflective adapter is registered for the runtime type, so use it
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // A non-reflective adapter is registered for the declared type, so prefer it over the
                // reflective type adapter for the runtime type
                chosen = delegate;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(writer, value);
    }
}
