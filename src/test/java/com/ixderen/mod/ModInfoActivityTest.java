/*
 * Tests ModInfoActivity, which open() starts with a given mod and the category "TOP" while the
 * mock server runs. description() waits until the description text has been filled in from the
 * server. Two tests change the default locale; the value saved at construction is put back in
 * tearDown so that later tests see the original.
 */
package com.ixderen.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.gson.Gson;
import com.ixderen.mod.adapters.BaseModAdapter;
import com.ixderen.modscontrollerlibrary.model.ImageForAdapter;
import com.ixderen.modscontrollerlibrary.model.Mod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ModInfoActivityTest {

    private MockWebServer server;
    /**
     * JUnit makes a new instance for each test, so this captures the locale before that test
     * changes it.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        server = Catalogue.serve();
    }

    @After
    public void tearDown() throws Exception {
        Locale.setDefault(locale);
        server.shutdown();
    }

    private ModInfoActivity open(Mod mod) {
        Intent intent = new Intent().putExtra("item_mod", mod).putExtra("mod_category", "TOP");
        return Robolectric.buildActivity(ModInfoActivity.class, intent).setup().get();
    }

    private String description(ModInfoActivity activity) throws InterruptedException {
        TextView descript = activity.findViewById(R.id.descript);
        Catalogue.await(() -> descript.length() > 0);
        return descript.getText().toString();
    }

    @Test
    public void detailsShowTitleDescriptionImagesAndAdsAndNextOpensDownload() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        ModInfoActivity activity = open(Catalogue.mod("TOP", "Pack-Forest-v2"));

        assertEquals("Tall trees, deer and a hidden cabin.", description(activity));
        // The shown title is the formatted one, "Forest" from "Pack-Forest-v2", the same result
        // getTitleFormat gives in RulesTest.
        assertEquals("Forest", activity.<TextView>findViewById(R.id.title).getText().toString());
        RecyclerView images = activity.findViewById(R.id.img_rec_view);
        ImageForAdapter image = (ImageForAdapter) ((BaseModAdapter) images.getAdapter()).getItems().get(0);
        // Adapter image links are base_url plus files/<category>/images/<name>.
        assertEquals(activity.getString(com.ixderen.modscontrollerlibrary.R.string.base_url) + "files/TOP/images/forest_2.png", image.getLink());
        // Both native ad slots must have received an ad from the ad loader.
        assertNotNull(activity.<TemplateView>findViewById(R.id.native_1).getNativeAd());
        assertNotNull(activity.<TemplateView>findViewById(R.id.native_2).getNativeAd());

        // Next starts ModDownloadActivity with the same mod and finishes this screen.
        activity.findViewById(R.id.next_page).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Pack-Forest-v2", ((Mod) next.getSerializableExtra("item_mod")).getTitle());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void descriptionIsInTheDevicesLanguageOrElseEnglish() throws Exception {
        // A German description exists and is used. Polish has none, so the English text is shown
        // instead.
        Locale.setDefault(Locale.GERMAN);
        assertEquals("Drei zähmbare Drachen.", description(open(Catalogue.mod("TOP", "Pack-Dragons-v3"))));
        Locale.setDefault(new Locale("pl"));
        assertEquals("Three tameable dragons.", description(open(Catalogue.mod("TOP", "Pack-Dragons-v3"))));
    }

    @Test
    public void aReplyOtherThan200ShowsItsCode() throws Exception {
        // A mod with only an id and a title has nothing on the server, so the reply's non-200
        // code, 404, is shown in a toast.
        open(new Gson().fromJson("{\"id\": 1, \"title\": \"Pack-Missing-v1\"}", Mod.class));
        Catalogue.await(() -> ShadowToast.showedCustomToast("responseCode 404", com.ixderen.modscontrollerlibrary.R.id.text));
    }
}
