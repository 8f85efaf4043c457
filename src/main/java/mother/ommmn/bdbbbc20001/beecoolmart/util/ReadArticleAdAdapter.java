/*
 * Binds a list of parsed ScreenAd entries to a list view. The list is held by reference, so its
 * size at each getCount call decides how many rows appear.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import mother.ommmn.bdbbbc20001.beecoolmart.R;

/**
 * The reader's ad panel: one row per ad, with its name, text and icon.
 */
public class ReadArticleAdAdapter extends BaseAdapter {
	private Context context;
	private List<ScreenAd> list;

	public ReadArticleAdAdapter(Context context, List<ScreenAd> list, ProgressDialog dialog, Activity activity) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Assumes a non-null list; a null one throws here.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every field is set again below; skipping one would leave the
		// previous ad's value showing.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.appcommed_cell, null);
		}
		ScreenAd screenAd = list.get(position);
		((TextView) convertView.findViewById(R.id.yingyongName)).setText(screenAd.name);
		((TextView) convertView.findViewById(R.id.yingyongintroduce)).setText(screenAd.text);
		// The icon is fetched by URL through the shared ImageLoader; optString leaves it empty
		// when an ad has no icon.
		ImageLoader.getInstance().displayImage(screenAd.iconUrl,
				(ImageView) convertView.findViewById(R.id.appicon));
		return convertView;
	}
}
