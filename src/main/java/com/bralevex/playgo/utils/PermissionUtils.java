/*
 * Lists the dangerous permissions from the app's own manifest that are not granted yet, ready to
 * pass to a runtime permission request.
 */
package com.bralevex.playgo.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * The dangerous permissions the manifest asks for that are not granted yet.
     */
    public static String[] getDeniedPermission( Activity activity ) {
        List<String> denied = new ArrayList<>();
        PackageManager pm = activity.getPackageManager();
        try {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled, and that array is
            // null when the manifest asks for none.
            PackageInfo info = pm.getPackageInfo( activity.getPackageName(), PackageManager.GET_PERMISSIONS );
            if ( info.requestedPermissions != null ) {
                for ( String permission : info.requestedPermissions ) {
                    if ( isDangerous( pm, permission )
                            && ContextCompat.checkSelfPermission( activity, permission ) != PackageManager.PERMISSION_GRANTED ) {
                        denied.add( permission );
                    }
                }
            }
        } catch ( PackageManager.NameNotFoundException e ) {
            // If the lookup fails, the list stays empty and an empty array is returned.
            e.printStackTrace();
        }
        return denied.toArray( new String[0] );
    }

    private static boolean isDangerous( PackageManager pm, String permission ) {
        try {
            PermissionInfo info = pm.getPermissionInfo( permission, 0 );
            // protectionLevel can carry flag bits above the base level, so only the masked base is
            // compared with the dangerous level.
            return ( info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE ) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch ( PackageManager.NameNotFoundException e ) {
            // Permissions the system does not know are treated as not dangerous and never
            // requested.
            return false;
        }
    }

}
