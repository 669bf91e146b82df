/*
 * Checks the rules behind the screens directly, without a server: BaseViewModel.buildList ordering
 * and ad placement, ModAndAdsAdapter's doubled length, Mod title and image rules, and
 * ManagePermission's result check. mods() builds Mod objects from ids through Gson, and
 * placement() renders a list as "M<id>" or "Ad" separated by spaces.
 */
package com.ixderen.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.ixderen.mod.adapters.ModAndAdsAdapter;
import com.ixderen.mod.models.ManagePermission;
import com.ixderen.mod.ui.BaseViewModel;
import com.ixderen.modscontrollerlibrary.model.AdItem;
import com.ixderen.modscontrollerlibrary.model.ImageForAdapter;
import com.ixderen.modscontrollerlibrary.model.Mod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static List<Mod> mods(Integer... ids) {
        // Gson fills only the id from the JSON, so all other fields keep their defaults.
        return Arrays.stream(ids).map(id -> new Gson().fromJson("{\"id\": " + id + "}", Mod.class))
                .collect(Collectors.toCollection(ArrayList::new));
    }

    private static String placement(List<AdItem> items) {
        return items.stream().map(item -> item instanceof Mod ? "M" + ((Mod) item).getId() : "Ad")
                .collect(Collectors.joining(" "));
    }

    @Test
    public void buildListSortsByIdAndPlacesAdsAfterTheFirstModAndEveryThirdButNotLast() {
        BaseViewModel model = new BaseViewModel(app, "TOP");
        // A single mod gets no ad, because the ad after the first mod would be last.
        assertEquals("M0", placement(model.buildList(mods(0), true)));
        // Sorted to 0 to 3: an ad follows M0, and the next would follow M3, but M3 is last. With
        // five mods, ads follow M0 and M3, and M4 ends the list.
        assertEquals("M0 Ad M1 M2 M3", placement(model.buildList(mods(3, 1, 0, 2), true)));
        assertEquals("M0 Ad M1 M2 M3 Ad M4", placement(model.buildList(mods(4, 2, 0, 3, 1), true)));
    }

    @Test
    public void modAndAdsAdapterShowsTheListTwiceOverAndWraps() {
        ModAndAdsAdapter adapter = new ModAndAdsAdapter();
        assertEquals(0, adapter.getItemCount());
        List<AdItem> items = new ArrayList<>(mods(0, 1, 2));
        adapter.setItems(items);
        assertEquals(6, adapter.getItemCount());
        // Positions past the list wrap around: position 4 of 6 maps to 4 % 3 = 1.
        assertSame(items.get(1), adapter.getItem(4));
    }

    @Test
    public void titleFormatTakesThePartAfterTheFirstDashOrTheWholeTitle() {
        assertEquals("Forest", new Gson().fromJson("{\"title\": \"Pack-Forest-v2\"}", Mod.class).getTitleFormat());
        assertEquals("Forest", new Gson().fromJson("{\"title\": \"Forest\"}", Mod.class).getTitleFormat());
    }

    @Test
    public void theFirstImageByNameIsTheMainOneAndTheRestFollowInOrder() {
        Mod mod = new Gson().fromJson("{\"images\": {\"images\": [\"b.png\", \"a.png\", \"c.png\"]}}", Mod.class);
        String baseUrl = app.getString(com.ixderen.modscontrollerlibrary.R.string.base_url);
        // "a.png" is the main image even though it is listed second; the rest keep their listed
        // order.
        assertEquals(baseUrl + "a.png", mod.getMainImgLink(app));
        assertEquals(List.of(baseUrl + "b.png", baseUrl + "c.png"), mod.getImagesForAdapter(app).stream()
                .map(image -> ((ImageForAdapter) image).getLink()).collect(Collectors.toList()));
    }

    @Test
    public void permissionResultsCountAsGrantedOnlyWhenThereAreSomeAndTheirSumIsZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ManagePermission permission = new ManagePermission(activity, new String[0], 1);
        // An empty requested list is passed to the constructor, and only the results given here
        // decide the outcome. All zeros count as granted, a -1 makes the sum non-zero, and empty
        // arrays count as not granted.
        assertTrue(permission.processPermissionsResult(1, new String[]{"a", "b"}, new int[]{0, 0}));
        assertFalse(permission.processPermissionsResult(1, new String[]{"a", "b"}, new int[]{0, -1}));
        assertFalse(permission.processPermissionsResult(1, new String[0], new int[0]));
    }
}
