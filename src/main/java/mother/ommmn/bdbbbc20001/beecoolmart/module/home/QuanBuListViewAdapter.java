/*
 * Binds articles to rows showing an icon, title, the cn and vn values, date, a shortened
 * introduction and a favourite toggle. Callers fill it with addData and must call update after
 * later changes, because clear and both delete methods do not refresh the view themselves. getView
 * reuses row views through the HodleChild holder kept in each row's tag. Tapping the favourite
 * icon flips the article's boxState and hands the whole list to the application.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.home;

import android.app.Activity;
import android.framework.util.Mylog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import mother.ommmn.bdbbbc20001.beecoolmart.BaikeApplicaiton;
import mother.ommmn.bdbbbc20001.beecoolmart.R;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.LoadDataUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.StrUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.ApkConfig;

class QuanBuListViewAdapter extends BaseAdapter implements
		View.OnClickListener {
	private List<Article> list = new ArrayList<Article>();
	private Activity activity;
	public BaikeApplicaiton applicaiton;
	public List<Article> listbox = new ArrayList<Article>();
	public boolean flag = false;

	public QuanBuListViewAdapter(Activity activity) {
		this.activity = activity;
		applicaiton = (BaikeApplicaiton) activity.getApplication();
	}

	/**
	 * Appends without clearing, so adding the same articles twice shows each twice.
	 */
	public void addData(List<Article> list) {
		this.list.addAll(list);
		Mylog.i("abc",getCount()+">>>>>>>>>listNum");

	}

	public void update() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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

	public void clear() {
		list.clear();
	}

	public void delete(Object object) {
		if (list.contains(object))
			list.remove(object);
	}

	/**
	 * Removes index i only when it is below the size, otherwise leaves the list as is; returns the
	 * adapter's own backing list.
	 */
	public List delete(int i) {
		if (list.size() > i) {
			list.remove(i);
		}
		return list;
	}

	HodleChild hodlechild;
	public static final String TOP_URL = "file:///android_asset/";
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Views are looked up once per new row; recycled rows take the holder from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_menu, null);
			hodlechild = new HodleChild();
			hodlechild.image = (ImageView) convertView
					.findViewById(R.id.item_menu_image);
			hodlechild.text_title = (TextView) convertView
					.findViewById(R.id.item_menu_text_title);
			hodlechild.text_essay = (TextView) convertView
					.findViewById(R.id.item_menu_text_essay);
			hodlechild.tv_plnum = (TextView) convertView.findViewById(R.id.tv_plnum);
			hodlechild.tv_checknum = (TextView) convertView.findViewById(R.id.tv_checknum);
			hodlechild.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			hodlechild.item_menu_linear = (RelativeLayout) convertView
					.findViewById(R.id.rel_wai);
			hodlechild.shouCangView = (ImageView) convertView
					.findViewById(R.id.item_menu_btn_image);
			hodlechild.lastDivider = (ImageView) convertView.findViewById(R.id.lastdivide_yidu);
			convertView.setTag(hodlechild);
		} else {
			hodlechild = (HodleChild) convertView.getTag();
		}
		
		// With no icon file name the image is loaded from the icon path plus the article icon
		// name; with a name, a locally loaded drawable is used, and the same path load is the
		// fallback when it returns null.
		if(list.get(position).getIconFileName()==null)
		{
			ImageLoader.getInstance().displayImage(ApkConfig.getIconPath(activity)+list.get(position).getArticleIconName(),
					hodlechild.image);
		}else
		{
			String fileName = list.get(position).getIconFileName();
			Mylog.i("tn", fileName);
			Drawable drawable = LoadDataUtil.getArticleIcon(activity, fileName);
			if (drawable!=null){
				hodlechild.image.setImageDrawable(drawable);
			}else{
				ImageLoader.getInstance().displayImage(ApkConfig.getIconPath(activity)+list.get(position).getArticleIconName(),
						hodlechild.image);
			}
		}
		
		// 	设置文章的标题
		String tt = list.get(position).getTitle();
		hodlechild.text_title.setText(tt);
		hodlechild.tv_plnum.setText(list.get(position).getCn());
		hodlechild.tv_checknum.setText(list.get(position).getVn());
		// Every '-' in cd is shown as '/'; replaceAll takes a regex, and '-' there matches itself.
		hodlechild.tv_date.setText(list.get(position).getCd().replaceAll("-", "/"));
		// position is fixed at bind time, so the tap toggles whichever article sits at that index
		// when clicked. boxState 1 becomes 0, any other value becomes 1, and the full list is then
		// stored on the application.
		hodlechild.shouCangView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				if (list.get(position).getBoxState() == 1) {
					list.get(position).setBoxState(0);
					Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
					notifyDataSetChanged();
				} else {
					list.get(position).setBoxState(1);
					Toast.makeText(activity, "已收藏", Toast.LENGTH_SHORT).show();
					notifyDataSetChanged();
				}
				applicaiton.setQuanbuArticles(list);
			}
		});
		// Only 0 shows the normal icon; any other value shows the pressed one.
		if (list.get(position).getBoxState() == 0) {
			hodlechild.shouCangView.setBackgroundResource(R.drawable.shoucang_normal);
		} else {
			hodlechild.shouCangView.setBackgroundResource(R.drawable.shoucang_press);
		}

		String introduce = list.get(position).getIntroduce();

		// 去掉空格
		introduce = StrUtil.replaceBlank(introduce);
		// Length is counted in Java chars after blanks are removed. A 30-char text shows its first
		// 25 plus "...", and shorter text shows whole.
		if (introduce.length() > 25) {
			introduce = introduce.substring(0, 25);
			hodlechild.text_essay.setText(introduce+"...");
		} else
		{
			hodlechild.text_essay.setText(introduce);
		}
		// Recycled rows must hide the divider again, so only the final row shows it.
		if (position == getCount() - 1) {
			hodlechild.lastDivider.setVisibility(View.VISIBLE);
		} else {
			hodlechild.lastDivider.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Keeps one row's views so recycled rows skip findViewById.
	 */
	class HodleChild {
		private ImageView image, shouCangView;
		private TextView text_title; 
		private TextView text_essay;
		private RelativeLayout item_menu_linear;
		private TextView tv_plnum,tv_checknum,tv_date; 
		private ImageView lastDivider;
	}

	/**
	 * Centres a span of 80 in the width: width 480 gives (480 - 80) / 2 = 200.
	 */
	public int getStartX(int width) {
		return (width - 80) / 2;
	}

	@Override
	public void onClick(View v) {
	}
}
