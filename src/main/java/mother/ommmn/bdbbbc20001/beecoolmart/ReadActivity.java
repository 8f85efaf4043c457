/*
 * Shows one article taken from the application object: it renders the article's bundled HTML file
 * in a WebView, shows its title, date, view and comment counts, and lists and accepts comments for
 * it. findView wires the views, raises the view count, marks the article read and fills the ad
 * list. init then opens a loading dialog and starts two one-shot timers. Their threads post
 * messages 0 and 1 to mHandler on the main thread: the HTML loads after half a second and the
 * comment list appears after two seconds. Because the handler reads article and webView, findView
 * must run before init. Collect state, comment text and comment count are changed on the Article
 * returned by the application.
 */
package mother.ommmn.bdbbbc20001.beecoolmart;

import android.app.ProgressDialog;
import android.content.Intent;
import android.framework.util.FileUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.BaseActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.SaveUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.util.DownLoadAdJsong;
import mother.ommmn.bdbbbc20001.beecoolmart.util.MyBroadCastReceiver;
import mother.ommmn.bdbbbc20001.beecoolmart.util.OfferAd;
import mother.ommmn.bdbbbc20001.beecoolmart.util.ReadArticleAdAdapter;
import mother.ommmn.bdbbbc20001.beecoolmart.util.ScreenAd;

import s.b.c.w.c.ServerConfig;

public class ReadActivity extends BaseActivity implements View.OnClickListener {

