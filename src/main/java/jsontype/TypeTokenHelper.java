package jsontype;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures the generic type of an anonymous subclass for Gson, as Gson's TypeToken does (Gson
 * accepts only direct subclasses of TypeToken, so this reads the type argument itself).
 */
public abstract class TypeTokenHelper<T> {
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
