package valbevex.jiea.model;

import android.os.Bundle;

/**
 * One tab of TabsAdapter: the fragment class its page shows and the arguments it is made with.
 */
public class TabInfo {
    public Class<?> clss;
    public Bundle args;
}