    public WebView webView;
    public Intent intent;
    public TextView contentTitle, upDateTime, liulanshu, pinlunshu;
    public Article article;
    public BaikeApplicaiton applicaiton;
    public List<Catagory> catagoryList;
    public int wenZhangId, fenLeiId;
    public ImageView collectImageView;
    /**
     * Loading dialog created and shown in init and dismissed when message 0 has started the page
     * load.
     */
    ProgressDialog dialog;
    public ListView appCommedListView;
    public MyBroadCastReceiver receiver;
    public boolean flag = false;
    public EditText inputPingLun;
    public List<OfferAd> offerList;
    public DownLoadAdJsong downLoadAdJsong;
    public List<Article> alredayReadArticles;
    public List<ScreenAd> screenList;
    public ProgressBar loadingPingLunBar;
    public static int dialogFlag = 0;
    public ListView pinLunListView;
    public ArrayList<String> pinlunList;
    public ImageView faBiaoPingLun;
    public PinLunListAdapter pinLunListAdapter;
    public PinLunListAdapter.ViewHolder viewHolder;
    public RelativeLayout articleAdLayout;
    public ProgressDialog downDialog;
    public ReadArticleAdAdapter readArticleAdAdapter;
    /**
     * Display density read in findView; measureSize multiplies each measured ad row height by it.
     */
    float density;
    /**
     * Runs on the thread that created the activity, so the timer threads post here instead of
     * touching views. Message 0 loads the article and closes the dialog opened in init(), unless
     * the screen was closed meanwhile. Message 1 reveals the comment list.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && !isDestroyed()) {
                String content = FileUtil.readAssetsFileToString(getApplicationContext(), article.getHtmlFileName(),
                        "utf-8");
                // Only an exact "<body>" tag is rewritten, so a body tag with attributes keeps its
                // own background. The transparent body works with the WebView's transparent
                // background to let the layout show through.
                content = content.replace("<body>", "<body style=\"background-color:transparent;\">");
                // Relative links and resources in the asset HTML resolve against the cache server
                // host that ServerConfig returns.
                String baseUrl = "http://" + ServerConfig.getCacheServer(getApplicationContext()) + "/";

                // A null MIME type makes the WebView treat the content as text/html, and a null
                // history URL leaves no separate entry for going back.
                webView.loadDataWithBaseURL(baseUrl, content, null, "utf-8", null);
                // The dialog closes once loading has started, not when the page has finished
                // rendering.
                dialog.dismiss();
            }
            if (msg.what == 1) {
                pinLunListView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void findView() {
        setContentView(R.layout.read_activity);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        density = metric.density;

        intent = getIntent();
        applicaiton = (BaikeApplicaiton) getApplication();
        catagoryList = applicaiton.getCatagoryList();
        contentTitle = (TextView) findViewById(R.id.context_title);

        articleAdLayout = (RelativeLayout) findViewById(R.id.article_ad);
        appCommedListView = (ListView) findViewById(R.id.appCommendList);
        // Every later line reads this article, so the application must hold one before this screen
        // opens.
        article = applicaiton.getArticle();
        collectImageView = (ImageView) findViewById(R.id.zhengwen_collect_state);
        upDateTime = (TextView) findViewById(R.id.updatetime);
        liulanshu = (TextView) findViewById(R.id.content_people);
        loadingPingLunBar = (ProgressBar) findViewById(R.id.loadPinLun);
        // 评论
        pinlunshu = (TextView) findViewById(R.id.pinlun_num);
        inputPingLun = (EditText) findViewById(R.id.addpin_edittext);
        faBiaoPingLun = (ImageView) findViewById(R.id.fabiaopinlun);
        pinLunListView = (ListView) findViewById(R.id.pinglun_list);
        // onClick appends to this same list reference and then passes it back through
        // setPinLunList.
        pinlunList = article.getPinLunList();
        pinLunListAdapter = new PinLunListAdapter();
        pinLunListView.setAdapter(pinLunListAdapter);
        // Fixes the comment list's height to the sum of all its rows, so every row is laid out at
        // once instead of scrolling inside the list.
        setListViewHeightBasedOnChildren(pinLunListView);

        webView = (WebView) findViewById(R.id.activity_read_webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each tapped link opens in this same WebView; returning true tells the WebView
                // that the app has handled the URL.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

        });
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        // 支持缩放，默认为true
        webView.getSettings().setBuiltInZoomControls(false);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        int tem = Integer.parseInt(article.getVn()) + 1;
        article.setVn(tem + "");
        // Only state 0 moves to 1; any other read state is left as it is.
        if (article.getReadState() == 0) {
            article.setReadState(1);
        }
        // Box state 1 shows the filled collect icon; onClick toggles between the two icons and
        // states.
        if (article.getBoxState() == 1) {
            collectImageView.setBackgroundResource(R.drawable.shoucang_p);
        } else {
            collectImageView.setBackgroundResource(R.drawable.shoucang_n);
        }
        webView.setBackgroundColor(Color.TRANSPARENT);// 背景色
        String titelString = article.getTitle();
        contentTitle.setText(titelString);
        upDateTime.setText(article.getCd());
        liulanshu.setText(article.getVn());
        pinlunshu.setText(article.getCn());
        // Kept hidden until message 1 arrives two seconds after init; the loading bar stays hidden
        // as well.
        pinLunListView.setVisibility(View.GONE);
        loadingPingLunBar.setVisibility(View.GONE);
        collectImageView.setOnClickListener(this);
        faBiaoPingLun.setOnClickListener(this);

        // 判断是否存在广告列表
        String fileName = SaveUtil.getAbObjectFileName(getApplicationContext(),
                "article_ad_list.dat");
        // The saved object is cast to a list of ScreenAd without a check; a null result or an
        // empty list hides the ad area.
        screenList = (List<ScreenAd>) FileUtil.loadFileToObject(fileName);
        if (screenList != null) {
            if (screenList.size() > 0) {
                articleAdLayout.setVisibility(View.VISIBLE);
                downDialog = new ProgressDialog(this);
                downDialog.setCanceledOnTouchOutside(false);
                // The adapter receives downDialog and this activity along with the ad list.
                readArticleAdAdapter = new ReadArticleAdAdapter(getApplicationContext(), screenList, downDialog, this);
                appCommedListView.setAdapter(readArticleAdAdapter);
                // Has to follow setAdapter, because measureSize reads the adapter from the list
                // and returns early if there is none.
                measureSize(appCommedListView);
            } else {
                articleAdLayout.setVisibility(View.GONE);
            }
        } else {
            articleAdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Serves rows straight from pinlunList, so adding to that list and calling
     * notifyDataSetChanged is enough to show a new comment. A null list counts as zero rows.
     */
    class PinLunListAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            if (pinlunList != null && pinlunList.size() != 0) {
                return pinlunList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return pinlunList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pinlun_cell, null);
                // viewHolder is a field of the activity, so it is shared by all rows and always
                // holds the holder of the row bound most recently.
                viewHolder = new ViewHolder();
                viewHolder.jiLou = (TextView) convertView.findViewById(R.id.louceng);
                viewHolder.pingLunContent = (TextView) convertView.findViewById(R.id.pingluncontent);
                viewHolder.shouJiXingHao = (TextView) convertView.findViewById(R.id.shouji_model);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Floor numbers start at 1: position 0 is shown as "1楼", position 4 as "5楼".
            int t = position + 1;
            // Entries have the form "text#model", as built in onClick. Only the last '#' splits, so
            // the text may hold its own.
            String[] strings = pinlunList.get(position).split("#(?=[^#]*$)");

