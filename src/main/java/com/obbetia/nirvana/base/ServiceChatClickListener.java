package com.obbetia.nirvana.base;

import android.content.Intent;
import android.view.View;

import com.talrerix.qz.track.Tracker;
import com.obbetia.nirvana.router.RouteRequest;
import com.obbetia.nirvana.router.Router;

class ServiceChatClickListener implements View.OnClickListener {
    final ScreenshotDialog dialog;

    ServiceChatClickListener(ScreenshotDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.getInstance().addClickEvent(v);
        // Opens the fixed chat page through the /web/ route.
        RouteRequest request = Router.getInstance().create("/web/");
        request.putString("url", "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
        // NEW_TASK is needed when starting an activity from a context that is not an activity.
        request.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.navigate(dialog.getContext());
        // Dismissed after navigating, so the dialog closes once the chat page is requested.
        dialog.dismiss();
    }
}
