/*
 * Keeps the user's followed projects as one JSON list in the default shared preferences, read and
 * written with Gson. addToFollowings reads the list through getFollowingProjects, toggles the
 * given project in or out, and writes the whole list back. isFollowing reads the stored list again
 * on each call. Membership tests use FollowingProject's equals.
 */
package pl.elvatix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pl.elvatix.models.FollowingProject;

public class FollowingProjectsStorage {

    /**
     * Preference key that holds the JSON list.
     */
    public static final String FOLLOWINGS = "Followings";

    public static void addToFollowings(FollowingProject project, Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        List<FollowingProject> followingProjects = FollowingProjectsStorage.getFollowingProjects(context);
        SharedPreferences.Editor prefsEditor;
        Gson gson;
        if (followingProjects == null) {
            followingProjects = new ArrayList<>();
        }

        // Works as a toggle, so calling twice with the same project leaves the list as it was.
        // Each branch rewrites the full list, and apply() saves it asynchronously.
        if (followingProjects.contains(project)) {
            followingProjects.remove(project);
            prefsEditor = sharedPreferences.edit();
            gson = new Gson();
            String jsonFollowings = gson.toJson(followingProjects);
            prefsEditor.putString(FOLLOWINGS, jsonFollowings);
            prefsEditor.apply();
        } else {
            followingProjects.add(project);
            prefsEditor = sharedPreferences.edit();
            gson = new Gson();
            String jsonFollowings = gson.toJson(followingProjects);
            prefsEditor.putString(FOLLOWINGS, jsonFollowings);
            prefsEditor.apply();
        }
    }

    public static List<FollowingProject> getFollowingProjects(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = sharedPreferences.getString(FOLLOWINGS, "");
        // The TypeToken keeps the generic list type, so Gson builds FollowingProject elements.
        Type type = new TypeToken<List<FollowingProject>>() {
        }.getType();

        List<FollowingProject> followingProjects = gson.fromJson(json, type);
        // Covers the case where nothing has been saved yet, so callers never receive null.
        if (followingProjects == null) {
            followingProjects = new ArrayList<>();
        }

        return followingProjects;
    }

    public static boolean isFollowing(FollowingProject followingProject, Context context) {
        List<FollowingProject> followingProjects = getFollowingProjects(context);
        return followingProjects.contains(followingProject);
    }

}
