// Stand-in for TapTargetView's target (the hint's texts and look); read by r.
package c.e.a;

import android.graphics.Typeface;
import android.view.View;

public class d_2 {
    final CharSequence title;
    final CharSequence description;
    int outerColorRes;
    float outerAlpha = 1f;
    int titleSize = 20;
    int titleColorRes;
    int descriptionSize = 14;
    int descriptionColorRes;
    Typeface typeface;

    private d_2(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }

    public static d_2 a(View view, CharSequence title, CharSequence description) {
        return new d_2(title, description);
    }

    public d_2 c(int outerCircleColorRes) { outerColorRes = outerCircleColorRes; return this; }
    public d_2 a(float outerCircleAlpha) { outerAlpha = outerCircleAlpha; return this; }
    public d_2 d(int targetCircleColorRes) { return this; }
    public d_2 h(int titleTextSizeSp) { titleSize = titleTextSizeSp; return this; }
    public d_2 g(int titleTextColorRes) { titleColorRes = titleTextColorRes; return this; }
    public d_2 a(int descriptionTextSizeSp) { descriptionSize = descriptionTextSizeSp; return this; }
    public d_2 f(int descriptionTextColorRes) { descriptionColorRes = descriptionTextColorRes; return this; }
    public d_2 a(Typeface textTypeface) { typeface = textTypeface; return this; }
    public d_2 b(int dimColorRes) { return this; }
    public d_2 b(boolean drawShadow) { return this; }
    public d_2 a(boolean isCancelable) { return this; }
    public d_2 c(boolean tintTarget) { return this; }
    public d_2 d(boolean transparentTarget) { return this; }
    public d_2 e(int targetRadiusDp) { return this; }
}
