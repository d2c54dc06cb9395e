/*
 * Static access to a private SharedPreferences file named after the app package. The constructor
 * fills the static fields, so one instance must be created before any static method is called;
 * each later construction replaces them.
 */
package com.torritix.currencyCalculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {

    public static Context context;
    public static AppPreference instance;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences sharedPreferences;
    public static String APP_PREF = "com.torritix.weatherpro";

    public AppPreference(Context _context){
        context = _context;
        sharedPreferences = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static AppPreference getPrefsHelper() {
        return instance;
    }

    public static void clearSharedPrefData() {
        editor.clear();
        editor.apply();
    }

    public static void savePref(String prshare_Field, Object prshare_Value) {
        // Removing the key first lets a value of a different type replace the old one; a null
        // value therefore just deletes the key.
        delete(prshare_Field);
        if (prshare_Value instanceof Boolean) {

            editor.putBoolean(prshare_Field, ((Boolean) prshare_Value).booleanValue());
        } else if (prshare_Value instanceof Integer) {

            editor.putInt(prshare_Field, ((Integer) prshare_Value).intValue());
        } else if (prshare_Value instanceof Float) {

            editor.putFloat(prshare_Field, ((Float) prshare_Value).floatValue());
        } else if (prshare_Value instanceof Long) {

            editor.putLong(prshare_Field, ((Long) prshare_Value).longValue());
        } else if (prshare_Value instanceof String) {

            editor.putString(prshare_Field, (String) prshare_Value);
        } else if (prshare_Value instanceof Enum) {

            // Enums are stored by toString, so getPref returns them as a String.
            editor.putString(prshare_Field, prshare_Value.toString());
        } else if (prshare_Value != null) {

            // Any other non-null type is rejected after the old value has already been removed.
            throw new RuntimeException("Attempting to save non-primitive preference");
        }
        // commit writes synchronously, unlike the apply used in clearSharedPrefData.
        editor.commit();
    }


    public static void delete(String shareField) {
        if (sharedPreferences.contains(shareField)) {
            editor.remove(shareField).commit();
        }
    }

    public static <T> T getPref(String shareField, T defaultValue) {
        T valueT;
        Object value = sharedPreferences.getAll().get(shareField);
        if (value != null) {
            // The cast is unchecked, so a stored value of a type other than T fails only where the
            // caller uses it.
            valueT = (T) value;
        } else {
            valueT = defaultValue;
        }
        return valueT;
    }
}
