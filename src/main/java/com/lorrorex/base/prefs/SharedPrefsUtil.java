/*
 * Static helpers that read, write, remove, clear and list entries in named SharedPreferences
 * files, with a "Default" set of overloads fixed to the share_data file. put and get choose the
 * typed editor or getter from the runtime type of the value or default. Any other object is
 * Java-serialized, encoded as an upper-case hex string and stored as a String; get decodes it back
 * with hexStringToBytes and an ObjectInputStream. Every write in the shown methods is saved with
 * synchronous commit.
 */
package com.lorrorex.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.lorrorex.base.util.MyLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * <p>
 * SharedPreferences实现保存
 * </p>
 * 
 */
public class SharedPrefsUtil {

    /**
     * The file name used by every *Default method and by the three-argument get, put and remove
     * overloads.
     */
    public final static String SHARE_DATA_NAME = "share_data";

    /**
     * Runs an editor's save through apply when that method can be found by reflection, and through
     * commit otherwise.
     */
    private static class EditorApplier {

        /**
         * Looked up once, when the nested class is initialized; null if Editor has no public apply
         * method.
         */
        private static final Method APPLY_METHOD = lookupApplyMethod();

        /*
         * Commits the specified editor. Attempts to use apply(), but falls back
         * to commit() if apply() is not available.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // fall through
            } catch (IllegalAccessException e) {
                // fall through
            } catch (InvocationTargetException e) {
                // fall through
            }
            // Reached when apply was not found or the reflective call threw; commit saves
            // synchronously instead.
            editor.commit();
        }

        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }
    }

    /**
     * 把十六进制表示的字符串转换为字节数组
     * 
     * @param hexString
     *            十六进制表示的字符串,其中十六进制字符为"0－9a－f"（大小写皆可)
     * @return byte[] 字节数组,如果参数的长度不为偶数或含有非十六进制字符,则返回null
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Upper-casing first lets lower-case digits pass the 'A'-'F' checks below, and trimming
        // drops surrounding whitespace before the even-length test.
        hexString = hexString.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        // Each pass reads two characters: the high digit times 16 plus the low digit. For "0A1F",
        // pass one gives 0*16 + 10 = 10 and pass two gives 1*16 + 15 = 31, so the result is {10,
        // 31}. Any character outside 0-9 and A-F returns null.
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch; // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); // //两位16进制数中的第一位(高位*16)
            int int_ch3;
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch3 = (hex_char1 - 48) * 16; // // 0 的Ascii为48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch3 = (hex_char1 - 55) * 16; // // A 的Ascii为65, 减55得10
            else
                return null;
            // Advancing i here consumes the second digit of the pair; i is then odd, so i / 2 is
            // the index of the pair (i = 1 gives 0, i = 3 gives 1).
            i++;
            char hex_char2 = hexString.charAt(i); // /两位16进制数中的第二位(低位)
            int int_ch4;
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch4 = (hex_char2 - 48); // // 0 的Ascii为48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch4 = hex_char2 - 55; // // A 的Ascii为65, 减55得10
            else
                return null;
            int_ch = int_ch3 + int_ch4;
            // The cast wraps sums above 127: "FF" gives 255, which is stored as the byte -1.
            retData[i / 2] = (byte) int_ch;// 将转化后的数放入Byte里
        }
        return retData;
    }

    /**
     * Convert byte to Hex String
     *
     * @param bArray
     * @return 大写十六进制字符串, 参数为null时返回null
     */
    public static String bytesToHexString(byte[] bArray) {
        if (bArray == null) {
            return null;
        }
        if (bArray.length == 0) {
            return "";
        }
        // The initial capacity is half the final length, since each byte becomes two characters;
        // the buffer grows as needed.
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF stops sign extension: byte -1 alone would give "ffffffff", masked
            // it gives "ff".
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            // A value below 16 gives a single digit, e.g. 5 gives "5", so a leading zero is added
            // to make "05" and keep every byte at two characters.
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 清空默认的SharePreferences内容
     * 
     * @param context
     */
    public static void clearDefault(Context context) {
        clear(context, SHARE_DATA_NAME);
    }

    /**
     * 清空ShredName得SahrePreferences中的内容
     * 
     * @param context
     * @param shreName
     */
    public static void clear(Context context, String shreName) {
        // Removes every entry in the named file, not only keys set through this class; commit
        // blocks until the file is written.
        SharedPreferences sp = context.getSharedPreferences(shreName, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 是否包含默认name的key
     * 
     * @param context
     * @param key
     * @return
     */
    public static boolean containsDefault(Context context, String key) {
        return contains(context, SHARE_DATA_NAME, key);
    }

    /**
     * 判断key是否存在于name中
     * 
     * @param context
     * @param name
     * @param key
     * @return
     */
    public static boolean contains(Context context, String name, String key) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 根据key获取默认share_data下的内容
     * 
     * @param context
     * @param key
     * @param defaultObject
     * @return 对象类型找不到value则返回null
     */
    /**
     * Same as getDefault.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return getDefault(context, key, defaultObject);
    }

    /**
     * Same as putDefault.
     */
    public static void put(Context context, String key, Object object) {
        putDefault(context, key, object);
    }

    /**
     * Same as removeDefault.
     */
    public static void remove(Context context, String key) {
        removeDefault(context, key);
    }

    public static Object getDefault(Context context, String key, Object defaultObject) {
        return get(context, SHARE_DATA_NAME, key, defaultObject);
    }

    /**
     * 根据key获取shareName下的内容
     * 
     * @param context
     * @param name
     * @param key
     * @param defaultObject
     * @return 对象类型找不到value则返回null
     */
    public static Object get(Context context, String name, String key, Object defaultObject) {
        // The runtime type of defaultObject decides which typed getter is used, so it must match
        // the type that was stored; SharedPreferences throws ClassCastException when a stored
        // entry has a different type. A null default matches none of the branches and returns
        // null.
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return preferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return preferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return preferences.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Object) {
            ObjectInputStream ois;
            try {
                // A missing or empty entry gives null instead of the default object.
                String shareStr = preferences.getString(key, "");
                if (TextUtils.isEmpty(shareStr)) {
                    return null;
                } else {
                    // The hex string is turned back into the serialized bytes that put wrote, and
                    // readObject rebuilds the object from them; the four catch blocks below return
                    // null when decoding fails.
                    byte[] bytes = hexStringToBytes(shareStr);
                    ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                    ois = new ObjectInputStream(bis);
                    return ois.readObject();
                }

            } catch (StreamCorruptedException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 获取share_data 中所有SharePreferences内容
     * 
     * @param context
     * @return
     */
    public static Map<String, ?> getAllDefault(Context context) {
        return getAll(context, SHARE_DATA_NAME);
    }

    /**
     * 获取shareName中所有SharesPreferences内容
     * 
     * @param context
     * @param name
     * @return
     */
    public static Map<String, ?> getAll(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 存入share_data默认name
     * 
     * @param context
     * @param key
     * @param object
     */
    public static void putDefault(Context context, String key, Object object) {
        put(context, SHARE_DATA_NAME, key, object);
    }

    /**
     * 根据key存入数据至shareName
     * 
     * @param context
     * @param name
     * @param key
     * @param object
     */
    public static void put(Context context, String name, String key, Object object) {
        // A null value is logged and nothing is written; it can't be stored because the type
        // dispatch below needs a runtime type.
        if (object == null) {
            MyLogger.e("CommonSPUtil put", "storage object is null , please check!");
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // Only String, Integer, Boolean, Float and Long get a native entry; any other type, Double
        // and Short included, goes through serialization and is stored as a hex string.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Object) {
            ObjectOutputStream oos;
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // writeObject needs the object graph to be Serializable; the
                // NotSerializableException it throws otherwise is an IOException, so it comes out
                // of put as an IllegalArgumentException.
                oos = new ObjectOutputStream(bos);
                oos.writeObject(object);
                String hex = bytesToHexString(bos.toByteArray());
                editor.putString(key, hex);
            } catch (IOException e) {
                throw new IllegalArgumentException("storage object cannot be serialized", e);
            }

        } else {
            editor.putString(key, object.toString());
        }
        // Commit is synchronous, so the value is on disk when put returns.
        editor.commit();
    }

    /**
     * 移除默认share_data下的key
     * 
     * @param context
     * @param key
     */
    public static void removeDefault(Context context, String key) {
        remove(context, SHARE_DATA_NAME, key);
    }

    /**
     * 根据key移除相应数据
     * 
     * @param context
     * @param name
     * @param key
     */
    public static void remove(Context context, String name, String key) {
        // Removing a key that is not present leaves the file unchanged.
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }
}
