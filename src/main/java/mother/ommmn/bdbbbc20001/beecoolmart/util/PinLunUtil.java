package mother.ommmn.bdbbbc20001.beecoolmart.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import mother.ommmn.bdbbbc20001.beecoolmart.R;

/**
 * 评论: the comment texts of res/raw/pl, one a line.
 */
public class PinLunUtil {
	private Context context;

	public PinLunUtil(Context context) {
		this.context = context;
	}

	/**
	 * A new list on every call, so the caller may overwrite its entries.
	 */
	public ArrayList<String> getSpitDate() {
		ArrayList<String> list = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getResources().openRawResource(R.raw.pl), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					list.add(line.trim());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
}
