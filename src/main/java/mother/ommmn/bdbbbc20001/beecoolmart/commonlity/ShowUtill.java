/*
 * Shows a short-duration toast with the given text, centred on screen instead of at the default
 * toast position.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.commonlity;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 功能：居中Toast提示 
 */
public class ShowUtill {

	public static final void showToast(Context context, String show) {
		Toast toast = Toast.makeText(context, show, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
