/*
 * Captures a generic type, either from an anonymous direct subclass's type argument or from a
 * given Type. It keeps the canonical form, raw class and hash, so tokens for equal types compare
 * and hash alike.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GsonTypeToken<T> {
    public final Class rawType;
    public final Type type;
    public final int typeHash;

    // Reads the type argument from the anonymous subclass that created this token.
    public GsonTypeToken() {
        // For new GsonTypeToken<List<String>>() {}, the generic superclass is
        // GsonTypeToken<List<String>>, and its argument List<String> becomes the type.
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            // A raw direct subclass gets the second message, while a plain instance or a subclass
            // of a subclass gets the first.
            if (superclass != GsonTypeToken.class) {
                throw new IllegalStateException("Must only create direct subclasses of TypeToken");
            }
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) superclass;
        // A generic intermediate subclass, such as Sub<T> extending this class, is rejected here.
        if (parameterizedType.getRawType() != GsonTypeToken.class) {
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
        Type canonical = $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
        this.type = canonical;
        this.rawType = $Gson$Types.getRawType(canonical);
        // The hash comes from the canonical type, so hashCode agrees with equals.
        this.typeHash = canonical.hashCode();
    }

    public final boolean equals(Object obj) {
        return (obj instanceof GsonTypeToken) && $Gson$Types.equals(this.type, ((GsonTypeToken) obj).type);
    }

    public final Type getType() {
        return this.type;
    }

    public final int hashCode() {
        return this.typeHash;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

    public GsonTypeToken(Type type) {
        // getClass throws NullPointerException for a null argument before any other work.
        type.getClass();
        Type canonical = $Gson$Types.canonicalize(type);
        this.type = canonical;
        this.rawType = $Gson$Types.getRawType(canonical);
        this.typeHash = canonical.hashCode();
    }
}
