/*
 * Shows every article from every category in one list, newest first by its cd value, and opens the
 * chosen one for reading after the score check. onCreateView creates a QuanBuListViewAdapter,
 * fills and attaches it through requetDate, registers it with CenterFragment and routes item
 * clicks to select. onResume refreshes that adapter each time the fragment comes back.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import s.b.c.w.SpendScoreUtil;
import s.b.c.w.c.ServerConfig;

@SuppressLint("ValidFragment")
public class QuanBuFragment extends Fragment  implements AdapterView.OnItemClickListener {

	SharedPreferences sharedP;
	SharedPreferences.Editor sharedPrEditor;
	private ListView listView;
	QuanBuListViewAdapter quanBuListAdapter;
	private View view;
	List<Catagory> catagotyList;
	BaikeApplicaiton baikeApplication;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.quanbu, container, false);
		listView = (ListView) view.findViewById(R.id.listView1);
		baikeApplication = (BaikeApplicaiton) getActivity().getApplication();
		catagotyList = baikeApplication.getCatagoryList();
		// Created before requetDate, which appends into it and sets it on the list.
		quanBuListAdapter = new QuanBuListViewAdapter(getActivity());
		sharedP = getActivity().getSharedPreferences("details", // 表名
				Activity.MODE_PRIVATE);// 私有的
		String isNull = sharedP.getString("all", "none");
		requetDate();
		CenterFragment.setZhuYeQuanBuDateChaneListener(
				quanBuListAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Article  article=(Article) parent.getItemAtPosition(position);
				select(article);
			}
		});
		return view;
	}

	public void onClick(View v) {
	}
	String needScorePromt = "您的当前CURRENCY_NAME是totalScore，消耗needScoreCURRENCY_NAME，立即获得本软件的VIP无限制权限，查看隐藏VIP内容。\n感谢您对我们的支持！";
	String sureStr = "获取VIP权限";
	String scoreFileName = "80.data";
	/**
	 * Same gate as the hot list: the reader opens only when hasSpendOffer returns true, and the
	 * article is passed on through the application.
	 */
	public void select(Article article){
		if(SpendScoreUtil.hasSpendOffer(getSelf(),  ServerConfig.getAdIdCodes(getSelf()), sureStr, 80,
				needScorePromt, scoreFileName)){
			baikeApplication.setArticle(article);
			Intent intent=new Intent(getSelf(), ReadActivity.class);
			getSelf().startActivity(intent);
		}
	}
	/**
	 * Flattens all categories into a new list in category order, so sorting it leaves each
	 * category's own list order unchanged.
	 */
	private List<Article> getDatelist(){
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
				return childlist;
				}
	
	 public Activity getSelf(){
			return getActivity();
		}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		quanBuListAdapter.notifyDataSetChanged();
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}
	/**
	 * Sorts by the time DateUtil parses from cd, latest first: with parsed times of 1000 and 2000
	 * ms, comparing the 1000 article against the 2000 one gives Long.compare(2000, 1000) = 1,
	 * placing it after. addData appends, so this relies on the fresh adapter from onCreateView.
	 */
	private void requetDate(){
		
		List<Article> childlist=getDatelist();
		
		 Collections.sort(childlist, new Comparator<Article>() {
		     @Override
		     public int compare(Article o1, Article o2) {
		      // 按日期降序排列
		        return Long.compare(DateUtil.StringToDate(o2.getCd()).getTime(), DateUtil.StringToDate(o1.getCd()).getTime());
		     }

		    });
		 quanBuListAdapter.addData(childlist);
		listView.setAdapter(quanBuListAdapter);
		quanBuListAdapter.update();
	}
	}
