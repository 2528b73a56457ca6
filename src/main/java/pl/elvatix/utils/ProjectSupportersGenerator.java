/*
 * Builds a fixed set of ten supporter display names, each paired with an avatar drawable loaded
 * from the app's resources.
 */
package pl.elvatix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import pl.elvatix.R;

public class ProjectSupportersGenerator {

    /**
     * Each call creates a new map and loads all ten drawables again through the given context.
     * Keys are display names and values are their avatars, and the same ten entries are returned
     * whatever amount is passed.
     */
    public static MyLinkedMap<String, Drawable> generateRandomSupporters(Context context, int amount) {
        MyLinkedMap<String, Drawable> rootMap = new MyLinkedMap<>();

        // ContextCompat.getDrawable resolves each avatar against the given context's resources and
        // theme.
        rootMap.put("Alphege Phelan",               ContextCompat.getDrawable(context, R.drawable.av2));
        rootMap.put("Violante Cenric",              ContextCompat.getDrawable(context, R.drawable.av3));
        rootMap.put("Holger Liber",                 ContextCompat.getDrawable(context, R.drawable.av4));
        rootMap.put("Lennard Yotam",                ContextCompat.getDrawable(context, R.drawable.av6));
        rootMap.put("Roslyn Eugeneia",              ContextCompat.getDrawable(context, R.drawable.av7));
        rootMap.put("Myung Gjord",                  ContextCompat.getDrawable(context, R.drawable.av8));
        rootMap.put("Aravind Hjalmar",             ContextCompat.getDrawable(context, R.drawable.av9));
        rootMap.put("Ireneusz Tore",                 ContextCompat.getDrawable(context, R.drawable.av10));
        rootMap.put("Tiede Adi",                    ContextCompat.getDrawable(context, R.drawable.av11));
        rootMap.put("Farley Dorotheos",           ContextCompat.getDrawable(context, R.drawable.av12));

        return rootMap;
    }
}
