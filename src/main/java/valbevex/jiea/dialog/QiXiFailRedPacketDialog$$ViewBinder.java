package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class QiXiFailRedPacketDialog$$ViewBinder<T extends QiXiFailRedPacketDialog>
        implements ButterKnife.ViewBinder {
    /**
     * Clears the three TextView fields. The sure_tv click listener is left attached.
     */
    public void unbindViews(T target) {
        target.indexTv = null;
        target.desTv1 = null;
        target.desTv2 = null;
    }

    /**
     * sure_tv is only given a listener and is not stored, because the dialog has no field for it.
     * The listener gets both this binder and the target.
     */
    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.index_tv, "field 'indexTv'");
        target.indexTv = finder.castView(view, R.id.index_tv, "field 'indexTv'");
        view = finder.findRequiredView(source, R.id.des_tv1, "field 'desTv1'");
        target.desTv1 = finder.castView(view, R.id.des_tv1, "field 'desTv1'");
        view = finder.findRequiredView(source, R.id.des_tv2, "field 'desTv2'");
        target.desTv2 = finder.castView(view, R.id.des_tv2, "field 'desTv2'");
        ((View) finder.findRequiredView(source, R.id.sure_tv, "method 'onClick'")).setOnClickListener(
                new QiXiFailSureClickListener(this, target)
        );
    }

    /**
     * The unchecked cast to T throws ClassCastException for any other dialog type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bindViews(finder, (T) target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T) target);
    }

  static final class QiXiFailSureClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final QiXiFailRedPacketDialog target;

    QiXiFailSureClickListener(QiXiFailRedPacketDialog$$ViewBinder binder, QiXiFailRedPacketDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onSureClick(v);
    }
  }
}
