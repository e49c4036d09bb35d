/*
 * Wires the views of the web activity's layout into its fields and routes the two title-bar
 * buttons to its onClick. Unbinding clears those field bindings.
 */
package valbevex.jiea.activity.credit;

import valbevex.jiea.R;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.TitleBarLayout;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

public class ActBaseWeb$$ViewBinder<T extends ActBaseWeb> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View titleBarLayout = (View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
		target.titleBar = (TitleBarLayout) finder.castView(titleBarLayout, R.id.title_bar_layout, "field 'titleBarLayout'");
		View webView = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
		target.webView = (WebView) finder.castView(webView, R.id.webView, "field 'webView'");
		View emptyLayout = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
		target.emptyLayout = (EmptyLayout) finder.castView(emptyLayout, R.id.empty_layout, "field 'emptyLayout'");
		// Both buttons share the target's single onClick, which tells them apart by view ID.
		View leftButton = (View) finder.findRequiredView(source, R.id.title_left_btn, "method 'onClick'");
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				target.onClick(v);
			}
		});
		View helpButton = (View) finder.findRequiredView(source, R.id.title_righit_bt, "method 'onClick'");
		helpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.titleBar = null;
		target.webView = null;
		target.emptyLayout = null;
	}
}
