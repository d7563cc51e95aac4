/*
 * Checks under Robolectric that AssetLoader.readAsset takes a file URL and returns the file's
 * whole text. Pages under the android_asset prefix come from the app's assets, other file URLs
 * come from the file system, and an asset that is absent gives null.
 */
package com.meldavio.healthbenefitsofsex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsPageFromAssets() {
        String page = new AssetLoader().readAsset("file:///android_asset/intro.html", context);
        assertTrue(page.contains("<h1>Introduction</h1>"));
    }

    @Test
    public void readsLongSdcardFileWholeAndMissingFileAsNull() throws Exception {
        File file = new File(folder.newFolder("sdcard"), "page.html");
        StringBuilder text = new StringBuilder();
        // Each pass adds a two-byte UTF-8 character and a digit, so the file is 1500 × 3 = 4500
        // bytes with multibyte characters at many offsets, and the exact comparison below catches
        // any lost or split byte.
        for (int i = 0; i < 1500; i++) {
            text.append("é").append(i % 10);
        }
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        AssetLoader loader = new AssetLoader();
        assertEquals(text.toString(), loader.readAsset("file://" + file.getPath(), context));
        assertNull(loader.readAsset("file:///android_asset/missing.html", context));
    }
}
