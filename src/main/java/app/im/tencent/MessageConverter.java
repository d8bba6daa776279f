/*
 * Builds one Gson instance with custom adapters for strings, the numeric types, reflective objects
 * and collections, and exposes it only through parse, which hands the JSON text to MessageParser.
 * The Gson is created once in the constructor and shared by every parse call.
 */
package app.im.tencent;

import androidx.annotation.Nullable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.lorrorex.im.gson.CollectionTypeAdapterFactory;
import com.lorrorex.im.gson.GsonAdapters;
import com.lorrorex.im.gson.ReflectiveTypeAdapterFactory;
import com.lorrorex.im.tx.model.TxUserInfo;
import com.lorrorex.im.tx.msg.base.TxMessage;

import java.lang.reflect.Field;
import java.util.Map;

public class MessageConverter {
    private MessageParser parser;
    public MessageConverter() {
        Gson gson = createGson();
        this.parser = new MessageParser(gson);
    }

    private Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Strings and each numeric type, primitive and boxed, are bound to adapters from
        // GsonAdapters, with one numberAdapter argument per type.
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, GsonAdapters.stringAdapter()));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, GsonAdapters.numberAdapter(0)));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(short.class, Short.class, GsonAdapters.numberAdapter(1)));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, GsonAdapters.numberAdapter(2)));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, GsonAdapters.numberAdapter(3)));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, GsonAdapters.numberAdapter(4)));
        try {
            // 复用 GsonBuilder 内部的 instanceCreators 构造自定义的反射与集合适配器
            Field instanceCreatorsField = GsonBuilder.class.getDeclaredField("instanceCreators");
            instanceCreatorsField.setAccessible(true);
            Map instanceCreators = (Map) instanceCreatorsField.get(gsonBuilder);
            // The reflective and collection factories share one constructor helper, so both create
            // instances the same way.
            ConstructorConstructor constructorConstructor = new ConstructorConstructor(instanceCreators);
            gsonBuilder.registerTypeAdapterFactory(new ReflectiveTypeAdapterFactory(constructorConstructor, FieldNamingPolicy.IDENTITY, Excluder.DEFAULT));
            gsonBuilder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory(constructorConstructor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gsonBuilder.create();
    }


    @Nullable
    TxMessage<?> parse(TxUserInfo srcUserInfo, String data) {
        return parser.parse(srcUserInfo, data);
    }
}
