/*
 * Base for the verify screens. onCreateView inflates a shared layout holding a title bar and a
 * LinearLayout container, then calls the subclass's initContent. initContent adds its own layout
 * with addInflatedView and looks up views with findView or findClickableView. Clicks on views
 * obtained through findClickableView reach onClick, which does nothing unless a subclass overrides
 * it.
 */
package com.webank.faceaction.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.faceaction.R;
import com.webank.faceaction.ui.component.TitleBar;

/**
 * 基类Fragment
 *
 */
public abstract class BaseVerifyFragment extends Fragment implements View.OnClickListener {
    private LinearLayout containerLayout;
    private LayoutInflater inflater;
    private TitleBar titleBar;

    public <T> T findView(int i) {
        // Unchecked cast to whatever type the caller expects; a wrong type fails at the caller's
        // assignment.
        return (T) this.containerLayout.findViewById(i);
    }

    public <T extends View> T findClickableView(int i) {
        // Searches only inside the container, so the id must be part of the container's view tree.
        T findView = this.containerLayout.findViewById(i);
        findView.setOnClickListener(this);
        return findView;
    }

    public View addInflatedView(int i) {
        View inflate = this.inflater.inflate(i, null);
        // -1 is MATCH_PARENT, so the added layout fills the container in both directions.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        this.containerLayout.addView(inflate);
        // Returns the container, not the newly inflated view.
        return this.containerLayout;
    }

    public abstract void initContent();

    public void hideTitleBar() {
        this.titleBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.inflater = layoutInflater;
        View inflate = layoutInflater.inflate(R.layout.wbcfmid_base_fragment_layout, viewGroup, false);
        this.containerLayout = (LinearLayout) inflate.findViewById(R.id.wbcf_mid_contain);
        this.titleBar = (TitleBar) findView(R.id.wbcf_mid_title_bar);
        // initContent runs only after inflater and containerLayout are set, which addInflatedView
        // and findView both need.
        initContent();
        return inflate;
    }
}
