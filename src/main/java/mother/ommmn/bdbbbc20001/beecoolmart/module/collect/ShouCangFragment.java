/*
 * Shows the articles the user has collected, switching between a list and an empty-state layout.
 * getDatelist gathers every article with box state 1 from all categories on the application object
 * into collectArticles. onCreateView, and again each onResume, builds a fresh
 * ShouCangListViewAdapter around that list and registers it, with the list and empty layout,
 * through CenterFragment.setOnDateChangeListener. Tapping a row passes its article to select,
 * which opens ReadActivity only when SpendScoreUtil.hasSpendOffer returns true.
 * MainActivity.baikeApplication must already be set before the view is created, because
 * getDatelist reads from it.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.collect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import mother.ommmn.bdbbbc20001.beecoolmart.BaikeApplicaiton;
import mother.ommmn.bdbbbc20001.beecoolmart.MainActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.R;
import mother.ommmn.bdbbbc20001.beecoolmart.ReadActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.module.home.CenterFragment;

import s.b.c.w.SpendScoreUtil;
import s.b.c.w.c.ServerConfig;

@SuppressLint("ValidFragment")
/**
 * 文章收藏界面
 */
public class ShouCangFragment extends Fragment implements OnItemClickListener {
	private ListView listView;
	private LinearLayout linearLayout;
	private View view;
	ShouCangListViewAdapter shouCangListAdapter;
	public FragmentActivity activity;
	BaikeApplicaiton baikeApplication;
	/** 文章收藏列表 */
	private List<Article> collectArticles;
	public List<Catagory> catagotyList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.collect, container, false);
		listView = (ListView) view.findViewById(R.id.collect_listView);
		linearLayout = (LinearLayout) view.findViewById(R.id.whencollect_null);
		System.out.println("收藏onCreatView");
		// The application object comes from a static field on MainActivity rather than from this
		// fragment's activity, so it is null if MainActivity has not set it yet.
		baikeApplication = MainActivity.baikeApplication;
		collectArticles = new ArrayList<Article>();
		getDatelist();
		shouCangListAdapter = new ShouCangListViewAdapter(getActivity());
		CenterFragment.setOnDateChangeListener(shouCangListAdapter,
				listView, linearLayout);
		// The list is shown only when at least one collected article was found; otherwise the
		// whencollect_null layout is shown in its place.
		if (collectArticles == null) {
			collectArticles = new ArrayList<Article>();
			listView.setVisibility(View.GONE);
			linearLayout.setVisibility(View.VISIBLE);
		} else if (collectArticles.size() > 0) {
			  listView.setVisibility(View.VISIBLE);
			// initData keeps this same list object, so removals made by the adapter's delete
			// button also shrink collectArticles.
			shouCangListAdapter.initData(collectArticles);
			linearLayout.setVisibility(View.GONE);
			listView.setAdapter(shouCangListAdapter);
		} else {
			listView.setVisibility(View.GONE);
			linearLayout.setVisibility(View.VISIBLE);
		}
		// This anonymous listener is the one the list uses; the fragment's own onItemClick is
		// never attached. getItemAtPosition returns the adapter's getItem, which is the Article at
		// that row.
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Article article = (Article) parent.getItemAtPosition(position);
				select(article);
			}
		});

		return view;
	}

	/**
	 * 获取VIP权限后跳转到阅读页面
	 * 
	 * @param article
	 */
	public void select(Article article) {
		String needScorePromt = "您的当前CURRENCY_NAME是totalScore，消耗needScoreCURRENCY_NAME，立即获得本软件的VIP无限制权限，查看隐藏VIP内容。\n感谢您对我们的支持！";
		String sureStr ="获取VIP权限";
		int needScore=80;
		String scoreFileName="80.data";
		// The price of 80, the button text, the prompt and the file name are all passed to
		// hasSpendOffer. The article is stored on the application object and ReadActivity is
		// started only when that call returns true; otherwise nothing happens here.
		if(SpendScoreUtil.hasSpendOffer(getSelf(), ServerConfig.getAdIdCodes(getSelf()),sureStr,needScore,needScorePromt,scoreFileName)){
			// 保存文章
			baikeApplication.setArticle(article);
			// ReadActivity gets no extras, so the setArticle call above must come first.
			Intent intent = new Intent(getSelf(), ReadActivity.class);
			getSelf().startActivity(intent);
		}
		
	}

	/**
	 * 点击事件
	 */
	public void onClick(View v) {
	}




	/**
	 * 得到所有类别中已收藏的文章列表
	 */
	private void getDatelist() {
		// The list is cleared first because this runs on every onCreateView and onResume. Since
		// the adapter shares this object, clearing also empties the adapter's data until it is
		// refilled.
		collectArticles.clear();
		catagotyList = baikeApplication.getCatagoryList();
		List<List<Article>> childlists = new ArrayList<List<Article>>();
		List<Article> childlist = new ArrayList<Article>();
		// The articles of all categories are flattened into one list, and those with box state 1
		// are kept, each only once by Article.equals. For example, categories [a1(1), a2(0)] and
		// [a1(1), b1(1)] give [a1, b1].
		for (int i = 0; i < catagotyList.size(); i++) {
			childlists.add(catagotyList.get(i).getArticles());
		}
		for (int i = 0; i < childlists.size(); i++) {
			childlist.addAll(childlists.get(i));
		}
		for (int j = 0; j < childlist.size(); j++) {
			System.out.println(childlist.get(j).getBoxState());
			if (childlist.get(j).getBoxState() == 1) {
				if (!collectArticles.contains(childlist.get(j))) {
					collectArticles.add(childlist.get(j));
				}
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * The activity is cached on first call. getActivity returns null while the fragment is
	 * detached, so callers before attachment get null.
	 */
	public FragmentActivity getSelf() {
		if (activity == null) {
			activity = getActivity();
		}
		return activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onResume() {
		super.onResume();
		getDatelist();
		// A new adapter replaces the old one on each resume, and the new one is what gets
		// registered with CenterFragment.
		shouCangListAdapter = new ShouCangListViewAdapter(getSelf());
		shouCangListAdapter.notifyDataSetChanged();
		CenterFragment.setOnDateChangeListener(shouCangListAdapter,
				listView, linearLayout);
		if (collectArticles == null) {
			collectArticles = new ArrayList<Article>();
			listView.setVisibility(View.GONE);
			linearLayout.setVisibility(View.VISIBLE);
			System.out.println("nullsizesizesizesizesizesizesizesize");
		} else if (collectArticles.size() > 0) {

			listView.setVisibility(View.VISIBLE);
			linearLayout.setVisibility(View.GONE);
			System.out.println(collectArticles.size()
					+ "-----------------------------");
			// The refilled collectArticles is handed over again so the fresh adapter shows the
			// current collected set.
			shouCangListAdapter.initData(collectArticles);
			listView.setAdapter(shouCangListAdapter);
		} else {
			listView.setVisibility(View.GONE);
			linearLayout.setVisibility(View.VISIBLE);
		}
	}

}
