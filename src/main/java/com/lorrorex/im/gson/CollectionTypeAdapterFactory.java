/*
 * Gives Gson an adapter for every Collection type that accepts three input shapes: a JSON array, a
 * string whose trimmed text begins with "[" and is parsed as an array, and any other value, which
 * is skipped and yields an empty collection. create resolves the element type, gets Gson's adapter
 * for it, wraps that in RuntimeTypeAdapter and pairs it with a constructor for the declared
 * collection type. The nested Adapter reads and writes through that pair, and JSON null stays null
 * in both directions.
 */
package com.lorrorex.im.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Collection adapter that tolerates the shapes senders use: a list may also come as a string
 * holding its JSON, and any other value where a list is expected reads as an empty list.
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null makes Gson ask its next factory, so only Collection types get this
        // adapter.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        // For a raw List with no type argument, Gson resolves the element type to Object.
        Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter<?> elementAdapter = gson.getAdapter(TypeToken.get(elementType));
        TypeAdapter<?> wrapped = new RuntimeTypeAdapter(gson, elementAdapter, elementType);
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);
        return new Adapter(wrapped, constructor);
    }

    private static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        Adapter(TypeAdapter<E> elementAdapter, ObjectConstructor<? extends Collection<E>> constructor) {
            this.elementAdapter = elementAdapter;
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The collection is built before the shape is checked, so the string and other-value
            // branches return an empty, non-null collection rather than null.
            Collection<E> collection = constructor.construct();
            if (token == JsonToken.STRING) {
                // A string such as "" or "abc" yields an empty collection, while "[1,2]" is parsed
                // by a separate lenient reader over the text; the outer reader has already
                // consumed the whole string either way.
                String text = in.nextString().trim();
                if (text.startsWith("[")) {
                    JsonReader inner = new JsonReader(new StringReader(text));
                    inner.setLenient(true);
                    readArray(inner, collection);
                }
                return collection;
            }
            // Objects, numbers and booleans are consumed with skipValue so the enclosing reader
            // stays in step with the following names.
            if (token != JsonToken.BEGIN_ARRAY) {
                in.skipValue();
                return collection;
            }
            readArray(in, collection);
            return collection;
        }

        /**
         * Elements are added in array order, each through the element adapter, so a JSON null
         * element is added as whatever that adapter returns for it.
         */
        private void readArray(JsonReader in, Collection<E> collection) throws IOException {
            in.beginArray();
            while (in.hasNext()) {
                collection.add(elementAdapter.read(in));
            }
            in.endArray();
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            if (collection == null) {
                out.nullValue();
                return;
            }
            out.beginArray();
            for (E element : collection) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
