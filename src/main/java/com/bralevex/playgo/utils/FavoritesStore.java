/*
 * Saves and restores the favorites list as one Gson JSON string in a private preferences file;
 * each call builds a new Gson.
 */
package com.bralevex.playgo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralevex.playgo.model.FavoriteItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favorites list on the device as JSON; loadFavorites gives null until one is stored.
 */
public class FavoritesStore {

    private static final String KEY_FAVORITES = "favorites";
    private final SharedPreferences prefs;

    public FavoritesStore( Context context ) {
        // Mode 0 is MODE_PRIVATE.
        prefs = context.getSharedPreferences( "FAVORITES_PREF", 0 );
    }

    public ArrayList<FavoriteItem> loadFavorites() {
        String json = prefs.getString( KEY_FAVORITES, null );
        if ( json == null ) {
            return null;
        }
        // The TypeToken subclass carries the element type, so entries come back as FavoriteItem
        // objects rather than generic maps.
        return new Gson().fromJson( json, new TypeToken<ArrayList<FavoriteItem>>() { }.getType() );
    }

    public void storeFavorites( List<FavoriteItem> favorites ) {
        // apply writes in the background; an empty list is stored as [] and loads as an empty
        // list, not null.
        prefs.edit().putString( KEY_FAVORITES, new Gson().toJson( favorites ) ).apply();
    }

    public void clearFavorites() {
        // After this, loadFavorites returns null again.
        prefs.edit().remove( KEY_FAVORITES ).apply();
    }

}
