/*
 * Runs a screen with three tabs (home, read and collected) inside one container, plus a title bar
 * that can switch to a search overlay. onCreateView adds all three child fragments at once, and
 * changeFramt later shows one and hides the others. Each tab click sets exactly one of the three
 * state flags and toggles the title-bar widgets to match. Child screens hand their list views,
 * adapters and empty-state layouts in through the static setters; tab clicks then rebuild the read
 * or collected lists with getDatelist and refresh those views. Menu and filter clicks go out as
 * MainMessage codes on the default EventBus, while search ends through a timer, mHandler and
 * changeState.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mother.ommmn.bdbbbc20001.beecoolmart.BaikeApplicaiton;
import mother.ommmn.bdbbbc20001.beecoolmart.MainActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.R;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.MainMessage;
import mother.ommmn.bdbbbc20001.beecoolmart.module.collect.ShouCangFragment;
import mother.ommmn.bdbbbc20001.beecoolmart.module.collect.ShouCangListViewAdapter;
import mother.ommmn.bdbbbc20001.beecoolmart.module.read.ReadFragment;
import mother.ommmn.bdbbbc20001.beecoolmart.module.read.ReadListViewAdapter;

public class CenterFragment extends Fragment implements View.OnClickListener {
    View view;
    LinearLayout btn1;
    LinearLayout btn2;
    LinearLayout btn3;
    public FrameLayout contentLayout;
    public RelativeLayout relativeLayout;
    private ImageView im_gengduo, im_select, im_all;
    TextView tv_shoucang, tv_yidu;
    LinearLayout lin_jx_qb;
    public List<Catagory> catagotyList;
    /**
     * Static, so every instance and every caller of the static setters sees the same lists;
     * getDatelist fills them and the refresh methods hand them to the adapters.
     */
    public  static  List<Article> collectArticles=new ArrayList<>();
    public  static  List<Article>  yiduArticles=new ArrayList<>();
    /**
     * This and the other static view and adapter fields below stay null until the matching static
     * setter is called; the refresh methods dereference them without checks, except where a null
     * test appears.
     */
    public static ShouCangListViewAdapter adapter;
    public static ShouCangFragment fragment1;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    public static ListView shouCangListView;
	public static QuanBuListViewAdapter quanBuAdapter;
    public static ReadListViewAdapter readListViewAdapter;
    public static LinearLayout linearLayout;
    public static LinearLayout yiDuLayout;
    public static ListView yiDuListView;
	public static QuanBuListViewAdapter zhuYeAdapter;
    public static BaseExpandableListAdapter baseExpandableListAdapter;
    public static List<Article> shouCangArticles;
    EventBus eventBus;
    /**
     * Indexes 0, 1 and 2 match tabs btn1, btn2 and btn3 and are the values changeFramt expects.
     */
    Fragment[] fragments;
    /**
     * Tab flags: the btn1, btn2 and btn3 cases each set one to 1 and the other two to 0, and
     * changeState reads them to rebuild the title bar.
     */
    public int zhuYeState=1;
    public int yiDuState=0;
    public int shouCangState=0;
    /**
     * Picks which home adapter btn1 refreshes: 0 means the list adapter, anything else means the
     * expandable one; whichever setZhuYeDateChaneListener overload ran last decides it.
     */
    public static  int flagZhuYe=0;
    /**
     * 1 while the search overlay is open, reset to 0 by changeState.
     */
    public static int souSuoMengBanSate=0;
    public static EditText souSuoInput;
    public static TextView sureButton;
    public static ImageView im_sousuo;
    public int index[] = { 1, 1, 1 };
    // Search finished without results: report it and restore the current tab's title bar
    Handler mHandler = new Handler()
    {
        // The Handler is built on the thread that creates the fragment, so this runs there even
        // though the timer task sends from the Timer's own thread.
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
            {

                // Null once the user has left the screen.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),"未找到相关内容" ,Toast.LENGTH_SHORT).show();
                }

                // Closes the overlay and restores the title bar of whichever tab is current.
                changeState();

            }
        };
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up here, but their click listeners are attached in
        // onActivityCreated.
        view = inflater.inflate(R.layout.centerfragment, container, false);
        btn1 = (LinearLayout) view.findViewById(R.id.btn1);
        btn2 = (LinearLayout) view.findViewById(R.id.btn2);
        btn3 = (LinearLayout) view.findViewById(R.id.btn3);
        contentLayout = (FrameLayout) view.findViewById(R.id.framelayoutcontent);
        relativeLayout=(RelativeLayout)view.findViewById(R.id.sousuomengban);
        relativeLayout.setOnClickListener(this);
        im_gengduo = (ImageView) view.findViewById(R.id.im_gengduo);
        tv_yidu = (TextView) view.findViewById(R.id.tv_yidu);
        tv_shoucang = (TextView) view.findViewById(R.id.tv_shoucang);
        im_select = (ImageView) view.findViewById(R.id.im_select);
        im_all = (ImageView) view.findViewById(R.id.im_all);
        lin_jx_qb = (LinearLayout) view.findViewById(R.id.lin_jx_qb);
        im_sousuo=(ImageView)view.findViewById(R.id.im_sousuo);
        souSuoInput=(EditText)view.findViewById(R.id.sousuo_input);
        sureButton=(TextView)view.findViewById(R.id.surebutton);
        // All three fragments are added to the same container at once and only shown or hidden
        // afterwards, so each keeps its state across tab switches. Note the transaction goes
        // through the activity's fragment manager.
        fragments=new Fragment[3];
        fragments[0]=new ZhuYeFragment();
        fragments[1]=new ReadFragment();
        fragments[2]=new ShouCangFragment();
        fragmentManager=getActivity().getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.framelayoutcontent, fragments[0]);
        fragmentTransaction.add(R.id.framelayoutcontent, fragments[1]);
        fragmentTransaction.add(R.id.framelayoutcontent, fragments[2]);
        fragmentTransaction.show(fragments[0]);
        fragmentTransaction.hide(fragments[1]);
        fragmentTransaction.hide(fragments[2]);
        fragmentTransaction.commit();
        eventBus=EventBus.getDefault();
        Log.i("fra",">>>>>>>>>>>>>>onCreatView");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("fra",">>>>>>>>>>>>>>onActivityCreated");
        // Listeners are attached before the two performClick calls, so those calls run the btn1
        // and im_select cases and the screen starts on the home tab with the select filter
        // highlighted.
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        im_select.setOnClickListener(this);
        im_all.setOnClickListener(this);
        im_gengduo.setOnClickListener(this);
        lin_jx_qb.setOnClickListener(this);
        im_sousuo.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        btn1.performClick();
        im_select.performClick();

    }
     /**
      * Only the first flag equal to 1, checked in the order home, read, collected, gets its
      * widgets restored; if no flag is 1, only the overlay is hidden. Widgets not named in a
      * branch keep the visibility the search case gave them, e.g. lin_jx_qb stays gone on the read
      * tab.
      */
     public  void  changeState(){

         souSuoMengBanSate=0;
         relativeLayout.setVisibility(View.GONE);

         if (zhuYeState==1){
             lin_jx_qb.setVisibility(View.VISIBLE);
             im_gengduo.setVisibility(View.VISIBLE);
             souSuoInput.setVisibility(View.GONE);
             sureButton.setVisibility(View.GONE);
             im_sousuo.setVisibility(View.VISIBLE);
         }else if (yiDuState==1){
             im_gengduo.setVisibility(View.VISIBLE);
             souSuoInput.setVisibility(View.GONE);
             sureButton.setVisibility(View.GONE);
             tv_yidu.setVisibility(View.VISIBLE);
             im_sousuo.setVisibility(View.VISIBLE);
         }else if (shouCangState==1) {

             im_gengduo.setVisibility(View.VISIBLE);
             souSuoInput.setVisibility(View.GONE);
             sureButton.setVisibility(View.GONE);
             tv_shoucang.setVisibility(View.VISIBLE);
             im_sousuo.setVisibility(View.VISIBLE);
         }
     }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sends code 1 to any subscriber on the default EventBus; this fragment does nothing
            // else with the click.
            case R.id.im_gengduo:
                MainMessage mainMessage1 = new MainMessage();
                mainMessage1.setCode(1);
                eventBus.post(mainMessage1);
                break;
            case  R.id.im_sousuo:
                // Enters search mode: shows the dimming overlay and input and hides every other
                // title-bar widget, whichever tab is current.
                souSuoMengBanSate=1;
                relativeLayout.setVisibility(View.VISIBLE);
                im_gengduo.setVisibility(View.GONE);
                souSuoInput.setVisibility(View.VISIBLE);
                sureButton.setVisibility(View.VISIBLE);
                im_sousuo.setVisibility(View.GONE);
                lin_jx_qb.setVisibility(View.GONE);
                tv_yidu.setVisibility(View.GONE);
                tv_shoucang.setVisibility(View.GONE);
                break;
            // Tapping the overlay itself cancels search the same way a finished search does.
            case R.id.sousuomengban:
                changeState();
                break;
            case R.id.surebutton:

                String str=souSuoInput.getText().toString();
                // Only an empty string or a single space is rejected; for example "  " with two
                // spaces passes and starts a search.
                if (str.equals("")||str.equals(" ")){
                    Toast.makeText(getActivity(),"输入搜索内容",Toast.LENGTH_SHORT).show();
                }else{
                    souSuoInput.setText("");
                    // A new Timer per search; the task cancels it after its single run so the
                    // timer thread ends.
                    final Timer timer=new Timer();
                    final  ProgressDialog progressDialog=new ProgressDialog(getActivity());
                    progressDialog.setMessage("正在搜索相关内容");
                    progressDialog.show();
                    TimerTask timerTask=new TimerTask() {
						@Override
						public void run() {
							progressDialog.dismiss();
							mHandler.sendEmptyMessage(0);
							timer.cancel();
						}
					};
                   // After 1000 ms the task always posts what 0, so every accepted search ends
                   // with the not-found toast and the overlay closed.
                   timer.schedule(timerTask,1000);

                }
                break;
            // Swaps the two filter icons to mark select as chosen and broadcasts code 5.
            case R.id.im_select:
                im_select.setImageResource(R.drawable.jingxuanpress);
                im_all.setImageResource(R.drawable.all);
                MainMessage mainMessage5 = new MainMessage();
                mainMessage5.setCode(5);
                eventBus.post(mainMessage5);
                break;
            case R.id.im_all:
                // The all-items adapter may not have been registered yet, so it is refreshed only
                // when present, before code 6 is broadcast.
                if (quanBuAdapter != null){
                    onQuanBuDateChangeListener();
                }
                im_select.setImageResource(R.drawable.jingxuan);
                im_all.setImageResource(R.drawable.allpress);
                MainMessage mainMessage = new MainMessage();
                mainMessage.setCode(6);
                eventBus.post(mainMessage);
                break;

            case R.id.btn1:
            	// With flagZhuYe 0 the plain list adapter is refreshed, otherwise the expandable
            	// one; each is skipped while still null.
            	if (flagZhuYe == 0){

                    if (zhuYeAdapter != null){
						Log.i("ss","asdf");
                        onZhuYeDateChangeListener();

                    }
				}else {
					if (baseExpandableListAdapter != null){
                        onZhuYeExpandableDateChangeListener();
						Log.i("ss","asdfsf");
                    }
				}
				zhuYeState=1;
				yiDuState=0;
				shouCangState=0;
				changeFramt(0);
				im_gengduo.setVisibility(View.VISIBLE);
                lin_jx_qb.setVisibility(View.VISIBLE);
				souSuoInput.setVisibility(View.GONE);
                sureButton.setVisibility(View.GONE);
                im_sousuo.setVisibility(View.VISIBLE);
				tv_yidu.setVisibility(View.GONE);
                tv_shoucang.setVisibility(View.GONE);
				setImage(R.drawable.dilanpress,R.drawable.dilan,R.drawable.dilan);
				break;
            // Order matters: getDatelist(1) fills yiduArticles before onReadDataChangeListener
            // hands it to the adapter.
            case R.id.btn2:
			    zhuYeState=0;
				yiDuState=1;
				shouCangState=0;
				getDatelist(1);
                changeFramt(1);
                onReadDataChangeListener();
                // Assigned after getDatelist has already read MainActivity.baikeApplication, so
                // that call depends on the field being set earlier.
                MainActivity.baikeApplication = (BaikeApplicaiton) getActivity().getApplication();
				souSuoInput.setVisibility(View.GONE);
				im_gengduo.setVisibility(View.VISIBLE);
                sureButton.setVisibility(View.GONE);
                im_sousuo.setVisibility(View.VISIBLE);
				tv_yidu.setVisibility(View.VISIBLE);
				lin_jx_qb.setVisibility(View.GONE);
                tv_shoucang.setVisibility(View.GONE);
				setImage(R.drawable.dilan,R.drawable.dilanpress,R.drawable.dilan);
				break;

            case R.id.btn3:
				zhuYeState=0;
				yiDuState=0;
				shouCangState=1;
				// getDatelist(0) rebuilds collectArticles before onDateChangeListener shows it or
				// the empty layout.
				getDatelist(0);
                changeFramt(2);
                onDateChangeListener();
                MainActivity.baikeApplication = (BaikeApplicaiton) getActivity().getApplication();
				tv_yidu.setVisibility(View.GONE);
				im_gengduo.setVisibility(View.VISIBLE);
				lin_jx_qb.setVisibility(View.GONE);
                tv_shoucang.setVisibility(View.VISIBLE);
				souSuoInput.setVisibility(View.GONE);
                sureButton.setVisibility(View.GONE);
                im_sousuo.setVisibility(View.VISIBLE);
				setImage(R.drawable.dilan,R.drawable.dilan,R.drawable.dilanpress);
                break;
            default:
                break;
        }
    }
    /**
     * Requires setReadDataChangeListener to have supplied the list view, empty layout and adapter.
     * A non-empty list is shown and bound to the adapter; an empty or null list shows the empty
     * layout, and null is also replaced by a new list.
     */
    private void onReadDataChangeListener() {

        if(yiduArticles == null) {
            yiduArticles=new ArrayList<>();
            yiDuListView.setVisibility(View.GONE);
            yiDuLayout.setVisibility(View.VISIBLE);
        }else if(yiduArticles.size()>0){
            yiDuListView.setVisibility(View.VISIBLE);
            yiDuLayout.setVisibility(View.GONE);
            readListViewAdapter.intData(yiduArticles);
            readListViewAdapter.notifyDataSetChanged();
            yiDuListView.setAdapter(readListViewAdapter);
        }else {
            yiDuListView.setVisibility(View.GONE);
            yiDuLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * A committed transaction cannot be reused, so a new one is started each time. For example,
     * selected 1 shows fragments[1] and hides fragments[0] and fragments[2]; a value outside 0 to
     * 2 hides all three.
     */
    private void changeFramt(int selected){
        Log.i("fra","changeFramt.........");
        fragmentTransaction=fragmentManager.beginTransaction();
        for (int j=0;j<fragments.length;j++){
            if (selected==j){
                fragmentTransaction.show(fragments[j]);
            }else{
                fragmentTransaction.hide(fragments[j]);
            }
        }
        fragmentTransaction.commit();
    }

    /**
     * The arguments are background drawables for btn1, btn2 and btn3 in that order; callers pass
     * the pressed drawable for the active tab.
     */
    public void setImage(int one,int two,int three){
        btn1.setBackgroundResource(one);
        btn2.setBackgroundResource(two);
        btn3.setBackgroundResource(three);
    }


    /**
     * Same three-way handling as onReadDataChangeListener, but for collectArticles with the views
     * and adapter from setOnDateChangeListener.
     */
    public void onDateChangeListener() {

        if(collectArticles == null) {
            collectArticles = new ArrayList<>();
            shouCangListView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        }else if(collectArticles.size()>0){
            shouCangListView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            adapter.initData(collectArticles);
            adapter.notifyDataSetChanged();
            shouCangListView.setAdapter(adapter);
        }else {
            shouCangListView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Flattens every category's articles into one list, then keeps those with boxState 1 when cat
     * is 0 or readState 1 when cat is 1; other values add nothing.
     */
    private void getDatelist(int cat) {
        // collectArticles is cleared on every call, whatever cat is, while yiduArticles is only
        // appended to; contains() keeps an article from being added twice.
        collectArticles.clear();
        catagotyList = MainActivity.baikeApplication.getCatagoryList();
        List<List<Article>> childlists = new ArrayList<List<Article>>();
        List<Article> childlist=new ArrayList<>();
        for (int i = 0; i < catagotyList.size(); i++) {
            childlists.add(catagotyList.get(i).getArticles());
        }

        for (int i=0;i<childlists.size();i++){
            childlist.addAll(childlists.get(i));
        }

        if (cat==0){
            for (int i=0;i<childlist.size();i++){
                if (childlist.get(i).getBoxState()==1){
                    if (!collectArticles.contains(childlist.get(i))){
                        collectArticles.add(childlist.get(i));
                    }
                }
            }
        }else if (cat==1){
            for (int i=0;i<childlist.size();i++){
                if (childlist.get(i).getReadState()==1){
                    if (!yiduArticles.contains(childlist.get(i))){
                        yiduArticles.add(childlist.get(i));
                    }
                }
            }
        }

    }

    /**
     * Stores the collected screen's adapter, list view and empty-state layout in static fields for
     * onDateChangeListener to use.
     */
    public static void setOnDateChangeListener(ShouCangListViewAdapter adapter1,ListView listView,LinearLayout linearLayout1) {
        adapter = adapter1;
        shouCangListView = listView;
        linearLayout = linearLayout1;
    }

    /**
     * Supplies the read tab's adapter, list view and empty layout used by
     * onReadDataChangeListener.
     */
    public static void setReadDataChangeListener(ReadListViewAdapter adapter1,ListView listView,LinearLayout linearLayout1) {
        readListViewAdapter = adapter1;
        yiDuListView = listView;
        yiDuLayout = linearLayout1;
    }

    /**
     * Registers the plain home list adapter and sets flagZhuYe; the overload with an expandable
     * adapter overwrites the same flag.
     */
    public static void setZhuYeDateChaneListener(QuanBuListViewAdapter adapter1,int flag) {
    	zhuYeAdapter = adapter1;
    	flagZhuYe = flag;

    }
    /**
     * Registers the adapter refreshed when the all filter is clicked.
     */
    public static void setZhuYeQuanBuDateChaneListener(QuanBuListViewAdapter adapter1) {
    	quanBuAdapter = adapter1;
    }

    /**
     * Registers the expandable home adapter; btn1 uses it whenever flag is not 0.
     */
    public static void setZhuYeDateChaneListener(BaseExpandableListAdapter adapter1,int flag) {
    	baseExpandableListAdapter = adapter1;
    	flagZhuYe = flag;

    }
    /**
     * Called only after a null check in the btn1 case; it assumes zhuYeAdapter is set.
     */
    public void onZhuYeDateChangeListener() {
    	zhuYeAdapter.notifyDataSetChanged();
    }
    public void onQuanBuDateChangeListener() {
    	quanBuAdapter.notifyDataSetChanged();
    }
    /**
     * Reached from btn1 only when flagZhuYe is not 0 and the expandable adapter exists.
     */
    public void onZhuYeExpandableDateChangeListener() {
		baseExpandableListAdapter.notifyDataSetChanged();
}
}
