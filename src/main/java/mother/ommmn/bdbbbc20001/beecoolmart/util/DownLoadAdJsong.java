package mother.ommmn.bdbbbc20001.beecoolmart.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ad server's answer to screenRequest: a JSON array of ads, each with "name", "text"
 * and "icon".
 */
public class DownLoadAdJsong {
	public DownLoadAdJsong(Context context) {
	}

	/**
	 * Null for a null answer or one that doesn't parse.
	 */
	public List<ScreenAd> getScreenAd(Context context, String result) {
		if (result == null) {
			return null;
		}
		try {
			JSONArray array = new JSONArray(result);
			List<ScreenAd> list = new ArrayList<ScreenAd>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				ScreenAd screenAd = new ScreenAd();
				screenAd.name = json.getString("name");
				screenAd.text = json.optString("text");
				screenAd.iconUrl = json.optString("icon");
				list.add(screenAd);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
