package V7;

import android.content.SharedPreferences;

/** The app's shared preferences, once opened; RemoveBgTask kind 22 writes a setting into them. */
public class a_2 {
    public static SharedPreferences h;
}
