/*
 * Parses a JSON catalogue into Catagory and Article objects; its "cl" array holds categories, and
 * each category has an "al" array of articles. For every article it draws "cn" comment strings
 * without repeats from the PinLunUtil list, plus a distinct icon name from a1.jpg to a298.jpg,
 * both picked with getRandomId. The icon names in use persist in iconImgList for the life of the
 * instance. Static helpers load asset images and centre-crop them to at most 80 by 80.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.bean;

import android.content.Context;
import android.framework.util.Mylog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mother.ommmn.bdbbbc20001.beecoolmart.util.PinLunUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadDataUtil {
	public Context context;
	public ArrayList<String> pinLunList;
	public PinLunUtil pinLunUtil;
	public ArrayList<String> iconImgList;

	public LoadDataUtil(Context context) {
		this.context = context;
		iconImgList = new ArrayList<String>();
	}

	/**
	 * Returns null when the text is not valid JSON or has no "intro" key, since getString throws
	 * on a missing key; the two methods below behave the same way for "name" and "inaword".
	 */
	public String loadIntroFromJson(String str) {
		String intro = null;
		try {
			JSONObject json = new JSONObject(str);
			intro = json.getString("intro");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return intro;
	}

	public String loadNameFromJson(String str) {
		String name = null;
		try {
			JSONObject json = new JSONObject(str);
			name = json.getString("name");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return name;
	}

	public String loadAWordFromJson(String str) {
		String aWord = null;
		try {
			JSONObject json = new JSONObject(str);
			aWord = json.getString("inaword");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return aWord;
	}

	/**
	 * Any failure, such as a category without "id" or "na", drops the whole list and returns null;
	 * an empty "cl" array also returns null.
	 */
	public List<Catagory> loadCatagoryFromJson(String str) {
		try {
			JSONObject obj = new JSONObject(str);
			JSONArray array = obj.getJSONArray("cl");
			if (array != null) {
				if (array.length() > 0) {
					List<Catagory> catagories = new ArrayList<Catagory>();
					int length = array.length();
					for (int i = 0; i < length; i++) {
						JSONObject json = array.getJSONObject(i);
						Catagory catagory = new Catagory();
						catagory.setId(json.getInt("id"));
						catagory.setName(json.getString("na"));
						try {
							// A missing "if" throws and is ignored, leaving the category's icon
							// file name unset.
							if (json.getString("if") != null) {
								catagory.setIconFileName(json.getString("if"));
							}
						} catch (Exception e) {

						}
						List<Article> articles = loadArticleFromJson(json);
						catagory.setArticles(articles);
						catagories.add(catagory);
					}
					return catagories;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * pinLunList is reloaded on every call, so comments repeat within one category only once all
	 * of them are used, and can repeat across categories.
	 */
	public List<Article> loadArticleFromJson(JSONObject obj) {
		pinLunUtil = new PinLunUtil(context);
		pinLunList = pinLunUtil.getSpitDate();
		try {
			JSONArray array = obj.getJSONArray("al");
			if (array != null) {
				if (array.length() > 0) {
					List<Article> articles = new ArrayList<Article>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject json = array.getJSONObject(i);
						Article article = new Article();
						article.setId(json.getInt("ai"));
						article.setTitle(json.getString("ti"));
						article.setIntroduce(json.getString("in"));
						article.setCd(json.getString("cd"));
						article.setCn(json.getString("cn"));
						article.setVn(json.getString("vn"));
						try {
							if (json.getString("if") != null) {
								article.setIconFileName(json.getString("if"));
							}
						} catch (Exception e) {

						}
						article.setBoxState(0);
						article.setReadState(0);
						article.setHtmlFileName(json.getString("af"));
						ArrayList<String> pinLun = new ArrayList<String>();
						// "cn" is the number of comments to draw, so "3" gives three; a value that
						// is not an integer throws, and the whole article list becomes null.
						for (int j = 0; j < Integer
								.parseInt(article.getCn()); j++) {
							// All entries used: start again from a fresh list.
							if (Collections.frequency(pinLunList, "null") == pinLunList.size()) {
								pinLunList = pinLunUtil.getSpitDate();
							}
							int index = getRandomId();
							String str = pinLunList.get(index);
							// Used entries are overwritten with "null" so they are not picked
							// twice; a used pick moves on to the next unused entry. getRandomId
							// reaches 297, so the list needs at least 298 entries.
							while (str.equals("null")) {
								index = (index + 1) % pinLunList.size();
								str = pinLunList.get(index);
							}
							pinLun.add(str);
							pinLunList.set(index, "null");
						}
						// The names run from "a1.jpg" to "a298.jpg". iconImgList lives as long as
						// this instance, so no name is handed out twice across calls until all
						// 298 are.
						if (iconImgList.size() == 298) {
							iconImgList.clear();
						}
						// rand runs from 1 to 298, and a taken name steps forward and wraps, so
						// 298 becomes 298%298+1 = 1. Because of the clear above, a free name
						// always exists.
						int rand = 1 + getRandomId();
						String iconName = "a" + rand + ".jpg";
						// 避免文章头像重复
						while (iconImgList.contains(iconName)) {
							rand = rand % 298 + 1;
							iconName = "a" + rand + ".jpg";
						}
						iconImgList.add(iconName);
						Log.i("mmd", iconName);
						article.setArticleIconName(iconName);
						article.setPinLunList(pinLun);
						articles.add(article);
					}
					return articles;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Multiplies a 0-9 factor by a two-digit number whose digits are each 0-3, giving 0 to 297 but
	 * not evenly. For example, i=2, j=1, surce=7 gives 21*7=147, and 0 comes out whenever surce is
	 * 0 or both digits are 0.
	 */
	public int getRandomId() {
		int surce = (int) (Math.random() * 10);
		int i = (int) (Math.random() * 10);
		int j = (int) (Math.random() * 10);
		while (i > 3) {
			i = (int) (Math.random() * 10);
		}
		while (j > 3) {
			j = (int) (Math.random() * 10);
		}
		int count = i * 10 + j;
		return count * surce;
	}

	public static int getDrawableId(Context context, String ID) {
		// getIdentifier returns 0 when no drawable of that name exists.
		return context.getResources().getIdentifier(ID, "drawable",
				context.getPackageName());
	}

	public static Drawable getArticleIcon(Context c, String iconPath) {
		// d2 stays null when the asset cannot be opened or decoded, and then the caller gets null.
		Drawable d = null;
		Drawable d2 = null;
		Mylog.i("tn", "asdfsdfas ---************" + iconPath);
		try {
			InputStream in = c.getResources().getAssets().open(iconPath);
			d = Drawable.createFromStream(in, "");
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			Mylog.i("tn", "yichangle ----------------");
		}
		if (d != null) {
			Bitmap b = ((BitmapDrawable) d).getBitmap();
			// 获取要裁剪的宽高
			int x = b.getWidth();
			// Each side over 80 is cut to 80 around its centre and a shorter side is kept whole.
			// For example, 120x100 starts at (20,10) and gives 80x80, while 60x100 keeps width 60
			// and starts at y=10.
			int y = b.getHeight();
			// 根据宽高来判断如何裁剪
			if (x >= 80 && y >= 80) {
				// i. 宽高均大于指定宽高，则宽高均裁剪
				b = Bitmap.createBitmap(b, getStartX(x), getStartX(y), 80, 80);
			} else if (x >= 80 || y >= 80) {
				// ii. 宽高均小于指定宽高，则宽高均不裁剪
				// iii. 宽高只有一个大于指定宽高，裁剪宽高大于指定宽高的那一项
				if (x < 80) {
					b = Bitmap.createBitmap(b, 0, getStartX(y), x, 80);
				} else {
					b = Bitmap.createBitmap(b, getStartX(x), 0, 80, y);
				}
			}
			d2 = new BitmapDrawable(b);
		}
		return d2;
	}

	/**
	 * Returns the offset that centres an 80-pixel span, so 100 gives 10; it is used for heights
	 * too.
	 */
	public static int getStartX(int xy) {
		return (xy - 80) / 2;
	}

}
