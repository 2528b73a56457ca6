/*
 * Checks that following a project is a toggle keyed by its URL. addToFollowings adds a project
 * whose URL is not yet stored and removes one whose URL is. isFollowing compares URLs only, so a
 * title change makes no difference.
 */
package pl.elvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.elvatix.models.FollowingProject;
import pl.elvatix.utils.FollowingProjectsStorage;

@RunWith(RobolectricTestRunner.class)
public class FollowingProjectsStorageTest {

    @Test
    public void toggleAddsThenRemovesTheProjectWithTheSameAddress() {
        Context context = RuntimeEnvironment.getApplication();
        FollowingProjectsStorage.addToFollowings(project("a", "First"), context);
        FollowingProjectsStorage.addToFollowings(project("b", "Second"), context);
        // Matches on URL "a" even though the title differs from the stored "First".
        assertTrue(FollowingProjectsStorage.isFollowing(project("a", "Renamed"), context));

        // A second add with an existing URL removes that entry instead of adding a duplicate.
        FollowingProjectsStorage.addToFollowings(project("a", "Renamed"), context);
        assertFalse(FollowingProjectsStorage.isFollowing(project("a", "First"), context));
        assertEquals(1, FollowingProjectsStorage.getFollowingProjects(context).size());
        // Only project "b" remains, still with its own title.
        assertEquals("Second", FollowingProjectsStorage.getFollowingProjects(context).get(0).getTitle());
    }

    private static FollowingProject project(String url, String title) {
        FollowingProject project = new FollowingProject();
        project.setProjectUrl(url);
        project.setTitle(title);
        return project;
    }
}
