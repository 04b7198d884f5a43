/*
 * Changes a view's layout height frame by frame through an anonymous Animation that calls
 * requestLayout, with both directions sharing the 200 ms duration. expand measures the content
 * height before making the view visible and grows toward it, while collapse shrinks from the
 * view's last measured height.
 */
package com.bralevex.playgo.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shows or hides a view by animating its height; expand ends VISIBLE, collapse ends GONE.
 */
public class ViewAnimationUtils {

    private static final long DURATION = 200;

    public static void expand( final View view ) {
        int parentWidth = view.getParent() instanceof View ? ( (View) view.getParent() ).getWidth() : 0;
        // Measuring at the parent's exact width lets wrapping content report its real height; with
        // no parent View, or a parent not yet laid out (width 0), the width is left unspecified.
        int widthSpec = parentWidth > 0 ? View.MeasureSpec.makeMeasureSpec( parentWidth, View.MeasureSpec.EXACTLY )
                : View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED );
        view.measure( widthSpec, View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED ) );
        final int targetHeight = view.getMeasuredHeight();
        // The height is set before the view becomes visible, so the first layout shows it one
        // pixel tall rather than at full size.
        view.getLayoutParams().height = 1;
        view.setVisibility( View.VISIBLE );
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation( float interpolatedTime, Transformation t ) {
                // For a 200 px target, t = 0.5 gives 100 and t = 0.01 gives 2; max keeps it at
                // least 1, and the last frame switches to WRAP_CONTENT so later content changes
                // still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.max( 1, (int) ( targetHeight * interpolatedTime ) );
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration( DURATION );
        view.startAnimation( animation );
    }

    public static void collapse( final View view ) {
        // If the view was never measured this is 0, so every frame sets height 0 and only the
        // final GONE has an effect.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation( float interpolatedTime, Transformation t ) {
                if ( interpolatedTime == 1 ) {
                    view.setVisibility( View.GONE );
                } else {
                    // With 200 px at t = 0.25 this sets 150. The final frame sets only GONE and
                    // leaves the height at its last value, which expand overwrites.
                    view.getLayoutParams().height = initialHeight - (int) ( initialHeight * interpolatedTime );
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration( DURATION );
        view.startAnimation( animation );
    }

}
