package valbevex.jiea.net;

/**
 * Told when the user logs in or out.
 */
public interface ILoginUpdate {
    void onLoginUpdate();
}
