/*
 * Wraps one private SharedPreferences file named after the app_name string, so renaming that
 * string points every instance at a new, empty file. Boolean settings are read through GetKEY,
 * which gives true when the key is absent unless a default is passed, or through
 * getBooleanUserDetailsByKey, which gives false when absent. Every write commits synchronously.
 * UpdateKey uses a new editor, and all other writers reuse the one editor created in the
 * constructor.
 */
package com.zenlatia.barcodescanner.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.zenlatia.barcodescanner.R;

import java.util.HashMap;

public class SessionManager {

    public static final String KEY_BEEP="isbeep";
    public static final String KEY_AUTOFOCUS="isautofocus";
    public static final String KEY_INVERTSCAN="isinvert";
    public static final String KEY_FLASHSTATE="flashstate";
    public static final String KEY_VIBRATE="isvibrate";
    public static final String KEY_COPYTOCLIPBOARD="isCopyclipboard";

    SharedPreferences pref;

    SharedPreferences.Editor editor;

    /**
     * Static, so each new instance replaces the context seen by all instances.
     */
    static Context _context;

    int PRIVATE_MODE = Context.MODE_PRIVATE;

    @SuppressLint("CommitPrefEdits")
    public SessionManager(Context context) {

        _context = context;
        String PREF_NAME =_context.getResources().getString(R.string.app_name);
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Shared editor used by every writer except UpdateKey; puts stay pending in it until the
        // next commit.
        editor = pref.edit();

    }

    /**
     * The contains check gives the same result as getBoolean's own default, so an unset key reads
     * as true. A key stored with a non-boolean value makes getBoolean throw ClassCastException.
     */
    public boolean GetKEY(String Key){
        boolean value=true;
        if(pref.contains(Key))
            value=pref.getBoolean(Key, true);

        return value;
    }
    public boolean GetKEY(String Key,boolean defaultvalue){
        boolean value=defaultvalue;
        if(pref.contains(Key))
            value=pref.getBoolean(Key, defaultvalue);

        return value;
    }
    public void UpdateKey(String Key,boolean Value){

        pref.edit().putBoolean(Key, Value).commit();
    }

    /**
     * Writes every map entry as a string and commits once at the end, so all entries are saved
     * together.
     */
    public void createLoginSession(HashMap<String, String> userDetail) {

        for (String key : userDetail.keySet()) {

            editor.putString(key, userDetail.get(key));
        }
        editor.commit();

    }
    public String getUserDetailsbyKey(String Key) {

        return getUserDetailsbyKey(Key, "");

    }
    public String getUserDetailsbyKey(String Key, String DefaultValue) {
        String returnvalue = DefaultValue;
        if (pref.contains(Key))
            returnvalue = pref.getString(Key, DefaultValue);
        return returnvalue;
    }

    public void storeKey(String key,String Value){
        editor.putString(key, Value);
        editor.commit();
    }

    /**
     * The detail screen reads its clipboard setting through this method; an absent key reads as
     * false.
     */
    public boolean getBooleanUserDetailsByKey(String Key) {
        return pref.getBoolean(Key, false);
    }
    public boolean getBooleanUserDetailsByKey(String Key, boolean DefaultValue) {
        return pref.getBoolean(Key, DefaultValue);
    }

    public void UpdateDetailsByKey(String Key,String Value){
        editor.putString(Key,Value);
        editor.commit();
    }
    public void UpdateBooleanDetailsByKey(String Key,boolean Value){
        editor.putBoolean(Key,Value);
        editor.commit();
    }
}
