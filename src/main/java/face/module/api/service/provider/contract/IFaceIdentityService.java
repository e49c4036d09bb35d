package face.module.api.service.provider.contract;

import android.app.Activity;

/**
 * Face identity run straight through a vendor SDK (route "/faceid/service"); the result is posted
 * on EventBus.
 */
public interface IFaceIdentityService {

    void executeFaceIdentity(Activity activity, String faceIdentityChannel, String faceIdentityType, String faceIdentityToken);
}
