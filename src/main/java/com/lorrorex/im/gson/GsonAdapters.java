package com.lorrorex.im.gson;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient adapters for message payloads, whose senders do not keep to one JSON type per field:
 * strings may come as numbers, numbers as strings or empty strings.
 */
public final class GsonAdapters {

    private GsonAdapters() {
    }

    /**
     * Reads any value as a string: text as is, numbers and booleans as their text, objects and
     * arrays as their JSON, null as null.
     */
    public static TypeAdapter<String> stringAdapter() {
        return new TypeAdapter<String>() {
            @Override
            public String read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                switch (token) {
                    case NULL:
                        in.nextNull();
                        return null;
                    case BOOLEAN:
                        return String.valueOf(in.nextBoolean());
                    case BEGIN_OBJECT:
                    case BEGIN_ARRAY:
                        JsonElement element = TypeAdapters.JSON_ELEMENT.read(in);
                        return element.toString();
                    default:
                        return in.nextString();
                }
            }

            @Override
            public void write(JsonWriter out, String value) throws IOException {
                out.value(value);
            }
        };
    }

    /**
     * Reads a number of the given kind (0 int, 1 short, 2 long, 3 double, 4 float) from a number
     * or from text; null, empty or unparsable text and other values read as 0.
     */
    public static TypeAdapter<Number> numberAdapter(final int kind) {
        return new TypeAdapter<Number>() {
            @Override
            public Number read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                String text;
                switch (token) {
                    case NULL:
                        in.nextNull();
                        text = null;
                        break;
                    case NUMBER:
                    case STRING:
                        text = in.nextString();
                        break;
                    case BOOLEAN:
                        text = in.nextBoolean() ? "1" : "0";
                        break;
                    default:
                        in.skipValue();
                        text = null;
                        break;
                }
                return convert(text == null ? null : text.trim());
            }

            private Number convert(String text) {
                switch (kind) {
                    case 0:
                        return integral(text).intValue();
                    case 1:
                        return integral(text).shortValue();
                    case 2:
                        return integral(text);
                    case 3:
                        return StringUtils2.parseDouble(text);
                    default:
                        return StringUtils2.parseFloat(text);
                }
            }

            /** Whole numbers written with a fraction ("3.0") keep their integral part. */
            private Long integral(String text) {
                Long value = StringUtils2.parseLong(text);
                if (value == 0L && text != null && !text.isEmpty()) {
                    value = StringUtils2.parseDouble(text).longValue();
                }
                return value;
            }

            @Override
            public void write(JsonWriter out, Number value) throws IOException {
                out.value(value);
            }
        };
    }
}
