/*
 * Binds a list of Article objects to item_shoucang rows for the collection screen. initData stores
 * the caller's list itself, so removals here are also seen by whoever owns that list; getList does
 * the same but replaces null with an empty list. getView fills each row with the icon, title, two
 * counts, the date and a shortened intro. It also wires a delete button that sets the article's
 * box state to 0 and drops it from the list. Only the last row shows the bottom divider.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.collect;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.LoadDataUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.StrUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.ApkConfig;

public class ShouCangListViewAdapter extends BaseAdapter implements OnClickListener {
	/**
	 * Starts empty so getCount returns 0 before any data is supplied.
	 */
	private List<Article> list = new ArrayList<Article>();
	private Activity activity;
	private BaikeApplicaiton applicaiton;
	
	public static final String TOP_URL = "file:///android_asset/";
	public ShouCangListViewAdapter(Activity activity) {
		super();
		this.activity = activity;
		// The activity's Application must be a BaikeApplicaiton, or this cast throws
		// ClassCastException.
		this.applicaiton = (BaikeApplicaiton) activity.getApplication();
	}

	/**
	 * No null check here: a null list makes getCount throw, unlike getList.
	 */
	public void initData(List<Article> list) {
		this.list = list;
	}

	/**
	 * 得到所有类别中已读的文章列表
	 */
	private void getDatelist() {
		List<Catagory> catagotyList = applicaiton.getCatagoryList();
		List<List<Article>> childlists = new ArrayList<List<Article>>();
		List<Article> childlist = new ArrayList<Article>();
		for (int i = 0; i < catagotyList.size(); i++) {
			childlists.add(catagotyList.get(i).getArticles());
		}
		for (int i = 0; i < childlists.size(); i++) {
			childlist.addAll(childlists.get(i));
		}
		for (int j = 0; j < childlist.size(); j++) {
			if (childlist.get(j).getReadState() == 1) {
				if(!list.contains(childlist.get(j))){
					list.add(childlist.get(j));
				}
			}
		}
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
		// The row position doubles as the id, so ids shift when rows are removed.
		return position;
	}

	public void clear() {
		this.list.clear();
	}

	/**
	 * list.remove(Object) drops only the first equal entry.
	 */
	public void delete(Object object) {
		if (list.contains(object)) {
			list.remove(object);
		}
	}

	/**
	 * Centres an 80-wide item, so a width of 480 gives (480 - 80) / 2 = 200.
	 */
	public int getStartX(int width) {
		return (width - 80) / 2;
	}

	/**
	 * Removes only when the index is below the size. With 3 items, index 3 leaves the list
	 * unchanged, while a negative index throws. The same list object is returned.
	 */
	public List delete(int index) {
		if(list.size()>index){
			list.remove(index);
		}
		
		return list;
	}

	/**
	 * 设置列表数据
	 */
	public void getList(List<Article> list) {
		this.list = list;
		if (list == null) {
			this.list = new ArrayList<Article>();
		}
	}

	/**
	 * A single holder field is reassigned on every getView call, so it always points at the row
	 * currently being bound.
	 */
	HodleChild hodlechild;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Recycled rows reuse the holder stored with setTag, which saves the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_shoucang, null);
			hodlechild = new HodleChild();
			hodlechild.image = (ImageView) convertView
					.findViewById(R.id.item_menu_image);
			hodlechild.text_title = (TextView) convertView
					.findViewById(R.id.item_menu_text_title);
			hodlechild.text_essay = (TextView) convertView
					.findViewById(R.id.item_menu_text_essay);
			hodlechild.tv_plnum = (TextView) convertView
					.findViewById(R.id.tv_plnum);
			hodlechild.lastDivideImageView = (ImageView)convertView
					.findViewById(R.id.last_divide);
			hodlechild.tv_checknum = (TextView) convertView
					.findViewById(R.id.tv_checknum);
			hodlechild.tv_date = (TextView) convertView
					.findViewById(R.id.tv_date);
			hodlechild.item_menu_linear = (RelativeLayout) convertView
					.findViewById(R.id.rel_wai);
			hodlechild.collect_delete = (ImageView) convertView
					.findViewById(R.id.collect_delete_iv);
			convertView.setTag(hodlechild);
		} else {
			hodlechild = (HodleChild) convertView.getTag();
		}

		// With no icon file name, the icon is loaded by ImageLoader from the path
		// ApkConfig.getIconPath followed by the article's icon name. Otherwise a local drawable is
		// tried first, and the same path is used as a fallback when it returns null.
		if (list.get(position).getIconFileName() == null) {
			ImageLoader.getInstance()
					.displayImage(
							ApkConfig.getIconPath(activity)
									+ list.get(position)
											.getArticleIconName(),
							hodlechild.image);
		} else {
			String filename = list.get(position).getIconFileName();
			Drawable drawable = LoadDataUtil.getArticleIcon(activity,filename);
			if (drawable != null) {
				hodlechild.image.setImageDrawable(drawable);
			} else {
				ImageLoader.getInstance()
						.displayImage(
								ApkConfig.getIconPath(activity)
										+ list.get(position)
												.getArticleIconName(),
								hodlechild.image);
			}
		}
		

		
		String tt = list.get(position).getTitle();
		hodlechild.text_title.setText(tt);
		hodlechild.tv_plnum.setText(list.get(position).getCn());
		hodlechild.tv_checknum.setText(list.get(position).getVn());
		// Every "-" in the date string is shown as "/"; a null date throws here.
		hodlechild.tv_date.setText(list.get(position).getCd().replaceAll("-", "/"));
		String introduce=list.get(position).getIntroduce();
		introduce=StrUtil.replaceBlank(introduce);
		// Only the first 25 characters are shown, and "..." marks a cut. A 40-character intro
		// shows 25 characters plus "...".
		if(introduce.length()>25){
			introduce=introduce.substring(0, 25);
			hodlechild.text_essay.setText(introduce+"...");
		}else{
			hodlechild.text_essay.setText(introduce);
		}
		
		// Each bind attaches a new listener that captures this row's final position. Setting box
		// state 0 on the shared Article keeps the fragment's next getDatelist from picking it up
		// again.
		hodlechild.collect_delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Article article = list.get(position);
				article.setBoxState(0);
				list.remove(article);
				Toast.makeText(activity, "文章已取消收藏",
						Toast.LENGTH_SHORT).show();
				// The redraw is needed for the removed row to disappear, and for the last-row
				// divider to move to the new last row.
				notifyDataSetChanged();
			}
		});
		// 设置最后一条分割线
		if (position == getCount() - 1) {
			hodlechild.lastDivideImageView.setVisibility(View.VISIBLE);
		} else {
			hodlechild.lastDivideImageView.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Holds the row's views so a recycled row can be bound again without any lookups.
	 */
	class HodleChild {
		private ImageView image;
		private TextView text_title;
		private TextView text_essay;
		private TextView tv_plnum;
		private TextView tv_checknum;
		private TextView tv_date;
		private ImageView lastDivideImageView;
		private RelativeLayout item_menu_linear;
		private ImageView collect_delete;
	}

	@Override
	public void onClick(View v) {

	}
}
