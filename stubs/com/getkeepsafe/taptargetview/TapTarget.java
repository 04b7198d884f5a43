// Stand-in for TapTargetView's target (the hint's texts and look); read by TapTargetView.
package com.getkeepsafe.taptargetview;

import android.graphics.Typeface;
import android.view.View;

public class TapTarget {
    final CharSequence title;
    final CharSequence description;
    int outerColorRes;
    float outerAlpha = 1f;
    int titleSize = 20;
    int titleColorRes;
    int descriptionSize = 14;
    int descriptionColorRes;
    Typeface typeface;

    private TapTarget(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }

    /**
     * The view is ignored; the library keeps it so the hint can be drawn around it.
     */
    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(title, description);
    }

    public TapTarget outerCircleColor(int outerCircleColorRes) { outerColorRes = outerCircleColorRes; return this; }
    public TapTarget outerCircleAlpha(float outerCircleAlpha) { outerAlpha = outerCircleAlpha; return this; }
    /**
     * The colour is dropped, where the library paints the target circle with it.
     */
    public TapTarget targetCircleColor(int targetCircleColorRes) { return this; }
    public TapTarget titleTextSize(int titleTextSizeSp) { titleSize = titleTextSizeSp; return this; }
    public TapTarget titleTextColor(int titleTextColorRes) { titleColorRes = titleTextColorRes; return this; }
    public TapTarget descriptionTextSize(int descriptionTextSizeSp) { descriptionSize = descriptionTextSizeSp; return this; }
    public TapTarget descriptionTextColor(int descriptionTextColorRes) { descriptionColorRes = descriptionTextColorRes; return this; }
    public TapTarget textTypeface(Typeface textTypeface) { typeface = textTypeface; return this; }
    public TapTarget dimColor(int dimColorRes) { return this; }
    public TapTarget drawShadow(boolean drawShadow) { return this; }
    public TapTarget cancelable(boolean isCancelable) { return this; }
    public TapTarget tintTarget(boolean tintTarget) { return this; }
    public TapTarget transparentTarget(boolean transparentTarget) { return this; }
    public TapTarget targetRadius(int targetRadiusDp) { return this; }
}
