// Stands in for Gson's @SerializedName; NAMING is the Gson naming strategy that reads it.
package c.f.d.a;

import com.google.gson.FieldNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c_2 {
    String value();

    FieldNamingStrategy NAMING = field -> field.isAnnotationPresent(c_2.class) ? field.getAnnotation(c_2.class).value() : field.getName();
}
