/*
 * Binds a list of Article objects to item_menu rows. Each row shows an icon, title, comment count,
 * view count, date, a shortened intro, a collect button, and a divider that appears only on the
 * last row. intData supplies the list by reference, so getCount, getItem, clear and the two delete
 * methods all work on the caller's list. intData must therefore be called before the adapter is
 * attached. Row views are reused through a HodleChild holder kept in each view's tag. The collect
 * button switches the article's box state between 1 and 0, shows a toast and refreshes the rows.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.read;

import android.app.Activity;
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

public class ReadListViewAdapter extends BaseAdapter implements
        View.OnClickListener {


    private Activity activity;
    public List<Article> listbox = new ArrayList<>();
    private List<Article> list, collectArticles;
    public static final String TOP_URL = "file:///android_asset/";
    private BaikeApplicaiton applicaiton;
    /**
     * Holds the holder of the row being bound right now and is overwritten on every getView call.
     * Click handlers capture position, not this field.
     */
    private HodleChild hodlechild;

    public ReadListViewAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the reference rather than copying it. Changes the caller makes to the list show up
     * after notifyDataSetChanged.
     */
    public void intData(List<Article> list) {
        this.list = list;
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

    /**
     * remove(Object) drops only the first element equal to the argument. An object not in the list
     * leaves it unchanged.
     */
    public void delete(Object object) {
        if (list.contains(object)) {
            list.remove(object);
        }
    }

    /**
     * An index at or past the end is ignored, so index 5 on a list of 3 removes nothing. Either
     * way the same list object is returned.
     */
    public List delete(int index) {
        if (list.size() > index) {
            list.remove(index);
        }
        return list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            // Views are inflated and looked up only when no recycled view is supplied. Recycled
            // rows get their holder back from the tag.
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
            hodlechild.item_menu_linear = (RelativeLayout) convertView.findViewById(R.id.rel_wai);
            hodlechild.collectImageView = (ImageView) convertView.findViewById
                    (R.id.item_menu_btn_image);
            hodlechild.lastDivider = (ImageView) convertView.findViewById(R.id.lastdivide_yidu);

            convertView.setTag(hodlechild);
        } else {
            hodlechild = (HodleChild) convertView.getTag();
        }

        // 放图片
        if(list.get(position).getIconFileName()==null){
            // With no icon file name, ImageLoader fetches the icon from
            // ApkConfig.getIconPath(activity) followed by the article's icon name.
            ImageLoader.getInstance().displayImage(ApkConfig.getIconPath(activity) + list.get(position).getArticleIconName(),
                    hodlechild.image
            );
        }else {
            String iconFileName = list.get(position).getIconFileName();//文章的iconFileName
            // LoadDataUtil returns a local drawable for that file name, or null. Null falls back
            // to the same ImageLoader path as the branch above.
            Drawable iconDrawable = LoadDataUtil.getArticleIcon(activity,iconFileName);

            if(iconDrawable!=null){//本地有则加载本地
                hodlechild.image.setImageDrawable(iconDrawable);
            }else{
                ImageLoader.getInstance().displayImage(ApkConfig.getIconPath(activity) + list.get(position).getArticleIconName(),
                        hodlechild.image
                );
            }

        }


        // 放标题
        String tt = list.get(position).getTitle();
        hodlechild.text_title.setText(tt);
        //放评论数、浏览数和日期
        hodlechild.tv_plnum.setText(list.get(position).getCn());
        hodlechild.tv_checknum.setText(list.get(position).getVn());
        // replaceAll takes a regex, but "-" matches literally, so every dash becomes a slash;
        // "01-02" shows as "01/02".
        hodlechild.tv_date.setText(list.get(position).getCd().replaceAll("-","/"));
        String msgDesp = list.get(position).getIntroduce();
        String msgTemp = StrUtil.replaceBlank(msgDesp);
        // The intro, with whitespace removed, is cut to its first 25 characters. "..." marks a
        // cut: 30 characters become 25 plus "...", and 10 characters stay 10.
        if (msgTemp.length() > 25) {
            String str = msgTemp.substring(0, 25);
            hodlechild.text_essay.setText(str + "..."); // 放正文
        } else
            hodlechild.text_essay.setText(msgTemp); // 放正文

        // A new listener is set on every bind, replacing the one a recycled row carried, so the
        // click always acts on this row's position. notifyDataSetChanged rebinds the rows, and the
        // button background below is then redrawn from the new box state.
        hodlechild.collectImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getBoxState() == 1) {
                    list.get(position).setBoxState(0);
                    Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(activity, "已收藏", Toast.LENGTH_SHORT).show();
                    list.get(position).setBoxState(1);

                    notifyDataSetChanged();
                }

            }
        });
        System.out.println(list.get(position).getBoxState()+"yiduwenzhang>>>>>>>>>>>>>>>>>>>>>");
        // Only box state 0 shows the normal icon; any other value shows the pressed one. The click
        // handler, however, treats only 1 as collected.
        if (list.get(position).getBoxState() == 0){
            System.out.println("zhixing了吗？？？？？？？？？？？");
              hodlechild.collectImageView
                    .setBackgroundResource(R.drawable.shoucang_normal);
        } else {
           hodlechild.collectImageView
                    .setBackgroundResource(R.drawable.shoucang_press);
        }

        // GONE must be set explicitly. Otherwise a recycled view that was once the last row would
        // keep its divider visible.
        if (position==getCount()-1){
            hodlechild.lastDivider.setVisibility(View.VISIBLE);
        }else {
            hodlechild.lastDivider.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * x 轴的起始点坐标
     */
    public int getStartX(int size) {
        // Integer division: 200 gives 60, 201 also gives 60, and a size below 80 such as 50 gives
        // -15.
        return (size - 80) / 2;
    }

    @Override
    public void onClick(View v) {
    }

    class HodleChild {
        private TextView text_title, text_essay, tv_plnum, tv_checknum, tv_date;
        private ImageView image,collectImageView,lastDivider;
        private RelativeLayout item_menu_linear;
    }

}
