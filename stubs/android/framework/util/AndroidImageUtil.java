// Stand-in for the android.framework utility library, which is not served by any registry:
// a working replacement written from its callers.
package android.framework.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class AndroidImageUtil {

	/**
	 * A new bitmap scaled, keeping the aspect ratio, to the largest size that fits within
	 * maxWidth x maxHeight. A limit of 0 or less leaves that side unlimited.
	 */
	public static Bitmap scaleToLimitScreen(Bitmap bitmap, int maxWidth, int maxHeight) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		float scale = 1f;
		if (maxWidth > 0 && maxHeight > 0) {
			scale = Math.min((float) maxWidth / w, (float) maxHeight / h);
		} else if (maxWidth > 0) {
			scale = (float) maxWidth / w;
		} else if (maxHeight > 0) {
			scale = (float) maxHeight / h;
		}
		int newW = Math.max(1, Math.round(w * scale));
		int newH = Math.max(1, Math.round(h * scale));
		if (maxWidth > 0) {
			newW = Math.min(newW, maxWidth);
		}
		if (maxHeight > 0) {
			newH = Math.min(newH, maxHeight);
		}
		// Always a new bitmap: callers recycle the source afterwards.
		Bitmap out = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, newW, newH), paint);
		return out;
	}

	/** A new bitmap of the same size with corners rounded by the given radius. */
	public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, w, h);
		RectF rectF = new RectF(rect);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, pixels, pixels, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return out;
	}
}
