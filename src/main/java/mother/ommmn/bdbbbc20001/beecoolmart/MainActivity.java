/*
 * Builds the main screen: it loads category data from bundled assets, places a left and a center
 * fragment inside a SideView, and handles back-key navigation and skin switching sent through
 * EventBus. findView drives startup: it stores app text in the "json" preferences, caches
 * categories in the application and RAMStorage, and checks connectivity. It then adds the
 * fragments, sets up offer-wall point handling and starts a background fetch of screen ads. Points
 * reported by an offer wall are spent at once and added to a locally saved total. On a confirmed
 * exit the category list is written once as JSON into the "details" preferences.
 */
package mother.ommmn.bdbbbc20001.beecoolmart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.framework.util.AndroidUtil;
import android.framework.util.FileDownUtil;
import android.framework.util.FileUtil;
import android.framework.util.Mylog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import b.m.b.m.ConsoleUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.DES;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.LoadDataUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.SaveUtil;
import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.BaseActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.MainMessage;
import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.SideView;
import mother.ommmn.bdbbbc20001.beecoolmart.module.home.CenterFragment;
import mother.ommmn.bdbbbc20001.beecoolmart.module.side.LeftFragment;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.ApkConfig;
import mother.ommmn.bdbbbc20001.beecoolmart.util.DownLoadAdJsong;
import mother.ommmn.bdbbbc20001.beecoolmart.util.RAMStorage;
import mother.ommmn.bdbbbc20001.beecoolmart.util.ScreenAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import s.b.c.w.AdManager;
import s.b.c.w.IGetAdSettingNotifier;
import s.b.c.w.SpendScoreUtil;
import s.b.c.w.c.ServerConfig;
import s.b.c.w.w.IONotifier;
import s.b.c.w.w.IOffer;
import s.b.c.w.w.IOfferFactory;
import s.b.c.w.w.ScoreConfig;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	private LoadDataUtil loadDataUtil;
	private LeftFragment leftFrament;
	private CenterFragment mainFrament;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;
	private EventBus eventBus;

	public Fragment[] fragments;
	/**
	 * Container for the left and center panes; its state value -1 is treated everywhere as the
	 * case in which the center view must be restored.
	 */
	public SideView sideView;
	public static final String tag = MainActivity.class.getSimpleName();

	private MainActivity getSelf() {
		return this;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	/**
	 * Static so other code can reach the cast application without a context; it is reassigned on
	 * every findView call.
	 */
	public static BaikeApplicaiton baikeApplication;

	public SharedPreferences.Editor editor;
	public SharedPreferences sPreferences;

	@Override
	public void findView() {

		sPreferences = getSharedPreferences("json", Context.MODE_PRIVATE);
		editor = sPreferences.edit();

		baikeApplication = (BaikeApplicaiton) getApplication();

		// Whether this asset exists decides how cata.json is read: null means plain JSON,
		// otherwise the text is DES-decoded with a key taken from this content.
		String packageNameKey = FileUtil.readAssetsFileToString(getSelf(),
				"apk.dat");
		String jsonStr = FileUtil.readAssetsFileToString(getSelf(), "cata.json");

		loadDataUtil = new LoadDataUtil(getSelf());

		// These three values are parsed from the raw asset text, without the DES step used further
		// down.
		editor.putString("appname", loadDataUtil.loadNameFromJson(jsonStr));
		editor.putString("inaword", loadDataUtil.loadAWordFromJson(jsonStr));
		editor.putString("introduce", loadDataUtil.loadIntroFromJson(jsonStr));
		editor.commit();
		List<Catagory> catagories = baikeApplication.getCatagoryList();

		// The application keeps the list, so later calls to findView in the same process skip
		// parsing and reuse it.
		if (catagories == null) {
			if (packageNameKey == null) {
				baikeApplication.setCatagoryList(loadDataUtil
						.loadCatagoryFromJson(jsonStr));

				baikeApplication.setIntroDuce(loadDataUtil
						.loadIntroFromJson(jsonStr));

				baikeApplication.setNameBig(loadDataUtil
						.loadNameFromJson(jsonStr));

			} else {
				// The key is the second-to-last dot-separated part; for "a.b.c.d" the array has
				// four parts and the key is "c". Two or fewer parts load nothing, leaving the list
				// null.
				String[] arrs = packageNameKey.split("\\.");
				if (arrs != null && arrs.length > 2) {
					String key = arrs[arrs.length - 2];
					DES des;
					try {
						des = new DES(key);
						baikeApplication.setCatagoryList(loadDataUtil
								.loadCatagoryFromJson(des.decode(jsonStr)));

						baikeApplication.setIntroDuce(loadDataUtil
								.loadIntroFromJson(des.decode(jsonStr)));
						baikeApplication.setNameBig(loadDataUtil
								.loadNameFromJson(des.decode(jsonStr)));

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		// RAMStorage gets whatever the application holds, which may be null when loading failed.
		RAMStorage.catagotyListall = baikeApplication.getCatagoryList();

		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		sideView = new SideView(this);
		sideView.setVisibility(View.GONE);
		// sideView starts GONE; intentMethod makes it visible only when online, and onKeyDown
		// later treats GONE as the offline case and finishes at once.
		intentMethod();
		setContentView(sideView);
		leftFrament = new LeftFragment();
		mainFrament = new CenterFragment();
		sideView.closeRightView();
		sideView.showCenterView();

		eventBus = EventBus.getDefault();
		// Guards against registering the same instance twice, which EventBus rejects.
		if (!eventBus.isRegistered(this)) {
			eventBus.register(this);
		}

		fragmentMethod();

		initHandler();

		downLoadAdJsong = new DownLoadAdJsong(getApplicationContext());
		// The ad request runs off the main thread; its result is parsed and saved in onPostExecute
		// on the main thread.
		new MyAsyncTase().execute();

	}

	public DownLoadAdJsong downLoadAdJsong;

	/**
	 * Adds both fragments in one transaction, into container ids supplied by sideView.
	 */
	private void fragmentMethod() {
		fragmentManager = getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();

		fragmentTransaction.add(sideView.getLeftParentViewId(), leftFrament);
		fragmentTransaction.add(sideView.getCenterParentViewId(), mainFrament);

		fragmentTransaction.commit();

	}

	/**
	 * Double-press exit flag: set on the first back press and cleared by a timer 1000 ms later.
	 */
	private static Boolean bExit = false;

	@Override
	public void registeredEvents() {

	}

	@Override
	public void init() {

	}

	/**
	 * Code 1 toggles between the left and center panes; codes 2, 3 and 4 pick a theme, show a
	 * toast only when it changes, and then reload even if it was already selected. Other codes are
	 * ignored.
	 */
	public void onEvent(MainMessage mainMessage) {
		switch (mainMessage.getCode()) {
		case 1:
			if (sideView.getViewShowState() == -1) {
				sideView.showCenterView();
			} else {
				sideView.showLeftView();
			}
			break;
		case 2:
			if (mTheme != R.style.AppTheme_Default) {
				Toast.makeText(getSelf(), "微雨皮肤切换中...", Toast.LENGTH_SHORT)
						.show();
			}
			mTheme = R.style.AppTheme_Default;
			break;
		case 3:
			if (mTheme != R.style.AppTheme_xia) {
				Toast.makeText(getSelf(), "落日皮肤切换中...", Toast.LENGTH_SHORT)
						.show();
			}
			mTheme = R.style.AppTheme_xia;
			break;
		case 4:
			if (mTheme != R.style.AppTheme_qiu) {
				Toast.makeText(getSelf(), "清晨皮肤切换中...", Toast.LENGTH_SHORT)
						.show();
			}
			mTheme = R.style.AppTheme_qiu;
			break;
		}

		/*
		 * 接受EventBus发来的消息重新加载皮肤
		 */
		if (mainMessage.getCode() == 2
				|| mainMessage.getCode() == 3
				|| mainMessage.getCode() == 4) {
			reload();
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Back is handled in order: the search overlay state 1 is closed first, then side state -1
	 * returns to center, then an offline (GONE) screen finishes immediately, and only then does
	 * the double-press rule apply.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}

		if (CenterFragment.souSuoMengBanSate == 1) {
			mainFrament.changeState();
		} else {

			if (sideView.getViewShowState() == -1) {
				sideView.showCenterView();
			} else {
				if (sideView.getVisibility() == View.GONE) {
					finish();
				} else {

					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (!bExit) {
							// Example: presses at 0 ms and 600 ms exit; presses at 0 ms and 1200
							// ms show the toast again, because the timer has already cleared the
							// flag.
							final Timer timer = new Timer();

							timer.schedule(new TimerTask() {

								@Override
								public void run() {
									timer.cancel();
									bExit = false;
								}
							}, 1000);

							Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT)
									.show();
							bExit = true;
						} else {
							SharedPreferences sharedP = getSharedPreferences(
									"details", Context.MODE_PRIVATE);
							// Writes only while the key is still at its default "none", so the
							// snapshot from the first exit is kept on later exits.
							if (sharedP.getString("all", "none").equals("none")) {
								sharedPrEditor = sharedP.edit();
								String jsons = createJson(RAMStorage.catagotyListall);
								sharedPrEditor.putString("all", jsons);
								sharedPrEditor.commit();
							}

							finish();
						}

					}
				}
			}
		}

		return false;
	}

	private SharedPreferences.Editor sharedPrEditor;

	/**
	 * Produces an array with one object per category, each holding its fields plus an "articles"
	 * array of per-article objects; a JSONException is only printed.
	 */
	private String createJson(List<Catagory> catagoryList) {
		JSONStringer jStringer = new JSONStringer();
		try {
			jStringer.array();
			for (Catagory catagory : catagoryList) {
				jStringer.object();
				jStringer.key("id").value(catagory.getId());
				jStringer.key("iconUrl").value(catagory.getIconUrl());
				jStringer.key("iconFileName").value(catagory.getIconFileName());
				jStringer.key("name").value(catagory.getName());
				jStringer.key("orderNo").value(catagory.getOrderNo());
				jStringer.key("articleNum").value(catagory.getArticleNum());
				jStringer.key("status").value(catagory.getStatus());
				// Articles are collected in a JSONArray and passed to value(), which writes them
				// as a nested array inside the category object.
				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i < catagory.getArticles().size(); i++) {
					JSONObject jsonObject = new JSONObject();
					Article article = catagory.getArticles().get(i);
					jsonObject.put("catagoryId", article.getCatagoryId());
					jsonObject.put("id", article.getId());
					jsonObject.put("title", article.getTitle());
					jsonObject.put("introduce", article.getIntroduce());
					jsonObject.put("articleUrl", article.getArticleUrl());
					jsonObject.put("srcUrl", article.getSrcUrl());
					jsonObject.put("imgUrl", article.getImgUrl());
					jsonObject.put("htmlFileName", article.getHtmlFileName());
					jsonObject.put("iconFileName", article.getIconFileName());
					jsonObject.put("cd", article.getCd());
					jsonObject.put("cn", article.getCn());
					jsonObject.put("vn", article.getVn());
					jsonObject.put("boxState", article.getBoxState());
					jsonObject.put("readState", article.getReadState());
					jsonArray.put(jsonObject);
				}
				jStringer.key("articles").value(jsonArray);
				jStringer.endObject();
			}
			jStringer.endArray();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jStringer.toString();
	}

	private void intentMethod() {
		// The screen is shown only when the active network is mobile or Wi-Fi; otherwise a dialog
		// is shown and its button closes the activity.
		boolean threeG = is3rd(this);

		boolean wifi = isWifi(this);
		if (threeG || wifi) {
			sideView.setVisibility(View.VISIBLE);
		} else {
			sideView.setVisibility(View.GONE);
			new AlertDialog.Builder(this)
					.setTitle("温馨提示")
					.setMessage(
							"请检查网络是否正常？" + "联网获取数据之后才能离线使用.")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									finish();
								}
							}).create().show();
		}

	}

	/**
	 * 检查wifi是否打开
	 */
	private boolean IsStartWifi(Context context) {
		boolean result = false;
		try {
			WifiManager wm = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (null != wm && WifiManager.WIFI_STATE_ENABLED == wm.getWifiState()) {
				result = true;
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 检查网络连接类型，3G 2G
	 */
	public static boolean is3rd(Context context) {
		// Any mobile connection counts, whatever its generation; no active network gives false.
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkINfo = cm.getActiveNetworkInfo();
		if (networkINfo != null
				&& networkINfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			return true;
		}
		return false;
	}

	/**
	 * 检查网络连接类型，wifi
	 */
	public static boolean isWifi(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkINfo = cm.getActiveNetworkInfo();
		if (networkINfo != null
				&& networkINfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With the active flag set, points are queried on every resume, and the results go to
		// iONotifier, which initHandler creates.
		if (ServerConfig.isActiveOpen > 0) {
			// 激活的时候，获取积分
			IOfferFactory.getPoints(this, ServerConfig.getAdIdCodes(getApplicationContext()),
					iONotifier);
		}
	}

	/**
	 * 获取积分/更新积分，回调接口
	 */
	private IONotifier iONotifier;
	/** 初始化广告 **/
	private static final int INIT_SCORE_WALL = 10001;
	/**
	 * Message codes sent from the ad-setting callback to the handler; both codes run the same
	 * offer initialization.
	 */
	private static final int INIT_SCORE_WALL_ONLY = 10002;
	private Handler handler;

	private void initHandler() {
		iONotifier = new IONotifier() {

			@Override
			public void spendAdPointsSuccess(int adId, int spendScore,
					String adCode) {
				Mylog.d(tag, "---------adId=" + adId + "------spendScore="
						+ spendScore);

				// The saved total is reloaded before adding, so the increment applies to the
				// persisted value; a stored 50 plus a spend of 30 saves 80, which is then reported
				// and refreshed.
				ScoreConfig.init(getApplicationContext());
				Mylog.d(tag,
						"------1---------ScoreConfig.localTotalScore="
								+ ScoreConfig.localTotalScore);
				ScoreConfig.localTotalScore += spendScore;
				ScoreConfig.save(getApplicationContext());
				Mylog.d(tag,
						"------2---------ScoreConfig.localTotalScore="
								+ ScoreConfig.localTotalScore);

				ConsoleUtil.addScoreToMaliServer(getApplicationContext(),
						spendScore, adId, adCode);

				SpendScoreUtil.refreshTotalScore(ScoreConfig.localTotalScore);
			}

			@Override
			public void spendAdPointsFailed(int adId, String error) {

			}

			@Override
			public void getAdPointsSuccess(int adId, int totalScore) {
				// The whole reported total is spent at once, and passing this routes the outcome
				// to spendAdPointsSuccess; totals of zero or less are ignored.
				if (totalScore > 0) {
					IOffer iOffer = IOfferFactory.get(getApplicationContext(),
							String.valueOf(adId));
					if (iOffer != null) {
						iOffer.spendPoints(getApplicationContext(), totalScore,
								this);
					}
				}

			}

			@Override
			public void getAdPointsFailed(int adId, String error) {

			}

		};

		// Created on the thread that runs findView, so offer initialization requested from the
		// ad-setting callback runs on that thread's looper.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				Mylog.d(tag, "---------msg.what=" + msg.what);
				if (msg.what == INIT_SCORE_WALL) {
					IOfferFactory.initOffer(getSelf(),
							ServerConfig.getAdIdCodes(getSelf().getApplicationContext()));
				} else if (msg.what == INIT_SCORE_WALL_ONLY) {
					IOfferFactory.initOffer(MainActivity.this,
							ServerConfig.getAdIdCodes(MainActivity.this.getApplicationContext()));
				}

			}
		};

		// On success a message is posted depending on the active flag, prompting for the install
		// service first when it is missing; on failure nothing is initialized.
		AdManager.getAdSetting(MainActivity.this, new IGetAdSettingNotifier() {

			@Override
			public void getAdSettingSuccess() {
				if (ServerConfig.isActiveOpen > 0) {
					// 未安装服务时提示安装
					if (!AdManager.haveInstallService(MainActivity.this)) {
						AdManager.showInstallService(MainActivity.this,
								false);
					}
					if (handler != null) {
						Message msg = new Message();
						msg.what = INIT_SCORE_WALL;
						handler.sendMessage(msg);
					}

				} else {
					if (handler != null) {
						Message msg = new Message();
						msg.what = INIT_SCORE_WALL_ONLY;
						handler.sendMessage(msg);
					}

				}

			}

			@Override
			public void getAdSettingFailed() {

			}
		});

	}

	/**
	 * Fetches the screen-ad list in the background and caches the parsed result to a file.
	 */
	class MyAsyncTase extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {

			String imei = AndroidUtil.getIMEI(getApplicationContext());
			// The request carries the device IMEI, the package name and the channel id as query
			// parameters.
			String url = "https://ads.example/android/ad/screenRequest.do?imei="
					+ imei
					+ "&app="
					+ getApplicationContext().getPackageName()
					+ "&chnId=" + ApkConfig.getChnId(getApplicationContext());
			// getHttpContent is called twice, so the logged text and the returned text come from
			// separate requests.
			Log.i("add", FileDownUtil.getHttpContent(url) + ">>>>>>>>>>>>>>");
			return FileDownUtil.getHttpContent(url);
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			// Parsing runs even on a null result; a null list means nothing is saved, while a
			// non-null list overwrites the cached article_ad_list.dat.
			List<ScreenAd> adList = downLoadAdJsong.getScreenAd(
					getApplicationContext(), result);
			if (result != null) {
				Log.i("add", result + "=====");
			} else {
				Log.i("add", "jsong problem");
			}
			if (adList != null) {
				Log.i("add", adList.size() + "ccc");
				String fileName = SaveUtil.getAbObjectFileName(
						getApplicationContext(), "article_ad_list.dat");
				FileUtil.saveObjectToFile(adList, fileName);
			} else {
				Log.i("add", "解析错误");
			}
		}
	}
}
