/*
 * Hosts the message center: a pager holding NoticeFragment and, for signed-in users,
 * MessageFragment, with an edit mode shown through the title bar and a bottom bar. Guests, marked
 * by a userId of -1, get only the notice page, with tabs hidden and paging off. The activity and
 * its pages exchange MessageCenterEvent objects over EventBus: it posts with receiveFlag 2 and
 * reacts only to events with receiveFlag 0, using numeric action codes. onClick drives edit mode
 * and posts events, and onEventMainThread applies the events it receives.
 */
package valbevex.jiea.activity.mine;

import valbevex.jiea.Constants.Const;
import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.adapter.MessageCenterAdapter;
import valbevex.jiea.fragment.MessageFragment;
import valbevex.jiea.fragment.NoticeFragment;
import valbevex.jiea.model.MessageCenterEvent;
import valbevex.jiea.view.CustomViewPager;
import valbevex.jiea.view.PagerSlidingTabStrip;
import valbevex.jiea.view.TitleBarLayout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity {
    @Bind(R.id.title_bar_layout)
    TitleBarLayout titleBarLayout;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.vp)
    CustomViewPager viewPager;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @Bind(R.id.all_btn)
    Button allBtn;

    private MessageCenterAdapter adapter;
    private List<Class<? extends Fragment>> fragmentClasses;

    /**
     * State of the all button; setEditMode resets it to false, and onClick and incoming events
     * update it.
     */
    private boolean allSelected = false;

    private void initViews(){
        titleBarLayout.title_tv.setText(R.string.message_center);
        titleBarLayout.rightText_tv.setText("取消");
        titleBarLayout.titleRighit_bt.setImageResource(R.drawable.del_message_selector);
        // Tabs and paging are turned off for guests because only one page is added below.
        if ((long) Const.userId.get() == -1){ // 游客
            tabs.setVisibility(View.GONE);
            viewPager.setPagingEnabled(false);
        }else {
            tabs.setVisibility(View.VISIBLE);
            viewPager.setPagingEnabled(true);
        }

        fragmentClasses = new ArrayList<>();
        fragmentClasses.add(NoticeFragment.class);
        // Order matters: notices sit at index 0 and messages at index 1, which updateRightButton
        // checks.
        if ((long)Const.userId.get() != -1){
            fragmentClasses.add(MessageFragment.class);
        }
        adapter = new MessageCenterAdapter(getSupportFragmentManager(),
                this, fragmentClasses);
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving back to the notice page always leaves edit mode.
                if (position == 0){
                    setEditMode(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the delete icon only when asked and the message page at index 1 is current; a guest's
     * pager has one page, so for guests it stays hidden.
     */
    public void updateRightButton(boolean show){
        if (show && viewPager.getCurrentItem() == 1){
            titleBarLayout.titleRighit_bt.setVisibility(View.VISIBLE);
        }else {
            titleBarLayout.titleRighit_bt.setVisibility(View.GONE);
        }
    }

    /**
     * Every switch clears allSelected. Entering hides the delete icon, shows the cancel text and
     * the bottom bar and stops tab switching; leaving reverses all three.
     */
    public void setEditMode(boolean edit){
        allSelected = false;
        if (edit){
            allBtn.setText("全选");
            titleBarLayout.titleRighit_bt.setVisibility(View.GONE);
            titleBarLayout.rightText_tv.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            tabs.setStopSwitch(true);
        }else {
            titleBarLayout.titleRighit_bt.setVisibility(View.VISIBLE);
            titleBarLayout.rightText_tv.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            tabs.setStopSwitch(false);
        }
    }

    @OnClick({R.id.title_left_btn, R.id.title_righit_bt, R.id.rightText_tv, R.id.all_btn,
            R.id.delete_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_btn:
                finish();
                break;
            // Enters edit mode locally, then posts action 6 with receiveFlag 2.
            case R.id.title_righit_bt:
                setEditMode(true);
                // 显示多选框
                MessageCenterEvent event = new MessageCenterEvent();
                event.receiveFlag = 2;
                event.action = 6;
                EventBus.getDefault().post(event);
                break;
            // Leaves edit mode locally, then posts action 7 with receiveFlag 2.
            case R.id.rightText_tv:
                setEditMode(false);
                // 隐藏多选框
                MessageCenterEvent cancleBtn = new MessageCenterEvent();
                cancleBtn.receiveFlag = 2;
                cancleBtn.action = 7;
                EventBus.getDefault().post(cancleBtn);
                break;
            // The label and action follow the state before the toggle: from false the text becomes
            // "取消全选", action 1 is posted and allSelected becomes true; from true the text returns
            // to "全选" with action 2.
            case R.id.all_btn:
                MessageCenterEvent allBtnEvent = new MessageCenterEvent();
                allBtnEvent.receiveFlag = 2;
                if (allSelected){
                    allBtn.setText("全选");
                    allBtnEvent.action = 2;
                }else {
                    allBtn.setText("取消全选");
                    allBtnEvent.action = 1;
                }
                EventBus.getDefault().post(allBtnEvent);
                allSelected = !allSelected;
                break;
            // Delete only posts action 3; edit mode is not left here.
            case R.id.delete_btn:
                MessageCenterEvent delBtnEvent = new MessageCenterEvent();
                delBtnEvent.receiveFlag = 2;
                delBtnEvent.action = 3;
                EventBus.getDefault().post(delBtnEvent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initViews touches the views.
        setContentView(R.layout.act_message_center);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * EventBus calls this on the main thread for posted MessageCenterEvent objects once the
     * activity is registered; any receiveFlag other than 0 is ignored, including the activity's
     * own posts with 2.
     */
    public void onEventMainThread(MessageCenterEvent messageCenterEvent){
        if (messageCenterEvent.receiveFlag != 0) return;
        // 处理全选事件
        switch (messageCenterEvent.action){
            // Actions 4 and 5 set the all button's label and allSelected without posting anything;
            // 6 and 7 switch edit mode, and any other action is ignored.
            case 4:
                allBtn.setText("取消全选");
                allSelected = true;
                break;
            case 5:
                allBtn.setText("全选");
                allSelected = false;
                break;
            case 6:
                setEditMode(true);
                break;
            case 7:
                setEditMode(false);
                break;
            default:
                break;
        }
    }
}
