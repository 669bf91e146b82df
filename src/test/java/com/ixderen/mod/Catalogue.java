/*
 * Provides test helpers around a local MockWebServer for the catalogue host. serve binds the
 * server to the host and port of the app's own base_url, so the app's network code reaches it
 * without change. await pumps the main looper in small steps until a condition holds or 15 seconds
 * pass. mod reads a stub category list straight from disk.
 */
package com.ixderen.mod;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.ixderen.modscontrollerlibrary.model.Mod;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.RuntimeEnvironment;

/**
 * The catalogue server on this machine: serves the files under stubs/server at base_url, the file
 * that each request's path names, or 404.
 */
final class Catalogue {

    private Catalogue() {
    }

    static MockWebServer serve() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // URI.create and getPath drop any query string, so a request for /files/x.json?v=2
                // maps to stubs/server/files/x.json.
                File file = new File("stubs/server", URI.create(request.getPath()).getPath());
                try {
                    return file.isFile()
                            ? new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())))
                            : new MockResponse().setResponseCode(404);
                } catch (IOException e) {
                    // A file that exists but cannot be read gets 500, keeping it apart from a
                    // missing file's 404.
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        HttpUrl baseUrl = HttpUrl.get(RuntimeEnvironment.getApplication()
                .getString(com.ixderen.modscontrollerlibrary.R.string.base_url));
        // Listening on base_url's own host and port requires that base_url point at this machine
        // and that the port be free.
        server.start(InetAddress.getByName(baseUrl.host()), baseUrl.port());
        return server;
    }

    /**
     * Runs the main looper until the condition holds, while network replies arrive on other threads.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // Each pass advances the looper clock by 20 ms and runs due tasks, such as posted
            // network callbacks. The sleep below then gives the background threads real time to
            // work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /**
     * The mod of that title, as stubs/server lists it in its category.
     */
    static Mod mod(String category, String title) throws IOException {
        // Reads the same JSON file the server returns for that category. get throws
        // NoSuchElementException when no mod has the title.
        try (FileReader reader = new FileReader("stubs/server/files/" + category + "/all_mods.json")) {
            return Arrays.stream(new Gson().fromJson(reader, Mod[].class))
                    .filter(mod -> mod.getTitle().equals(title)).findFirst().get();
        }
    }
}
