/*
 * Two helpers for Polish display. One re-decodes text whose UTF-8 bytes were read as ISO-8859-1.
 * The other maps an English category name to a Polish label.
 */
package pl.elvatix.utils;

import java.nio.charset.Charset;

public class LanguageConverter {
    public static String convertToProperPolish(String string) {
        // ISO-8859-1 turns each char up to U+00FF into one byte, which recovers the raw bytes
        // before they are decoded as UTF-8. Plain ASCII passes through unchanged, and chars above
        // U+00FF become '?'.
        byte[] ptext = string.getBytes(Charset.forName("ISO-8859-1"));
        return new String(ptext, Charset.forName("UTF-8"));
    }

    public static String convertCategoriesToPolish(String category) {
        // Matching is exact and case-sensitive, so "art" falls through to "Inne", the same label
        // as "Other". A null category throws NullPointerException.
        switch (category) {
            case "Art":
                return "Sztuka";
            case "Comics":
                return "Komiksy";
            case "Community":
                return "Społecznośc";
            case "Dance":
                return "Taniec";
            case "Design":
                return "Design";
            case "Education":
                return "Edukacja";
            case "Events":
                return "Wydarzenia";
            case "Fashion":
                return "Moda";
            case "Food":
                return "Jedzenie";
            case "Games":
                return "Gry";
            case "Journalism":
                return "Dziennikarstwo";
            case "Music":
                return "Muzyka";
            case "Photography":
                return "Fotografia";
            case "Publishing":
                return "Książki/Publikacje";
            case "Sport":
                return "Sport";
            case "Theater":
                return "Teatr";
            case "Travel":
                return "Podróże";
            case "Videos/movies":
                return "Wideo/film";
            case "Other":
                return "Inne";
        }
        return "Inne";
    }
}
