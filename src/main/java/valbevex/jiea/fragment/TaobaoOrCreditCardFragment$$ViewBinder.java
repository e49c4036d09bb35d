/*
 * Binds the fragment's views after inflation. It looks up four required views by id, casts each to
 * its field type and stores it on the target. It also attaches click listeners to the confirm
 * button and the two choice layouts. bind has to run before any of these fields is used, and
 * unbind clears the same four fields afterwards.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class TaobaoOrCreditCardFragment$$ViewBinder<T extends TaobaoOrCreditCardFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.taobaoStatusIv = ((ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.taobao_status_iv, "field 'taobaoStatusIv'"),
                R.id.taobao_status_iv, "field 'taobaoStatusIv'"));
        target.creditCardStatusIv = ((ImageView) finder.castView((View) finder
                .findRequiredView(source, R.id.credit_card_status_iv, "field 'creditCardStatusIv'"), R.id.credit_card_status_iv, "field 'creditCardStatusIv'"));
        // One lookup serves two purposes: the confirm button view is stored as a field and also
        // receives a listener, which is why its description names both.
        View view = (View) finder
                .findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = ((Button) finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'"));
        // Each listener is built with this binder and the target, so the listener can reach the
        // fragment when the view is clicked.
        view.setOnClickListener(new ConfirmClickListener(this, target));
        target.emptyLayout = ((EmptyLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'"), R.id.empty_layout, "field 'emptyLayout'"));
        ((View) finder.findRequiredView(source, R.id.taobao_layout, "method 'onClick'")).setOnClickListener(new TaobaoLayoutClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.credit_card_layout, "method 'onClick'"))
                .setOnClickListener(new CreditCardLayoutClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners stay attached to the views that
        // were found in bind.
        target.taobaoStatusIv = null;
        target.creditCardStatusIv = null;
        target.confirmBtn = null;
        target.emptyLayout = null;
    }
}
