/*
 * Builds scaled, round-cornered icons from asset images or drawable resources through
 * getIconDrawable and keeps them in AndroidDrawableCacheUtil, so repeat requests skip decoding; it
 * also folds a string's character values into a small number.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.bean;

import android.content.Context;
import android.framework.util.AndroidDrawableCacheUtil;
import android.framework.util.AndroidImageUtil;
import android.framework.util.FileCloseUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class ChapterUtil {

	/**
	 * 从assets中加载的图片会进行缓存处理
	 */
	public static Drawable getDrawableByAssetsFileName(Context context,
			int iconWidth, int iconHeight, String assetsFileName) {
		if (assetsFileName == null) {
			return null;
		}
		// The cache key is the file name alone, so a later call with a different size gets the
		// icon built at the first size.
		Drawable drawable = AndroidDrawableCacheUtil.getDrawable(assetsFileName);
		if(drawable != null) {
			return drawable;
		}
		
		InputStream inputStream = null;
		try {
			inputStream = context.getAssets().open(assetsFileName);
			if(inputStream != null) {
				Bitmap bitmapOrigin = BitmapFactory.decodeStream(inputStream);
				drawable = getIconDrawable(bitmapOrigin, iconWidth, iconHeight);
				bitmapOrigin.recycle();
				AndroidDrawableCacheUtil.putDrawable(assetsFileName, drawable);
				return drawable;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			FileCloseUtil.closeInputStream(inputStream);
		}
		return drawable;
	}
	
	public static Drawable getDrawableByResId(Context context, int resId, int iconWidth, int iconHeight) {
		// The "resId" prefix keeps resource keys apart from the asset file names used as keys in
		// the same cache.
		String key = "resId" + resId;
		Drawable drawable = AndroidDrawableCacheUtil.getDrawable(key);
		if(drawable != null) {
			return drawable;
		}
		
		Bitmap bitmapOrigin = BitmapFactory.decodeResource(context.getResources(), resId);
		drawable = getIconDrawable(bitmapOrigin, iconWidth, iconHeight);
		bitmapOrigin.recycle();
		AndroidDrawableCacheUtil.putDrawable(key, drawable);
		
		return drawable;
	}
	
	public static Drawable getIconDrawable(Bitmap iconBitmap, int iconWidth, int iconHeight) {
		Bitmap scaledBitmap = AndroidImageUtil.scaleToLimitScreen(iconBitmap, iconWidth, iconHeight);
		//添加圆角边框
		Bitmap newBitmap = AndroidImageUtil.toRoundCorner(scaledBitmap, 5);
		// Only the rounded bitmap stays alive: the scaled one is recycled here and the decoded
		// source by each caller.
		scaledBitmap.recycle();
		return new BitmapDrawable(newBitmap);
	}
	
	
	
	
	/**
	 * Digits add their value and other characters add their char code; a sum of 14 or more is fed
	 * back as its decimal string, so the result ends between 0 and 13. For example, "ab" gives
	 * 97+98=195, then 1+9+5=15, then 1+5=6.
	 */
	public static int addAsciiToOneNum(String str) {
		int sum = 0;
		if(str.length() == 0) {
			return 0;
		}
		
		if(str.length() == 1) {
			char ch = str.charAt(0);
			if(ch >= '0' && ch <= '9') {
				sum = ch - '0';
			}else {
				// A lone non-digit is replaced by its code, so 'A' becomes "65", which sums to 11.
				sum = addAsciiToOneNum(String.valueOf((int)ch));
			}
			return sum;
		}
		
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			//0--9的ASIC码是48--57
			if(ch >= '0' && ch <= '9') {
				sum += (ch - '0');
			}else {
				sum += (int)ch;
			}
		}
		
		if(sum >= 14) {
			return addAsciiToOneNum(String.valueOf(sum));
		}
		return sum;
	}

}
