/*
 * Handles a tap on a user label in MineFragment's tag flow layout. It reads the LabelsEntity at
 * that position from the fragment's tag adapter, logs a uc_my_label click with the label's name,
 * and routes to the label's URL.
 */
package com.talrerix.qz.app.ui.uc;

import android.net.Uri;
import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.UserCenterInfoEntity;
import com.obbetia.nirvana.router.Router;
import com.obbetia.nirvana.widget.tagflowlayout.OnTagClickListener;

class TagLabelClickListener implements OnTagClickListener {
    final MineFragment fragment;

    TagLabelClickListener(MineFragment frag) {
        fragment = frag;
    }

    @Override
    public void onTagClick(View view, int position) {
        UserCenterInfoEntity.LabelsEntity tag = (UserCenterInfoEntity.LabelsEntity) fragment.tagAdapter.getItem(position);
        Tracker.getInstance().addClickEvent("uc_my_label", tag.getName());
        // The label URL is parsed exactly as given, and the router decides which page that URI
        // opens.
        Router.getInstance().create(Uri.parse(tag.getUrl())).navigate(fragment.getActivity());
    }
}
