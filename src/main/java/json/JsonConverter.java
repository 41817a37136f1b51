package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson under the name LockedMediaStore uses (Gson itself is final).
 */
public class JsonConverter {
    public final Gson gson = new Gson();

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
