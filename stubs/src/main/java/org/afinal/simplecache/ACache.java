package org.afinal.simplecache;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ACache utility (a single file never published to a registry): a cache folder per app. */
public class ACache {
    private static final Map<String, ACache> caches = new HashMap<>();
    /**
     * Only creates the folder, unlike ACache, which also sets up its size and count limits.
     */
    private ACache(File dir) {
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = caches.get(dir.getPath());
        if (cache == null) {
            cache = new ACache(dir);
            caches.put(dir.getPath(), cache);
        }
        return cache;
    }
}
