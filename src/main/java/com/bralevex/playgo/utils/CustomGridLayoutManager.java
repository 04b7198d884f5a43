/*
 * A GridLayoutManager that only adds a context-and-span-count constructor, with no behavior of its
 * own.
 */
package com.bralevex.playgo.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager( Context context, int spanCount ) {
        super( context, spanCount );
    }

}
