/*
 * Side menu that shows the device model and manufacturer and sends each tap where it belongs. The
 * three buttons post a MainMessage on the default EventBus. The about and feedback entries ask
 * MainActivity.setClassMethod to open GuanYuActivity or FanKuiActivity. The recommend entry shows
 * a progress dialog and opens an ad SDK offer wall. The clear-cache and update entries show a
 * dialog through MainActivity.proMethod, then dismiss it after 2000 ms and show a toast. Every
 * dialog lives in mainActivity.progressDialog, a field shared with MainActivity, so each delayed
 * runnable dismisses whichever dialog that field holds when it runs.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.side;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import mother.ommmn.bdbbbc20001.beecoolmart.FanKuiActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.GuanYuActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.MainActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.R;
import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.MainMessage;

import s.b.c.w.w.IOffer;
import s.b.c.w.w.IOfferFactory;
import s.b.c.w.w.b.AdIdCode;
import s.b.c.w.w.b.AdIdCodeUtil;
import s.b.c.w.w.c.ApkConfig;

public class LeftFragment extends Fragment implements View.OnClickListener {

    private LinearLayout btn1, btn2, btn3;

    private LinearLayout lin_about, lin_shanchu, lin_tuijian, lin_gengxin,
            lin_fankui;

    private ImageView im_chun, im_xia, im_qiu;

    private View view;

    MainActivity mainActivity;


    /**
     * 传送信息的EventBus
     */
    EventBus eventBus;

    private TextView manuFacturer;
    private TextView tv_teltype;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The host activity must be a MainActivity or this cast throws. All click handling below
        // goes through this reference.
        mainActivity = (MainActivity) getSelfActivity();

        view = inflater.inflate(R.layout.leftmain, container, false);

        tv_teltype = (TextView) view.findViewById(R.id.tv_teltype);
        btn1 = (LinearLayout) view.findViewById(R.id.btn1);
        btn2 = (LinearLayout) view.findViewById(R.id.btn2);
        btn3 = (LinearLayout) view.findViewById(R.id.btn3);

        im_chun = (ImageView) view.findViewById(R.id.im_chun);
        im_xia = (ImageView) view.findViewById(R.id.im_xia);
        im_qiu = (ImageView) view.findViewById(R.id.im_qiu);

        manuFacturer = (TextView) view.findViewById(R.id.manufacturer);
        lin_about = (LinearLayout) view.findViewById(R.id.lin_about);
        lin_fankui = (LinearLayout) view.findViewById(R.id.lin_fankui);
        lin_tuijian = (LinearLayout) view.findViewById(R.id.lin_tuijian);
        lin_shanchu = (LinearLayout) view.findViewById(R.id.lin_shanchu);
        lin_gengxin = (LinearLayout) view.findViewById(R.id.lin_gengxin);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        lin_about.setOnClickListener(this);
        lin_fankui.setOnClickListener(this);
        lin_tuijian.setOnClickListener(this);
        lin_shanchu.setOnClickListener(this);
        lin_gengxin.setOnClickListener(this);

        // Messages go to whatever subscribers are registered on the default bus; this fragment
        // only posts.
        eventBus = EventBus.getDefault();

        tv_teltype.setText(Build.MODEL);
        manuFacturer.setText(Build.MANUFACTURER);
        return view;
    }

    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // The three buttons post codes equal to their number plus one: btn1 sends 2, btn2 sends 3
        // and btn3 sends 4.
        switch (v.getId()) {
            case R.id.btn2:
                MainMessageMethod(3);

                break;

            case R.id.btn3:
                MainMessageMethod(4);
                break;

            case R.id.btn1:
                MainMessageMethod(2);

                break;
            case R.id.lin_about:
                mainActivity.setClassMethod(GuanYuActivity.class);
                break;

            case R.id.lin_fankui:
                mainActivity.setClassMethod(FanKuiActivity.class);
                break;

            case R.id.lin_tuijian:
                // The offer wall opens at once, while this dialog is dismissed 500 ms later by
                // dismissProgressLater.
                proMethod("正在获取数据...");
                dismissProgressLater();
                // 然后进行广告推荐
                Recominterest(lin_tuijian);

                break;

            case R.id.lin_shanchu:
                // This uses MainActivity's own proMethod, not the private one below. The dialog it
                // shows is dismissed by delectBaiKeDao's runnable 2000 ms later.
                mainActivity.proMethod("正在清除缓存");

                delectBaiKeDao();

                break;

            case R.id.lin_gengxin:

                mainActivity.proMethod("正在更新");

                checkUpdate();

                break;
            default:
                break;

        }

    }

    /**
     * Replaces mainActivity.progressDialog. A dialog still on screen from an earlier call is no
     * longer referenced, so later dismiss calls reach only the newest dialog.
     */
    private void proMethod(String message) {
        mainActivity.progressDialog = new ProgressDialog(getActivity());
        mainActivity.progressDialog.setMessage(message);
        mainActivity.progressDialog.show();
    }

    private void dismissProgressLater() {

        // The Handler is bound to the looper of the calling thread, which is the UI thread when
        // reached from onClick.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The screen was left meanwhile: its dialog is gone with it.
                if (getActivity() == null) {
                    return;
                }
                mainActivity.progressDialog.dismiss();
            }
        }, 500);

    }

    public void Recominterest(View v) {
        // When no ad id code is found, nothing opens. The progress dialog shown before this call
        // is still dismissed by the runnable scheduled for 500 ms.
        AdIdCode adIdCode = AdIdCodeUtil.getAdIdCodeSingle(ApkConfig.getOfferAdId());
        if (adIdCode != null) {
            // The factory is initialised with the code before get looks up the offer by the ad id
            // converted to a string.
            IOfferFactory.initOffer(mainActivity, adIdCode);

            //积分墙
            IOffer iOffer = IOfferFactory.get(mainActivity, "" + adIdCode.getAdId());

            // A null offer is skipped, so the tap then ends with only the brief progress dialog.
            if (iOffer != null) {
                iOffer.showOffers(mainActivity);
            }
        }
    }

    private void MainMessageMethod(int code) {

        MainMessage mainMessage = new MainMessage();
        // The code tells subscribers which button was tapped; see the mapping in onClick.
        mainMessage.setCode(code);

        // 传送信息
        eventBus.post(mainMessage);
    }

    /**
     * Sets the three icons in order. It needs onCreateView to have run first, since the ImageView
     * fields are assigned there.
     */
    public void setImage(int resID1, int resID2, int resID3) {

        im_chun.setImageResource(resID1);
        im_xia.setImageResource(resID2);
        im_qiu.setImageResource(resID3);
    }

    public void checkUpdate() {

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Returns when the fragment has been detached by the time the 2000 ms elapse, so
                // no dismiss or toast is attempted.
                if (getActivity() == null) {
                    return;
                }
                mainActivity.progressDialog.dismiss();
                Toast.makeText(getActivity(), "当前已是最新版本！", 7000).show();
            }
        }, 2000);

    }

    private void delectBaiKeDao() {

        // Like checkUpdate, this waits 2000 ms, dismisses the shared dialog and shows a
        // confirmation toast.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                mainActivity.progressDialog.dismiss();
                Toast.makeText(getActivity(), "成功清除缓存！", Toast.LENGTH_LONG).show();
            }
        }, 2000);

    }

    private void loadAD() {

        // Dismisses mainActivity.progressDialog 2000 ms after the call, with the same delay as
        // checkUpdate and delectBaiKeDao.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mainActivity.progressDialog.dismiss();
            }
        }, 2000);

    }

}
