// Stand-in for the customer-service chat SDK's entry point. The chat service is not reachable
// here: init keeps the default head image and the user-info provider for the chat screens.
package chat.sdk.core.ui;

import android.content.Context;

import c.e.a.a.a.d_2;

public class ChatSdk {
    private static int defaultHeadImage;
    private static d_2 userInfoProvider;

    public static void init(Context context, int defaultHeadImage, d_2 userInfoProvider) {
        ChatSdk.defaultHeadImage = defaultHeadImage;
        ChatSdk.userInfoProvider = userInfoProvider;
    }
}
