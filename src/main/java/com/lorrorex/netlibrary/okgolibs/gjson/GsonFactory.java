/*
 * Builds the Gson used to parse server answers, registering one NumberAdapter each for int, long,
 * double and float, for both the primitive and the boxed type. Each adapter accepts null, empty
 * strings, booleans, numbers and numeric strings and converts them through a double, except that
 * longs first try an exact parse. Text that is not a number still fails the parse with
 * JsonSyntaxException.
 */
package com.lorrorex.netlibrary.okgolibs.gjson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Makes the Gson that parses the server's answers. Numbers sent as empty strings or null read
 * as 0 instead of failing the whole answer.
 */
public final class GsonFactory {

    private GsonFactory() {
    }

    public static Gson create() {
        // These kind codes differ from GsonAdapters.numberAdapter, where 1 means short; each code
        // here must match the cases in convert.
        return new GsonBuilder()
                .registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, new NumberAdapter(0)))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, new NumberAdapter(1)))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, new NumberAdapter(2)))
                .registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, new NumberAdapter(3)))
                .create();
    }

    /**
     * Reads a number of one kind (0 int, 1 long, 2 double, 3 float) from a number or a string.
     */
    private static final class NumberAdapter extends TypeAdapter<Number> {
        private final int kind;

        NumberAdapter(int kind) {
            this.kind = kind;
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            String text;
            if (token == JsonToken.NULL) {
                in.nextNull();
                // Null becomes "" so it reaches the zero branch below; a boxed Integer field
                // therefore gets 0, not null.
                text = "";
            } else if (token == JsonToken.BOOLEAN) {
                text = in.nextBoolean() ? "1" : "0";
            } else {
                // nextString also accepts number tokens; an object or array here makes JsonReader
                // throw IllegalStateException.
                text = in.nextString().trim();
            }
            if (text.isEmpty()) {
                return convert(0d);
            }
            // An exact parse comes first because a double loses precision: "9007199254740993"
            // would read as 9007199254740992 through Double.
            if (kind == 1) {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException ignored) {
                    // not a plain whole number; read it through a double below
                }
            }
            try {
                // Fractions and exponents go through the double, e.g. "3.7" as int gives 3 and
                // "1e3" as long, which fails Long.parseLong, gives 1000.
                return convert(Double.parseDouble(text));
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException("not a number: " + text, e);
            }
        }

        /**
         * Java's narrowing casts truncate toward zero and saturate, so 3e10 as int becomes
         * Integer.MAX_VALUE and NaN becomes 0.
         */
        private Number convert(double value) {
            switch (kind) {
                case 0:
                    return (int) value;
                case 1:
                    return (long) value;
                case 3:
                    return (float) value;
                default:
                    return value;
            }
        }
    }
}
