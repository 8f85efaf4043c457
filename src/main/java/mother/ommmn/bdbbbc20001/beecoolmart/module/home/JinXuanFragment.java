/*
 * Lists the app's articles on the home screen, sorted by view count, and opens one for reading
 * once the score check passes. onCreateView reads the category list from the application and picks
 * a mode: with exactly one category it shows a flat ListView of that category's articles,
 * otherwise an ExpandableListView with one expanded group per category. In both modes getDatelist
 * collects the lists, childOrder sorts them, and the adapter that was built is registered with
 * CenterFragment. Flags records the mode so onResume refreshes the right adapter, and both click
 * paths end in select.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mother.ommmn.bdbbbc20001.beecoolmart.BaikeApplicaiton;
import mother.ommmn.bdbbbc20001.beecoolmart.R;
import mother.ommmn.bdbbbc20001.beecoolmart.ReadActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.JingXuanExpandableListAdapter;

import s.b.c.w.SpendScoreUtil;
import s.b.c.w.c.ServerConfig;

/**
 * 热门页面
 */
@SuppressLint("ValidFragment")
public class JinXuanFragment extends Fragment  implements AdapterView.OnItemClickListener{

	private ListView jingXuanListView;
	
	private View view;
	JingXuanExpandableListAdapter expandableListAdapter;					//如果分类数大于1加载此适配器
	List<Catagory> catagotyList;
	/**
	 * Holds one list per category plus a last list with all articles; getDatelist and then
	 * childOrder replace it.
	 */
	private List<List<Article>> childlists = new ArrayList<List<Article>>();	//存放所有文章信息
	private List<List<Article>> childlist = new ArrayList<List<Article>>();
	private List<Article> childlistentity = new ArrayList<Article>();			//分类为唯一时的文章信息
	/**
	 * 1 for the flat single-category list, 0 for the expandable list; onResume uses it because
	 * each onCreateView builds only one of the two adapters.
	 */
	private int Flags = 0;
	BaikeApplicaiton baikeApplication;
	ExpandableListView expandableListView;
	public QuanBuListViewAdapter jingXuanListViewAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		baikeApplication = (BaikeApplicaiton) getActivity().getApplication();
		catagotyList = baikeApplication.getCatagoryList();
		view = inflater.inflate(R.layout.jingxuan, container, false);
		expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);
		
		jingXuanListView = (ListView) view.findViewById(R.id.jingxuanlv);
		Log.i("fenlei", catagotyList.size()+"^^^^^");
		// Zero or several categories both take the expandable branch; with zero the list simply
		// has no groups.
		if (catagotyList.size() == 1) {
			Log.i("fenlei", "^^^^^");
			expandableListView.setVisibility(View.GONE);
			jingXuanListView.setVisibility(View.VISIBLE);
			
			// Order matters: childOrder sorts what getDatelist built, and getOneList copies index
			// 0 only after it is sorted.
			childlists=getDatelist();
			childOrder();
			getOneList();
			Flags = 1;
			jingXuanListViewAdapter = new QuanBuListViewAdapter(getSelf());
			CenterFragment.setZhuYeDateChaneListener(jingXuanListViewAdapter, 0);
			Log.i("fenlei", childlistentity.size()+"^^==^^^");
			jingXuanListViewAdapter.addData(childlistentity);
			jingXuanListView.setAdapter(jingXuanListViewAdapter);
			jingXuanListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
				Article  article=(Article) parent.getItemAtPosition(position);
				select(article);
				}
			});
		}else{
			Log.i("fenlei", "++++++++");
			Flags = 0;
		jingXuanListView.setVisibility(View.GONE);
		expandableListView.setVisibility(View.VISIBLE);
		expandableListView = (ExpandableListView) view.findViewById(R.id.expandableListView);

		childlists=getDatelist();  //将所用数据放入子适配器
		childOrder();     //对子适配器的数据按浏览量排序
		expandableListAdapter = new JingXuanExpandableListAdapter(
				getActivity());
		// The group data has one entry per category, while the child data set next holds one more
		// list, all articles combined, at its last index.
		expandableListAdapter.setGroupData(catagotyList);
		expandableListAdapter.setChildData(childlists);
		expandableListView.setAdapter(expandableListAdapter);
		CenterFragment.setZhuYeDateChaneListener(
				expandableListAdapter, 1);
		
		expandableListView.setGroupIndicator(null);
		/**
		 * 使该ExpandableListview分组默认展开
		 */
		for( int i = 0; i < catagotyList.size(); i++){
			
			expandableListView.expandGroup(i);
			
		}
		expandableListAdapter.update();
		
		expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() { 
	           public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition,long id) 
	           {
					// The article is looked up through the adapter by group and child index;
					// returning false leaves the click unconsumed, so the list's default handling
					// still runs.
					Article  article=(Article) expandableListAdapter.getChild(groupPosition, childPosition);
					select(article);
					return false; 
	           }
	       });
		
		}
		return view;
	}

	public void onClick(View v) {
	}
	String needScorePromt = "您的当前CURRENCY_NAME是totalScore，消耗needScoreCURRENCY_NAME，立即获得本软件的VIP无限制权限，查看隐藏VIP内容。\n感谢您对我们的支持！";
	String sureStr = "获取VIP权限";
	String scoreFileName = "80.data";
	/**
	 * The reader opens only when SpendScoreUtil.hasSpendOffer returns true for this prompt, the
	 * amount 80 and the score file; the article reaches the reader through the application, as the
	 * Intent carries no extras.
	 */
	public void select(Article article){
		if(SpendScoreUtil.hasSpendOffer(getSelf(),  ServerConfig.getAdIdCodes(getSelf()), sureStr, 80,
				needScorePromt, scoreFileName)){
			baikeApplication.setArticle(article);
			Intent intent=new Intent(getSelf(), ReadActivity.class);
			getSelf().startActivity(intent);
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	
	@Override
	public void onResume() {
		super.onResume();
		if(Flags==1){
			jingXuanListViewAdapter.notifyDataSetChanged();
		}else{
			expandableListAdapter.notifyDataSetChanged();
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}
	/**
	 * For categories A=[a1,a2] and B=[b1] the result is [[a1,a2],[b1],[a1,a2,b1]]. The
	 * per-category lists are added as getArticles returned them, so childOrder sorts those same
	 * list objects.
	 */
	private List<List<Article>> getDatelist(){
		List<List<Article>> childlists = new ArrayList<List<Article>>();
		List<Article> childlist=new ArrayList<Article>();
		int i,j;
		// 将分类信息中的文章添加到文章Lists中
				for(i=0;i<catagotyList.size();i++){
					childlists.add(catagotyList.get(i).getArticles());	
					}
		// 将集合中的所有文章添加到一个集合当中方便排序
				for(j=0;j<childlists.size();j++){
					childlist.addAll(childlists.get(j));
							}
				// 将该集合添加到总文章集合中
				childlists.add(childlist);
				return childlists;
				}
	/**
	 * Refills the list with the first category's articles, so a recreated view shows each once.
	 */
	public void getOneList(){
		int j;
		childlistentity.clear();
		// 将第一个分类的文章添加到列表使用的集合中
		for(j=0;j<1;j++){
			childlistentity.addAll(childlists.get(j));
		}
	}
	/**
	 * Sorts each list in place by vn parsed as an int, highest first: for vn "12" and "30" the
	 * compare yields 30 - 12 = 18, so the "30" article comes first. A vn that is not a decimal int
	 * makes parseInt throw NumberFormatException. tempList keeps the same lists in the same order,
	 * so indexes do not change.
	 */
	public void childOrder(){
		List<List<Article>> tempList=new ArrayList<List<Article>>();
		for(int i=0;i<childlists.size();i++){
			List<Article> articles=childlists.get(i);
			Collections.sort(articles,new Comparator<Article>() {
		     @Override
		     public int compare(Article o1, Article o2) {
		        return Integer.parseInt(o2.getVn()) - Integer.parseInt(o1.getVn());
		     }
		    });
			Log.i("sort", "===================================================================================");
		    tempList.add(articles);   
		}
		childlists = tempList;
	}
	 /**
	  * getActivity returns null while the fragment is detached, so select and the adapter
	  * constructor need an attached fragment.
	  */
	 public Activity getSelf(){
			return getActivity();
		}

}
