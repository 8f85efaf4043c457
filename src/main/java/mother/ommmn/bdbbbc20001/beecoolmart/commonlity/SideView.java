package mother.ommmn.bdbbbc20001.beecoolmart.commonlity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import mother.ommmn.bdbbbc20001.beecoolmart.R;

/**
 * The main frame: a left menu under a centre pane. Showing the menu slides the centre aside.
 * State -1: left menu shown, 0: centre alone.
 */
public class SideView extends FrameLayout {
    private FrameLayout leftParent;
    private FrameLayout centerParent;
    private int viewShowState = 0;

    public SideView(Context context) {
        super(context);
        int leftWidth = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        leftParent = new FrameLayout(context);
        leftParent.setId(R.id.sideview_left);
        addView(leftParent, new LayoutParams(leftWidth, LayoutParams.MATCH_PARENT));
        centerParent = new FrameLayout(context);
        centerParent.setId(R.id.sideview_center);
        addView(centerParent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getLeftParentViewId() {
        return leftParent.getId();
    }

    public int getCenterParentViewId() {
        return centerParent.getId();
    }

    public int getViewShowState() {
        return viewShowState;
    }

    public void showLeftView() {
        leftParent.setVisibility(View.VISIBLE);
        centerParent.setTranslationX(leftParent.getLayoutParams().width);
        viewShowState = -1;
    }

    public void showCenterView() {
        leftParent.setVisibility(View.INVISIBLE);
        centerParent.setTranslationX(0);
        viewShowState = 0;
    }

    /**
     * This frame has no right pane, so none is ever left open.
     */
    public void closeRightView() {
    }
}