            viewHolder.jiLou.setText(t + "楼");
            viewHolder.pingLunContent.setText(strings[0]);
            // The device model part is shown between double asterisks, for example "**Pixel**".
            viewHolder.shouJiXingHao.setText("**" + strings[1] + "**");
            convertView.setBackgroundResource(R.drawable.ceitemselect);

            return convertView;

        }

        class ViewHolder {
            public TextView jiLou;
            public TextView pingLunContent;
            public TextView shouJiXingHao;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

    }

    /**
     * 这个函数工作的前提是adapter已经被赋值
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // The cast means this method only accepts lists whose adapter is a PinLunListAdapter.
        PinLunListAdapter listAdapter = (PinLunListAdapter) listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            // Passing a null convertView makes getView inflate a new row for each measurement. The
            // rows built here are used only to measure height.
            View listItem = listAdapter.getView(i, null, listView);
            // A MeasureSpec of 0 is UNSPECIFIED, so each row reports its natural height without a
            // width limit.
            listItem.measure(0, 0);
            totalHeight += (listItem.getMeasuredHeight()) + 5;// +5对应ListView子项添加margin
            // bottom 此处必须将Margin参数设置到父布局里 否则增大的高度不符合预期
            // 注意listAdapter.getCount()返回数据项的数目
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider per row, not per gap. Three 60px rows with a 2px divider give 3*(60+5)
        // = 195, plus 3*2 = 201.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));
        listView.setLayoutParams(params);
    }

    /**
     * Closes the screen; the view argument is not used.
     */
    public void onClickm(View v) {
        finish();
    }

    public void measureSize(ListView listView) {
        ReadArticleAdAdapter listAdapter = (ReadArticleAdAdapter) listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            // Each measured pixel height is multiplied by density and then 20 is added. A 100px
            // row at density 2 counts as 220.
            int height = (int) (listItem.getMeasuredHeight() * density + 10 * 2);
            totalHeight += height;
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds 40 to the total; two rows of 220 with 1px dividers give 440 + 2 + 40 = 482.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()))
                + 40;
        listView.setLayoutParams(params);
    }

    @Override
    public void init() {
        // The dialog has to exist before the first timer fires, because message 0 dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在加载...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        delay();
        delayPingLun();
    }

    public void delay() {
        // Each call creates its own Timer thread; the task cancels that timer before posting, so
        // the thread ends after a single run.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // Views may only be touched on the main thread, so the timer thread sends a
                // message to mHandler instead of loading the page itself.
                mHandler.sendEmptyMessage(0);

            }
        };
        timer.schedule(task, 500);
    }

    public void delayPingLun() {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                mHandler.sendEmptyMessage(1);

            }
        };
        // Fires 2000 ms after init, later than the 500 ms article load, so the comments appear
        // after the page has started loading.
        timer.schedule(task, 2000);
    }

    public void collect(View view) {

    }

    @Override
    public void registeredEvents() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhengwen_collect_state:
                // Toggles the collect state: 0 becomes 1, and any other value becomes 0, with the
                // icon changing to match.
                if (article.getBoxState() == 0) {
                    collectImageView.setBackgroundResource(R.drawable.shoucang_p);
                    article.setBoxState(1);
                } else {
                    collectImageView.setBackgroundResource(R.drawable.shoucang_n);
                    article.setBoxState(0);
                }
                break;
            case R.id.fabiaopinlun:
                String string = inputPingLun.getText().toString();
                // Only the empty string and a single space are rejected; any other text, including
                // several spaces, is posted.
                if (string != null && !string.equals(" ") && !string.equals("")) {
                    // The comment count is a decimal string raised by one in the same way as the
                    // view count in findView.
                    int cn = Integer.parseInt(article.getCn());
                    article.setCn((cn + 1) + "");
                    // Stored as "text#model"; getView splits at the last '#', so "hi#there" from a
                    // Pixel becomes "hi#there#Pixel" and shows "hi#there" and "**Pixel**".
                    pinlunList.add(string + "#" + android.os.Build.MODEL);
                    article.setPinLunList(pinlunList);
                    pinLunListAdapter.notifyDataSetChanged();
                    // The list has a fixed height, so it is measured again after the new row is
                    // added; otherwise the new row would be cut off.
                    setListViewHeightBasedOnChildren(pinLunListView);
                    inputPingLun.setText("");
                    Toast.makeText(getApplicationContext(), "评论已发表", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "评论不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
