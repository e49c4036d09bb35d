/*
 * Keeps a ViewPager, a TabHost and a RadioGroup on the same tab index. A page swipe calls
 * onPageSelected, which sets the TabHost's current tab. With this object as the tab-change
 * listener, the TabHost then calls onTabChanged, which moves the pager and checks the radio button
 * at that index. getItem creates each page's fragment from the class and arguments held in
 * TabInfo.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.model.TabInfo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public class TabsAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

	private Context context;
	private TabHost tabHost;
	private ViewPager viewPager;
	private RadioGroup radioGroup;
    private ArrayList<TabInfo> tabs;

	protected TabsAdapter() {
		super(null);
	}

	@Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		TabInfo info = tabs.get(position);
        return Fragment.instantiate(context, info.clss.getName(), info.args);
	}

	@Override
	public void onPageScrolled(int positon, float positionOffset,
			int offSetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {

		TabWidget widget = tabHost.getTabWidget();
		// The current focusability is saved before blocking, so it can be restored once the tab
		// has changed.
		int oldFocus = widget.getDescendantFocusability();
		widget.setDescendantFocusability(TabWidget.FOCUS_BLOCK_DESCENDANTS);// 切换期间阻止子View获取焦点

		//设置的当前界面 会回调 onTabChanged 方法中的setCurrentItem,所以这里不需要
		tabHost.setCurrentTab(position);// TabWidget设置当前View

		widget.setDescendantFocusability(oldFocus);

	}

	@Override
	public void onTabChanged(String tabId) {
		int position = tabHost.getCurrentTab();
		// When reached through onPageSelected, the pager already shows this index. The radio
		// button is looked up by the same index, so its children must be in tab order.
		viewPager.setCurrentItem(position,true);
        ((RadioButton)radioGroup.getChildAt(position)).setChecked(true);

	}


}
