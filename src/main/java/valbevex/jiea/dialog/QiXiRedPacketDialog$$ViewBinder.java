package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class QiXiRedPacketDialog$$ViewBinder<T extends QiXiRedPacketDialog>
        implements ButterKnife.ViewBinder {
    /**
     * Nulls all five fields. The listener on sure_tv is not removed.
     */
    public void unbindViews(T target) {
        target.moneyTv = null;
        target.indexTv = null;
        target.sureTv = null;
        target.desTv1 = null;
        target.desTv2 = null;
    }

    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.index_tv, "field 'indexTv'");
        target.indexTv = finder.castView(view, R.id.index_tv, "field 'indexTv'");
        // The sure_tv view is looked up once and used twice: it is stored as sureTv and given the
        // click listener.
        view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
        ((View) view).setOnClickListener(
                new QiXiSureClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.des_tv1, "field 'desTv1'");
        target.desTv1 = finder.castView(view, R.id.des_tv1, "field 'desTv1'");
        view = finder.findRequiredView(source, R.id.des_tv2, "field 'desTv2'");
        target.desTv2 = finder.castView(view, R.id.des_tv2, "field 'desTv2'");
    }

    /**
     * The cast to T is unchecked, so an unrelated target fails with ClassCastException.
     */
    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bindViews(finder, (T) target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T) target);
    }

  static final class QiXiSureClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final QiXiRedPacketDialog target;

    QiXiSureClickListener(QiXiRedPacketDialog$$ViewBinder binder, QiXiRedPacketDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onSureClick(v);
    }
  }
}
