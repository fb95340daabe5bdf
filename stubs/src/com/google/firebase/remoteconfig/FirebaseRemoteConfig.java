// Stand-in for Firebase Remote Config (not served by any Maven registry): only the members the app calls.
// setDefaultsAsync parses the defaults XML (<defaultsMap><entry><key/><value/></entry>) for real, getString reads
// those values, and fetchAndActivate completes with no server and changes nothing.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
                if (e == XmlPullParser.START_TAG) tag = xml.getName();
                else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = xml.getText().trim();
                else if (e == XmlPullParser.TEXT && "value".equals(tag)) value = xml.getText().trim();
                else if (e == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) parsed.put(key, value == null ? "" : value);
                    if ("entry".equals(xml.getName())) { key = null; value = null; }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (values) { values.putAll(parsed); }
        return Tasks.forResult(null);
    }

    /** A key with no default is the empty string, as in the real SDK. */
    public String getString(String key) {
        synchronized (values) {
            String v = values.get(key);
            return v == null ? "" : v;
        }
    }

    /** No server: nothing is fetched, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
