/*
 * Reads a whole text file into a String, decoding it as UTF-8, either from a path on external
 * storage or from the app's assets. WebPageFragment passes asset URLs here and loads the result
 * into a WebView. Returns null when the file cannot be opened or read.
 */
package com.meldavio.healthbenefitsofsex;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public class AssetLoader extends AppCompatActivity {

    public String readAsset(String assetFileName, Context context) {
        InputStream is;
        try {
            if (assetFileName.contains("sdcard")) {
                String path = assetFileName
                        .substring(7, assetFileName.length());
                File file = new File(path);
                is = new FileInputStream(file);
            } else {
                assetFileName = assetFileName.replace("file:///android_asset/", "");
                is = context.getAssets().open(assetFileName);
            }
            Reader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(is, "UTF8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            char[] buffer = new char[1024];
            StringBuilder out = new StringBuilder();
            // read() returns -1 at end of stream, which ends the loop; a zero-length read appends
            // nothing and reads again.
            for (; ; ) {
                int charsRead = reader.read(buffer, 0, buffer.length);
                if (charsRead > 0) {
                    out.append(buffer, 0, charsRead);
                }
                if (charsRead < 0) {
                    break;
                }
            }
            reader.close();
            return out.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
