/*
 * Builds reflective Gson adapters for app classes: an object is read from a JSON object or from a
 * string holding one, and any other value reads as null. create rejects types Gson already
 * handles. getBoundFields walks the class and its superclasses and maps each JSON name, alternates
 * included, to a BoundField. The nested Adapter uses that map to read each name into its field and
 * to write each field under its primary name. The caller supplies the constructor source, the
 * naming strategy and the excluder, which decide how instances are made, which names are used and
 * which fields take part.
 */
package com.lorrorex.im.gson;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reflective adapter for payload objects that tolerates the shapes senders use: an object may
 * also come as a string holding its JSON, and any other value where an object is expected reads as
 * null instead of failing the whole message.
 */
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructorConstructor;
    private final FieldNamingStrategy fieldNamingPolicy;
    private final Excluder excluder;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
                                        FieldNamingStrategy fieldNamingPolicy, Excluder excluder) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingPolicy = fieldNamingPolicy;
        this.excluder = excluder;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // Only plain classes: interfaces, arrays, enums, primitives and the platform's own
        // classes are left to Gson's built-in adapters.
        if (!Object.class.isAssignableFrom(raw) || raw.isInterface() || raw.isArray() || raw.isEnum()
                || raw.isPrimitive() || Primitives.isWrapperType(raw) || raw == String.class
                || raw.getName().startsWith("java.") || raw.getName().startsWith("android.")) {
            // Null lets Gson's other factories handle the type.
            return null;
        }
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        return new Adapter<T>(constructor, getBoundFields(gson, type, raw));
    }

    /**
     * A field is left out in one direction when either its declared type or the field itself is
     * excluded for that direction.
     */
    private boolean excludeField(Field field, boolean serialize) {
        return excluder.excludeClass(field.getType(), serialize) || excluder.excludeField(field, serialize);
    }

    private String fieldName(Field field) {
        SerializedName annotation = field.getAnnotation(SerializedName.class);
        // An @SerializedName value takes precedence over the naming policy.
        return annotation == null ? fieldNamingPolicy.translateName(field) : annotation.value();
    }

    /**
     * The walk starts at the declared class, so subclass fields are bound first; if a superclass
     * declares a field under a name already in the map, containsKey keeps the subclass binding and
     * the superclass field is neither read nor written, e.g. with "id" in both Child and Parent
     * only Child.id is used.
     */
    private Map<String, BoundField> getBoundFields(Gson gson, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<>();
        Type declaredType = type.getType();
        while (raw != Object.class && raw != null) {
            for (Field field : raw.getDeclaredFields()) {
                boolean serialize = !excludeField(field, true);
                boolean deserialize = !excludeField(field, false);
                // Fields excluded in both directions are not bound, so their JSON keys are skipped
                // when reading.
                if (!serialize && !deserialize) {
                    continue;
                }
                // Without this, get and set on private fields would throw IllegalAccessException.
                field.setAccessible(true);
                // Resolving against the declared type turns a type variable from a generic
                // superclass into its concrete argument when the declared type supplies one.
                Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                String name = fieldName(field);
                if (!result.containsKey(name)) {
                    result.put(name, new BoundField(gson, field, name, TypeToken.get(fieldType), serialize, deserialize));
                }
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                if (annotation != null) {
                    for (String alternate : annotation.alternate()) {
                        if (!result.containsKey(alternate)) {
                            // Alternate names are bound with serialized false, so they take part
                            // only in reading; like primary names, the first binding of a name
                            // wins.
                            result.put(alternate, new BoundField(gson, field, alternate, TypeToken.get(fieldType), false, deserialize));
                        }
                    }
                }
            }
            // Moves up to the superclass, carrying the resolved generic type so type variables at
            // the next level resolve as well.
            type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    /**
     * Binds one JSON name to one field: typeAdapter reads the value, and writeAdapter, built over
     * the same declared type, writes it.
     */
    static final class BoundField {
        final Field field;
        final String name;
        final boolean serialized;
        final boolean deserialized;
        final TypeAdapter<?> typeAdapter;
        final TypeAdapter<Object> writeAdapter;
        final boolean isPrimitive;

        @SuppressWarnings("unchecked")
        BoundField(Gson gson, Field field, String name, TypeToken<?> fieldType, boolean serialized, boolean deserialized) {
            this.field = field;
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
            this.typeAdapter = gson.getAdapter(fieldType);
            this.writeAdapter = new RuntimeTypeAdapter<Object>(gson, (TypeAdapter<Object>) typeAdapter, fieldType.getType());
            // True only for primitive field types such as int, not for boxed ones such as Integer.
            this.isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
        }

        void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
            writer.name(name);
            writeAdapter.write(writer, field.get(value));
        }

        void read(JsonReader reader, Object value) throws IOException, IllegalAccessException {
            Object fieldValue = typeAdapter.read(reader);
            // A null is not assigned to a primitive field, since Field.set would throw; the field
            // keeps what the constructor gave it, e.g. 0 for an int.
            if (fieldValue != null || !isPrimitive) {
                field.set(value, fieldValue);
            }
        }

        boolean writeField() {
            return serialized;
        }
    }

    /**
     * The adapter this factory makes for one class.
     */
    public static final class Adapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> boundFields;

        Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.STRING) {
                // An object sent as a string of its JSON; anything else in a string reads as null.
                String text = in.nextString().trim();
                // Text not starting with "{" reads as null; text that does is parsed by a
                // recursive read on a lenient inner reader using the same bound fields, and the
                // outer string is already consumed.
                if (!text.startsWith("{")) {
                    return null;
                }
                JsonReader inner = new JsonReader(new StringReader(text));
                inner.setLenient(true);
                return read(inner);
            }
            // Arrays, numbers and booleans are skipped so the enclosing reader stays in step, and
            // the field receives null.
            if (token != JsonToken.BEGIN_OBJECT) {
                in.skipValue();
                return null;
            }
            // The instance is created only once the token is known to begin an object.
            T instance = constructor.construct();
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    BoundField field = boundFields.get(name);
                    // Unknown keys and keys of fields excluded from reading are skipped, so extra
                    // keys in a payload do not fail it.
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.read(in, instance);
                    }
                }
                in.endObject();
            } catch (IllegalStateException e) {
                // Reader state errors are reported as JsonSyntaxException, the type Gson callers
                // expect for bad input.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                // Fields were made accessible in getBoundFields, so an access failure here is
                // treated as impossible.
                throw new AssertionError(e);
            }
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                // The LinkedHashMap keeps binding order, so fields are written declared class
                // first, then each superclass.
                for (Map.Entry<String, BoundField> entry : boundFields.entrySet()) {
                    BoundField field = entry.getValue();
                    // Alternate names are read-only; the field is written under its own name.
                    if (field.name.equals(entry.getKey()) && field.writeField()) {
                        field.write(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
