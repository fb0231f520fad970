/*
 * Static helpers around one SharedPreferences file named "MainActivity", held in a static field
 * after the first lookup. Every read and write goes through getPrefs, and writes use apply.
 * Favorites are kept as one string under "FAVORITE_LIST", converted with SkinSerializer both ways.
 */
package ru.solrevia.skinsconstructor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;

public abstract class PrefsHelper {
    private static SharedPreferences prefs;


    private static SharedPreferences getPrefs(Context context) {
        // The preferences are loaded once and reused afterwards.
        if (prefs == null)
            prefs = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        return prefs;
    }


    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        // apply writes to disk in the background, while reads see the new value at once.
        editor.apply();
    }


    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }


    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }


    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }


    public static void saveFavorites(Context context, LinkedHashSet<Skin> favorites) {
        String favoritesString = SkinSerializer.serialize(favorites);
        // Written under the same key that MainActivity and SkinPagerAdapter read.
        putString(context, "FAVORITE_LIST", favoritesString);
    }


    public static LinkedHashSet<Skin> parseFavorites(String favoritesString) {
        return SkinSerializer.deserialize(favoritesString);
    }
}
