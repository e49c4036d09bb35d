/*
 * Opens the url from the latest window info that showRenMaiWindow stored, through the router.
 * Nothing happens if no info has arrived yet or its url is empty.
 */
package com.talrerix.qz.app.ui.main;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.data.net.entity.response.RenMaiWindowInfoEntity;
import com.obbetia.nirvana.router.Router;

class RenMaiClickListener implements View.OnClickListener {

    final MainActivity activity;

    RenMaiClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        RenMaiWindowInfoEntity windowInfo = activity.renMaiWindowInfo;
        if (windowInfo != null && !TextUtils.isEmpty(windowInfo.getUrl())) {
            Router.getInstance().create(Uri.parse(windowInfo.getUrl())).navigate(activity);
        }
    }

}
