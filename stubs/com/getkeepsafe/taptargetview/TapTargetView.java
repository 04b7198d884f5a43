// Stand-in for TapTargetView: a full-screen overlay over the activity with the hint's texts; a tap
// closes it through the listener.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TapTargetView extends LinearLayout {

    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss();
        }
    }

    private TapTargetView(Activity activity, TapTarget target, Listener listener) {
        super(activity);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int outer = target.outerColorRes == 0 ? Color.BLACK : ContextCompat.getColor(activity, target.outerColorRes);
        setBackgroundColor(Color.argb(Math.round(target.outerAlpha * 255), Color.red(outer), Color.green(outer), Color.blue(outer)));
        addView(text(activity, target.title, target.titleSize, target.titleColorRes, target));
        addView(text(activity, target.description, target.descriptionSize, target.descriptionColorRes, target));
        // Any tap on the overlay counts as a target click, unlike the library, which tells taps on
        // the target from taps outside it.
        setOnClickListener(v -> listener.onTargetClick(this));
    }

    private static TextView text(Activity activity, CharSequence value, int sizeSp, int colorRes, TapTarget target) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(colorRes == 0 ? Color.WHITE : ContextCompat.getColor(activity, colorRes));
        view.setGravity(Gravity.CENTER);
        if (target.typeface != null) {
            view.setTypeface(target.typeface);
        }
        return view;
    }

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
