/*
 * Converts between SDK messages and LXMessage objects. Decoding uses a Gson customized with string
 * and number adapters plus reflective and collection factories, while encoding uses a default
 * Gson, so those adapters only shape incoming data. The history path calls decodeAll from its
 * background thread; the receive listener uses decode for single incoming messages, and the sender
 * uses encode for outgoing ones.
 */
package app.im.transport;

import androidx.annotation.Nullable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.lorrorex.im.gson.CollectionTypeAdapterFactory;
import com.lorrorex.im.gson.GsonAdapters;
import com.lorrorex.im.gson.ReflectiveTypeAdapterFactory;
import com.lorrorex.im.msg.LXMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MessageConverter2 {
    private MessageConverter decoder;
    private final MessageEncoder encoder;

    public MessageConverter2() {
        // 消息解析器
        Gson gson = buildGson();
        decoder = new MessageConverter(gson);
        // 消息编码器
        encoder = new MessageEncoder(new Gson());
    }

    /**
     * Builds the decoding Gson. The String and number factories take precedence over Gson's
     * built-in adapters for those types, and each number adapter is built from its own argument.
     * If reading the builder's creator map by reflection fails, the stack trace is printed and the
     * two custom factories are skipped, leaving a Gson with only the scalar adapters added.
     */
    private Gson buildGson() {
        final GsonBuilder builder = new GsonBuilder();
        // set string adapter
        builder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, GsonAdapters.stringAdapter()));
        // int adapter
        builder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, GsonAdapters.numberAdapter(0)));
        // short adapter
        builder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, GsonAdapters.numberAdapter(1)));
        // long adapter
        builder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, GsonAdapters.numberAdapter(2)));
        // double adapter
        builder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, GsonAdapters.numberAdapter(3)));
        // float adapter
        builder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, GsonAdapters.numberAdapter(4)));
        // set field strategy
        try {
            // get instance creators through reflect
            Field f = GsonBuilder.class.getDeclaredField("instanceCreators");
            f.setAccessible(true);
            // This is the builder's own map, not a copy, so both custom factories see the same
            // instance creators that create() will use.
            final Map<Type, InstanceCreator<?>> instanceCreators = (Map<Type, InstanceCreator<?>>) f.get(builder);
            builder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(new ConstructorConstructor(instanceCreators), FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
            builder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(new ConstructorConstructor(instanceCreators)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // return build
        return builder.create();
    }

    @Nullable
    LXMessage<?> decode(io.rong.imlib.model.Message message) {
        return decoder.toLXMessage(message);
    }

    /**
     * Returns null for a null list; otherwise it returns one entry per input in the same order,
     * each being whatever toLXMessage returns, so callers may find null entries.
     */
    List<LXMessage<?>> decodeAll(@Nullable List<io.rong.imlib.model.Message> rongs) {
        if (rongs != null) {
            List<LXMessage<?>> results = new ArrayList<LXMessage<?>>();
            for (Iterator iterator = rongs.iterator(); iterator.hasNext(); ) {
                io.rong.imlib.model.Message rong = (io.rong.imlib.model.Message) iterator.next();
                results.add(decoder.toLXMessage(rong));
            }
            return results;
        }
        return null;
    }

    @Nullable
    io.rong.imlib.model.Message encode(LXMessage<?> message) {
        return encoder.toRongMessage(message);
    }
}
