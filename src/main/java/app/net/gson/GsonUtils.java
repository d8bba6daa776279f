package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.lorrorex.netlibrary.okgolibs.gjson.GsonFactory;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Static wrappers around one shared Gson from GsonFactory, so every parse and serialize here uses
 * the same configuration.
 */
public class GsonUtils {

    private static Gson getGson() {
        return GsonHolder.gson;
    }

    /**
     * Holder idiom: the Gson is built on the first getGson call, and class initialization makes
     * that happen once across threads.
     */
    private static class GsonHolder {
        private static Gson gson = GsonFactory.create();
    }

    /**
     * 从reader 读取json然后转为实体
     *
     * @param reader json reader
     * @param type 类型
     * @param <T> 类型
     * @return 类型实体
     * @throws JsonIOException 解析异常
     * @throws JsonSyntaxException 解析异常
     */
    public static <T> T fromJsonReader(JsonReader reader, Type type) throws JsonIOException, JsonSyntaxException {
        // Reads from the reader's current position; Gson does not close the reader, so the caller
        // owns it.
        return getGson().fromJson(reader, type);
    }

    /**
     * 从reader 读取Json 转为实体
     *
     * @param reader Json reader
     * @param cls 类型
     * @param <T> 类型
     * @return 类型实体
     * @throws JsonIOException 解析异常
     * @throws JsonSyntaxException 解析异常
     */
    public static <T> T fromReader(Reader reader, Class<T> cls) throws JsonSyntaxException, JsonIOException {
        return getGson().fromJson(reader, cls);
    }


    /**
     * 从reader 读取Json 转为实体
     *
     * @param reader Json reader
     * @param type 类型
     * @param <T> 类型
     * @return 类型实体
     * @throws JsonIOException 解析异常
     * @throws JsonSyntaxException 解析异常
     */
    public static <T> T fromReaderType(Reader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(reader, type);
    }

    /**
     * json 转类
     */
    public static <T> T fromJson(String json, Class<T> cls) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, cls);
    }

    /**
     * json 转类
     */
    public static <T> T fromJsonType(String json, Type type) {
        // Declares no exceptions, unlike fromJson, but the same unchecked parse errors can still
        // be thrown.
        return getGson().fromJson(json, type);
    }

    /**
     * map 转 json
     */
    public static <T> String toJsonMap(Map<String, T> objectMap) {
        return getGson().toJson(objectMap);
    }

    /**
     * bean 转json
     */
    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    /**
     * 指定类型转json
     */
    public static String toJsonType(Object resource, Type type) {
        return getGson().toJson(resource, type);
    }

}
