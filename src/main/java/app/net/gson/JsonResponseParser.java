/*
 * Turns an OkHttp Response into T for the HTTP client's converter hook. convertResponse calls only
 * parseClass, passing the Class given to the constructor. String, JSONObject and JSONArray targets
 * are built from the raw body text, and any other class is read by Gson through GsonUtils from a
 * streaming reader. The remaining helpers parse by generic Type, with code checks on OkgoResponse
 * envelopes, by plain Type, or after rewriting an rpbd field. Each constructor sets at most one of
 * clazz and type.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import app.net.model.BaseResponse;
import app.net.model.OkgoResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;

import lib.http.client.convert.ResponseConverter;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description: 使用Gson解析器, 普通解析成Java对象
 */
public class JsonResponseParser<T> implements ResponseConverter<T> {
    /**
     * Set only by the Class constructor; when it is null, convertResponse returns null without
     * reading the body.
     */
    private Class<T> clazz;
    private Type type;

    public JsonResponseParser() {
    }

    public JsonResponseParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonResponseParser(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        return parseClass(response, clazz);
    }

    /**
     * 适用于非固定格式返回的json
     */
    private T parseClass(Response response, Class<?> cls) throws Exception {
        if (cls == null) return null;
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // The reader wraps the char stream up front but is consumed only on the Gson path; the
        // three special cases below read the whole body as text instead.
        JsonReader jsonReader = new JsonReader(body.charStream());
        // A String target gets the body text unchanged, e.g. {"a":1} comes back as exactly that
        // string.
        if (cls == String.class) {
            return (T) body.string();
        }
        if (cls == JSONObject.class) {
            return (T) new JSONObject(body.string());
        }
        if (cls == JSONArray.class) {
            return (T) new JSONArray(body.string());
        }
        // The response is closed after the parse, whether or not Gson throws.
        T data;
        try {
            data = GsonUtils.fromJsonReader(jsonReader, cls);
        } finally {
            response.close();
        }
        return data;
    }

    /**
     * 先编译成json，在做解析
     */
    private T parseRpbd(Response response, Class<?> cls) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String strResBody = body.string();
        if (strResBody == null) {
            return null;
        }
        // The body must be a JSON object at the top level; any other JSON value fails this cast.
        JsonObject asJsonObject = (JsonObject) new JsonParser().parse(strResBody);
        if (asJsonObject.has("rpbd")) {
            JSONObject json = new JSONObject(strResBody);
            Iterator it = json.keys();
            while (it.hasNext()) {
                String key = it.next().toString();
                if (key.equals("rpbd")) {
                    Object subJson = json.get(key);
                    // For an object or array value, rpbd is replaced with what getString returns
                    // for it, and the nested value itself is put under rpbdImpl.
                    if (subJson instanceof JSONObject || subJson instanceof JSONArray) {
                        json.put("rpbd", json.getString(key));
                        json.put("rpbdImpl", subJson);
                    } else {
                        // Otherwise rpbd holds JSON text: it is parsed and re-serialized with
                        // pretty printing into rpbdImpl. For example, {"rpbd":"[1,2]"} keeps rpbd
                        // as the original string and gains rpbdImpl as the pretty-printed array
                        // text.
                        String subResult = json.getString(key);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.setPrettyPrinting().create();

                        JsonParser jsonParser = new JsonParser();
                        JsonElement jsonElement = jsonParser.parse(subResult);
                        String subObject = gson.toJson(jsonElement);
                        json.put("rpbdImpl", subObject);
                    }
                    // The rewritten object replaces the body text, so the type dispatch below sees
                    // rpbdImpl.
                    strResBody = json.toString();
                    break;
                }
            }
        }
        if (cls == String.class) {
            return (T) strResBody;
        }
        if (cls == JSONObject.class) {
            return (T) new JSONObject(strResBody);
        }
        if (cls == JSONArray.class) {
            return (T) new JSONArray(strResBody);
        }
        return (T) GsonUtils.fromJson(strResBody, cls);
    }

    /**
     * 按泛型类型解析，OkgoResponse 按 code 校验结果
     */
    private T parseParameterized(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();
        // The first type argument picks the envelope handling, e.g. OkgoResponse<Void> versus
        // OkgoResponse<String>; any other raw type is parsed as is, with no code check.
        Type typeArgument = type.getActualTypeArguments()[0];

        if (rawType != OkgoResponse.class) {
            T data = GsonUtils.fromJsonReader(jsonReader, type);
            response.close();
            return data;
        } else {
            // OkgoResponse<Void> reads only code and msg through BaseResponse and returns the
            // converted envelope with null data, without checking code.
            if (typeArgument == Void.class) {
                BaseResponse baseResponse = GsonUtils.fromJsonReader(jsonReader, BaseResponse.class);
                response.close();
                return (T) baseResponse.toOkgoResponse();
            } else {
                ParameterizedType typeRef = type;
                T data = GsonUtils.fromJsonReader(jsonReader, typeRef);
                response.close();
                OkgoResponse simpleResponse = (OkgoResponse) data;
                // Only code 0 is returned. Codes 104 and 105 throw fixed messages, and any other
                // code throws a message built from it, e.g. 500 with msg "x" gives
                // "错误代码：500，错误信息：x".
                if (simpleResponse.code == 0) {
                    return (T) simpleResponse;
                } else if (simpleResponse.code == 104) {
                    throw new IllegalStateException("用户授权信息无效");
                } else if (simpleResponse.code == 105) {
                    throw new IllegalStateException("用户收取信息已过期");
                } else {
                    throw new IllegalStateException("错误代码：" + simpleResponse.code + "，错误信息：" + simpleResponse.msg);
                }
            }
        }
    }


    /**
     * 按指定 Type 解析
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // Reads the body with Gson as the given type; the response is closed after a successful
        // parse.
        T data = GsonUtils.fromJsonReader(new JsonReader(body.charStream()), type);
        response.close();
        return data;


    }
}
