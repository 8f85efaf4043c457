// Stand-in for the android.framework utility library, which is not served by any registry:
// a working replacement written from its callers.
package android.framework.util;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class AndroidDrawableCacheUtil {

	private static final Map<String, Drawable> CACHE = new HashMap<String, Drawable>();

	/** The cached drawable for the key, or null. */
	public static synchronized Drawable getDrawable(String key) {
		return CACHE.get(key);
	}

	public static synchronized void putDrawable(String key, Drawable drawable) {
		CACHE.put(key, drawable);
	}
}
