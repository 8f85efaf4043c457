/*
 * Drives a two-level expandable list: each group is a Catagory, and its children are the Article
 * rows in the child list at the same index. Callers pass both lists through setGroupData and
 * setChildData, which keep the references, then call update to redraw. Child rows show an icon,
 * title, counts, date and a shortened introduction. Their bookmark button flips the article's box
 * state, hands the group list back to the application object and refreshes the list. View holders
 * stored in view tags let recycled rows skip repeated view lookups.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.commonlity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class JingXuanExpandableListAdapter extends BaseExpandableListAdapter{
	private Activity context;
	/**
	 * Reassigned on every group bind, so it refers only to the row currently being built.
	 */
	private Hodle hodle = null;
	private HodleChild hodlechild = null;
	private List<Catagory> superlist = new ArrayList<Catagory>();
	/**
	 * Indexed by group position. It must hold at least as many inner lists as superlist has
	 * groups, or getChildrenCount and getChildView throw IndexOutOfBoundsException.
	 */
	private List<List<Article>> childlist = new ArrayList<List<Article>>();
	private boolean flag = false;
	
	public JingXuanExpandableListAdapter(Activity context) {
		this.context = context;
		 // The cast throws ClassCastException if the application object is not a BaikeApplicaiton.
		 applicaiton = (BaikeApplicaiton) context.getApplication();
	}
    /**
     * 
     * @param listGroup 用于设置外ListView中的数据
     */
	public void setGroupData(List<Catagory> listGroup) {
		  // Keeps the caller's list rather than a copy, so clear() empties the caller's list too.
		  this.superlist = listGroup;
	}
	/**
	 * 
	 * @param listChild 用于设置内ListView中的数据
	 */
	public void setChildData(List<List<Article>> listChild) {
		this.childlist = listChild;
	}
	@Override
	public int getGroupCount() {
		Log.i("sort", "*************************" + superlist.size());
		return superlist.size();
	}
	public void changeClickState(int group) {
		int count = getGroupCount();
		if(count>group){
        	for(int i=0;i<count;i++){
        	}
        }
	}
	
	public void changeState(int group){
		getGroupCount();
	}
	
	
	/**
	 * Empties both lists in place without notifying the view; call update afterwards to redraw.
	 */
	public void clear(){
		superlist.clear();
		childlist.clear();
		
	}
	public void update(){
		notifyDataSetChanged();
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		List<Article> child = childlist.get(groupPosition);
		return child.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return superlist.get(groupPosition).toString();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		List<Article> child = childlist.get(groupPosition);
		return child.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	private BaikeApplicaiton applicaiton;
	//内部嵌套
	@Override
	public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
	
		List<Article> child = childlist.get(groupPosition);
		final Article article = child.get(childPosition);
		
		// New rows are inflated and their views cached in a HodleChild tag, while recycled rows
		// reuse that tag. The selector background is set only here because it is the same for
		// every row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_menu, null);
			hodlechild = new HodleChild();
			hodlechild.image = (ImageView) convertView.findViewById(R.id.item_menu_image);
			hodlechild.item_menu_btn_image = (ImageView) convertView.findViewById(R.id.item_menu_btn_image);
			hodlechild.text_title = (TextView) convertView.findViewById(R.id.item_menu_text_title);
			hodlechild.text_essay = (TextView) convertView.findViewById(R.id.item_menu_text_essay);
			hodlechild.tv_plnum = (TextView) convertView.findViewById(R.id.tv_plnum);
			hodlechild.tv_checknum = (TextView) convertView.findViewById(R.id.tv_checknum);
			hodlechild.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
			hodlechild.item_menu_linear = (RelativeLayout) convertView.findViewById(R.id.rel_wai);
			convertView.setTag(hodlechild);
			convertView.setBackgroundResource(R.drawable.ceitemselect);
			
		} else {
			hodlechild = (HodleChild) convertView.getTag();
		}
		// With no local icon file name, ImageLoader loads the icon path plus the article's icon
		// name. With one, the local drawable is tried first, and ImageLoader is the fallback when
		// it comes back null.
		if (article.getIconFileName()==null) {
			System.out.println(childPosition+"---------nulllw lw ");
			ImageLoader.getInstance().displayImage(ApkConfig.getIconPath(context) + article.getArticleIconName(),  hodlechild.image);
			Log.i("mmd", ApkConfig.getIconPath(context) + article.getArticleIconName());
		}else{
			String fileName = article.getIconFileName();
			Drawable drawable =LoadDataUtil.getArticleIcon(context, fileName);
			if (drawable != null) {
				hodlechild.image.setImageDrawable(drawable);
			}else {
				ImageLoader.getInstance().displayImage(ApkConfig.getIconPath(context) + article.getArticleIconName(),  hodlechild.image);
			}
		}
		String tt = article.getTitle();
		hodlechild.text_title.setText(tt);
		hodlechild.tv_plnum.setText(article.getCn());
		hodlechild.tv_checknum.setText(article.getVn());
		// Dashes in the date become slashes, so "a-b-c" shows as "a/b/c".
		hodlechild.tv_date.setText(article.getCd().replaceAll("-", "/"));
		// A new listener is set on every bind, so a recycled button acts on its current position.
		// At click time it fetches the article again through getChild, which reads whatever child
		// list is set then.
		hodlechild.item_menu_btn_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Article article = (Article) getChild(groupPosition, childPosition);
				// A state of 0 becomes 1, and any other value becomes 0. The group list is then
				// handed to the application, and notifyDataSetChanged rebinds the row so the
				// button background below matches.
				if(article.getBoxState() ==0){
					Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
					article.setBoxState(1);
					applicaiton.setCatagoryList(superlist);
					notifyDataSetChanged();
				}else {
					Toast.makeText(context, "取消收藏",Toast.LENGTH_SHORT).show();
					article.setBoxState(0);
					applicaiton.setCatagoryList(superlist);
					notifyDataSetChanged();
				}
			}
		});
		// Both branches set a background, so a recycled button never keeps the previous row's
		// bookmark look.
		if(article.getBoxState()==1){
			hodlechild.item_menu_btn_image.setBackgroundResource(R.drawable.shoucang_press);
		}else {
			hodlechild.item_menu_btn_image.setBackgroundResource(R.drawable.shoucang_normal);
		}
		String introduce = StrUtil.replaceBlank(article.getIntroduce());
		// The introduction has its whitespace stripped and is cut to 25 characters. A 40-character
		// text shows its first 25 followed by "...". Shorter text shows whole.
		if(introduce.length()>25){
			hodlechild.text_essay.setText(introduce.substring(0,25) + "...");
		}else {
			hodlechild.text_essay.setText(introduce);
		}
		return convertView;
	}
	public int getStartX(int windowW) {
		// Centres an item 80 units wide: a width of 480 gives (480 - 80) / 2 = 200.
		return (windowW - 80) / 2;
	}
	
	//生成组的样式
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		Catagory catagory = superlist.get(groupPosition);
		if (convertView == null) {
			hodle = new Hodle();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.grid_view2, null);
			hodle.grid_im = (ImageView) convertView.findViewById(R.id.grid_im);
			hodle.lin_groupview = (LinearLayout) convertView.findViewById(R.id.lin_groupview);
			hodle.textview = (TextView) convertView.findViewById(R.id.group_view_textview);
			convertView.setTag(hodle);
		} else {
			hodle = (Hodle) convertView.getTag();
		}
			hodle.textview.setText(catagory.getName());
		
		return convertView;
	}
	
	class Hodle{
		public TextView textview;
		public ImageView grid_im;
		public LinearLayout lin_groupview;
	}
	class HodleChild{
		private  ImageView image;
		private TextView text_title;
		private TextView text_essay;
		private RelativeLayout item_menu_linear;
		private TextView tv_plnum;
		private TextView tv_checknum;
		private TextView tv_date;
		public ImageView item_menu_btn_image;
	}
}
