/*
 * Connects MainActivity's views for ButterKnife. bind stores the new-version dot image in
 * minePointIv, then gives each of the four bottom tab layouts a listener that forwards clicks to
 * MainActivity.onClick. The four listener classes differ only in name: each keeps the target
 * activity and ignores the binder argument. Because they extend DebouncingOnClickListener, the
 * forwarding lives in doClick rather than onClick. unbind clears only minePointIv, because the tab
 * layouts are never stored in fields of the target.
 */
package valbevex.jiea.activity;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field or method in that failure message.
        view = finder.findRequiredView(source, R.id.mine_point_iv, "field 'minePointIv'");
        target.minePointIv = finder.castView(view, R.id.mine_point_iv, "field 'minePointIv'");
        view = finder.findRequiredView(source, R.id.tab_home_layout, "method 'onClick'");
        // All four tab listeners call the same onClick, which tells the tabs apart by v.getId().
        view.setOnClickListener(new HomeTabClickListener<T>(this, target));
        view = finder.findRequiredView(source, R.id.tab_bill_layout, "method 'onClick'");
        view.setOnClickListener(new BillTabClickListener<T>(this, target));
        view = finder.findRequiredView(source, R.id.tab_community_layout, "method 'onClick'");
        view.setOnClickListener(new CommunityTabClickListener<T>(this, target));
        view = finder.findRequiredView(source, R.id.tab_mine_layout, "method 'onClick'");
        view.setOnClickListener(new MineTabClickListener<T>(this, target));
    }

    @Override
    public void unbind(T target) {
        // This is the only field bind assigns, so it is the only one to clear.
        target.minePointIv = null;
    }

  static final class HomeTabClickListener<T extends MainActivity> extends butterknife.internal.DebouncingOnClickListener {
    private final T target;

    HomeTabClickListener(MainActivity$$ViewBinder<T> binder, T target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class BillTabClickListener<T extends MainActivity> extends butterknife.internal.DebouncingOnClickListener {
    private final T target;

    BillTabClickListener(MainActivity$$ViewBinder<T> binder, T target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class CommunityTabClickListener<T extends MainActivity> extends butterknife.internal.DebouncingOnClickListener {
    private final T target;

    CommunityTabClickListener(MainActivity$$ViewBinder<T> binder, T target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class MineTabClickListener<T extends MainActivity> extends butterknife.internal.DebouncingOnClickListener {
    private final T target;

    MineTabClickListener(MainActivity$$ViewBinder<T> binder, T target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onClick(v);
    }
  }
}
