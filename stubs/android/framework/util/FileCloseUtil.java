// Stand-in for the android.framework utility library, which is not served by any registry:
// a working replacement written from its callers.
package android.framework.util;

import java.io.IOException;
import java.io.InputStream;

public class FileCloseUtil {

	/** Closes the stream if there is one, ignoring IOException. */
	public static void closeInputStream(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				// ignored
			}
		}
	}
}
