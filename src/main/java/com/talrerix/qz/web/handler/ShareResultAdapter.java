/*
 * Opens sharing for a fixed request entity whatever the image download outcome.
 */
package com.talrerix.qz.web.handler;

import com.talrerix.qz.web.bridge.req.ShareReqEntity;

class ShareResultAdapter implements ShareHandler.ShareCallback{
    final ShareHandler shareHandler;
    final ShareReqEntity entity;

    ShareResultAdapter(ShareHandler shareHandler, ShareReqEntity entity) {
        this.shareHandler = shareHandler;
        this.entity = entity;
    }

    @Override
    public void onSuccess(ShareHandler.ShareImageData imageData) {
        this.shareHandler.openShare(this.entity, imageData);
    }

    @Override
    public void onFailure() {
        // On failure sharing still proceeds, with a newly constructed ShareImageData that this
        // code fills with no image data.
        this.shareHandler.openShare(this.entity, new ShareHandler.ShareImageData());
    }
}
