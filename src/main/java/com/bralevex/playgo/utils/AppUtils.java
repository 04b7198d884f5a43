/*
 * Static helpers for the UI: short toasts, opening a package's store page, darkening and blending
 * ARGB colors, fitting grid columns to the screen, and the error dialog for failed or offline
 * loads. None of them keeps state; each works only on its arguments and the given context.
 */
package com.bralevex.playgo.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.bralevex.playgo.R;

public class AppUtils {

    public static void showToast( Context context, String message ) {
        Toast.makeText( context, message, Toast.LENGTH_SHORT ).show();
    }

    /**
     * The store app's page of the package; without a store app, its web page.
     */
    public static void openStore( Context context, String packageName ) {
        try {
            // The market scheme is handled by an installed store app; without one, startActivity
            // throws ActivityNotFoundException and the web page is opened instead.
            context.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + packageName ) ) );
        } catch ( ActivityNotFoundException e ) {
            context.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "https://play.google.com/store/apps/details?id=" + packageName ) ) );
        }
    }

    public static int darker( int color ) {
        // Scales red, green and blue by 0.8 and keeps alpha, so a channel of 200 becomes 160 and
        // 255 becomes 204.
        return Color.argb( Color.alpha( color ), Math.round( Color.red( color ) * 0.8f ),
                Math.round( Color.green( color ) * 0.8f ), Math.round( Color.blue( color ) * 0.8f ) );
    }

    /**
     * ratio 0 gives from, 1 gives to; it is kept within 0..1.
     */
    public static int blendColors( int from, int to, float ratio ) {
        // After clamping, 1.5 acts as 1 and -0.2 as 0.
        ratio = Math.max( 0f, Math.min( 1f, ratio ) );
        float inverse = 1f - ratio;
        // Per channel the result is to*ratio + from*(1-ratio): blending red 200 toward red 0 at
        // 0.25 gives 150.
        return Color.argb( Math.round( Color.alpha( to ) * ratio + Color.alpha( from ) * inverse ),
                Math.round( Color.red( to ) * ratio + Color.red( from ) * inverse ),
                Math.round( Color.green( to ) * ratio + Color.green( from ) * inverse ),
                Math.round( Color.blue( to ) * ratio + Color.blue( from ) * inverse ) );
    }

    /**
     * How many columns of columnWidthDp fit the screen width, at least one.
     */
    public static int calculateNoOfColumns( Context context, float columnWidthDp ) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density give the width in dp: 1080 px at density 3 is 360 dp, so 120
        // dp columns give 3, and 400 dp columns give 0, which is raised to 1 below.
        int columns = (int) ( metrics.widthPixels / metrics.density / columnWidthDp );
        return Math.max( columns, 1 );
    }

    /**
     * serverError true: the content request failed; false: there is no connection.
     */
    public static void dialogError( Activity activity, boolean serverError ) {
        // A dialog cannot be shown for a missing or finishing activity, so the call does nothing
        // then.
        if ( activity == null || activity.isFinishing() ) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder( activity );
        if ( serverError ) {
            builder.setTitle( "Error" );
            builder.setMessage( "Hubo un error al obtener contenido. Vuelva a intentarlo más tarde." );
        } else {
            builder.setTitle( R.string.title_no_internet );
            builder.setMessage( R.string.msg_no_internet );
        }
        // A null listener means OK only dismisses the dialog.
        builder.setPositiveButton( android.R.string.ok, null );
        builder.show();
    }

}
