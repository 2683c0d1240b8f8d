/*
 * Posts one set of upload fields as a URL-encoded form to the URL held in the VXY_NewGG_Url
 * meta-data. upload reads that URL on the caller's thread, then hands the POST to a new thread, so
 * it returns at once. The outcome only reaches the debug log. Every failure is caught and logged,
 * including an empty URL, a refused connection or a bad encoding, and nothing is thrown back.
 */
package com.lorbetra.newgg;

import android.content.Context;

import com.lorbetra.newgg.b.Logger;
import com.lorbetra.newgg.b.MetaDataUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one upload to the tracking server named by the meta-data VXY_NewGG_Url.
 */
final class NewGG_Service {
    static void upload(Context context, HashMap<String, String> params) {
        String url = MetaDataUtil.getMetaData(context, "VXY_NewGG_Url", "");
        new Thread(() -> post(url, params)).start();
    }

    private static void post(String url, Map<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field. For example, do=reg with user_id null is
                // sent as user_id= with nothing after it. Fields follow the map's iteration order,
                // not the order they were put in.
                String value = entry.getValue() == null ? "" : entry.getValue();
                // An & goes before every pair except the first, so the body never starts or ends
                // with a separator.
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode waits for the server's reply, so this line is where a slow or failed
            // exchange surfaces.
            Logger.log("upload " + params.get("do") + " answered " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            Logger.log("upload " + params.get("do") + " failed: " + e);
        }
    }
}
