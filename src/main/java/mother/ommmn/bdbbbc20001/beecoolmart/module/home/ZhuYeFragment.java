/*
 * Builds the home pane that switches between two child screens, 精选 and 全部, by hiding one and
 * showing the other in response to MainMessage codes from the EventBus. Both children are created
 * and added when the view is made. Switching therefore never recreates them, and each keeps its
 * state.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import mother.ommmn.bdbbbc20001.beecoolmart.R;
import mother.ommmn.bdbbbc20001.beecoolmart.commonlity.MainMessage;

/**
 * 主页: holds 精选 and 全部 and shows one of them, 精选 first.
 */
public class ZhuYeFragment extends Fragment {
    private Fragment jinXuanFragment;
    private Fragment quanBuFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhuye_main, container, false);
        jinXuanFragment = new JinXuanFragment();
        quanBuFragment = new QuanBuFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.zhuye_content, jinXuanFragment);
        transaction.add(R.id.zhuye_content, quanBuFragment);
        // Hiding 全部 in the same transaction means the first frame shows only 精选.
        transaction.hide(quanBuFragment);
        // commit only schedules the change, so it runs after this view has been returned and
        // attached, when zhuye_content can be found.
        transaction.commit();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * 5 shows 精选, 6 shows 全部; other codes are not for this screen.
     */
    public void onEvent(MainMessage mainMessage) {
        if (mainMessage.getCode() == 5) {
            show(jinXuanFragment, quanBuFragment);
        } else if (mainMessage.getCode() == 6) {
            show(quanBuFragment, jinXuanFragment);
        }
    }

    private void show(Fragment shown, Fragment hidden) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.show(shown);
        transaction.hide(hidden);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreateView; without it the bus would keep calling onEvent
        // on a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
