package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.view.View;

import butterknife.ButterKnife;

public class RedPacketDialog$$ViewBinder<T extends RedPacketDialog>
        implements ButterKnife.ViewBinder {
    /**
     * Clears the four fields. Both click listeners stay on their views.
     */
    public void unbindViews(T target) {
        target.moneyTv = null;
        target.useRangeTv = null;
        target.sureTv = null;
        target.cancelTv = null;
    }

    public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.use_range_tv, "field 'useRangeTv'");
        target.useRangeTv = finder.castView(view, R.id.use_range_tv, "field 'useRangeTv'");
        // sure_tv and cancel_tv are each looked up once, with the result used for both the field
        // and the listener.
        view = finder.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
        target.sureTv = finder.castView(view, R.id.sure_tv, "field 'sureTv'");
        ((View)view).setOnClickListener(
                new RedPacketSureClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
        ((View)view).setOnClickListener(
                new RedPacketCancelClickListener(this, target)
        );
    }

    /**
     * The unchecked cast to T throws ClassCastException when the target is not a RedPacketDialog.
     */
    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        bindViews(finder, (T) target, source);
    }

    @Override
    public void unbind(Object target) {
        unbindViews((T) target);
    }

  static final class RedPacketSureClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RedPacketDialog target;

    RedPacketSureClickListener(RedPacketDialog$$ViewBinder binder, RedPacketDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onButtonClick(v);
    }
  }

  static final class RedPacketCancelClickListener extends butterknife.internal.DebouncingOnClickListener {
    private final RedPacketDialog target;

    RedPacketCancelClickListener(RedPacketDialog$$ViewBinder binder, RedPacketDialog target) {
      this.target = target;
    }

    @Override public void doClick(View v) {
      target.onButtonClick(v);
    }
  }
}
