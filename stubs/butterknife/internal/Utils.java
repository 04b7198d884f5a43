// Stands in for ButterKnife's internal Utils: the view with that id, or an error naming the field.
package butterknife.internal;

import android.view.View;

public final class Utils {
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        String name = source.getResources().getResourceEntryName(id);
        throw new IllegalStateException((view == null ? "Required view '" + name + "' with ID " + id + " for " + who + " was not found."
                : "View '" + name + "' with ID " + id + " for " + who + " was of the wrong type " + view.getClass().getName() + "."));
    }
}
