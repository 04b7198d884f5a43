// Stands in for ButterKnife: binds by creating this project's <Target>_ViewBinding(target, view).
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        Class<?> cls = target.getClass();
        try {
            Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
        } catch (ClassNotFoundException e) {
            return new Unbinder() {
            };
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding for " + cls.getName(), e);
        }
    }
}
