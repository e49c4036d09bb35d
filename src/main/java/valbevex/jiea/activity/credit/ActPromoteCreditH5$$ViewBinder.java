/*
 * Connects the promote-credit web screen's layout to the activity. bind looks up the title bar,
 * WebView, empty layout and promote button by id and stores them in the activity's fields. Clicks
 * on the promote button and the title back button go to the activity's single onClick, and unbind
 * nulls the four fields.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;

public class ActPromoteCreditH5$$ViewBinder<T extends ActPromoteCreditH5> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.promote_h5_title_bar_layout, "field 'promoteH5TitleBarLayout'");
        // The activity's titleBarLayout field is filled from promote_h5_title_bar_layout, not from
        // a generic title bar id.
        target.titleBarLayout = (TitleBarLayout) finder.castView(view, R.id.promote_h5_title_bar_layout, "field 'promoteH5TitleBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyLayout = (EmptyLayout) finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
        view = (View) finder.findRequiredView(source, R.id.promote_credit_bt, "field 'promoteCreditBt' and method 'onClick'");
        target.promoteCreditBt = (Button) finder.castView(view, R.id.promote_credit_bt, "field 'promoteCreditBt'");
        // The promote button's clicks reach onClick, which opens the credit screen and closes this
        // one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The back button is looked up only for its listener and is not stored.
        view = (View) finder
                .findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleBarLayout = null;
        target.webView = null;
        target.emptyLayout = null;
        target.promoteCreditBt = null;
    }
}
