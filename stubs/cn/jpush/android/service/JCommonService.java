// Stand-in for the JPush SDK's service that apps subclass and declare in the manifest; the
// push connection it would hold does not exist here, so it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
