// Stand-in for the chat SDK's user-info provider (shrunk name c.e.a.a.a.d_2) that the app hands
// to ChatSdk.init: the chat screens ask it for the current user's id, account, avatar and name.
package c.e.a.a.a;

public interface d_2 {
    String a();

    String getAccount();

    String getAvatar();

    String getName();
}
