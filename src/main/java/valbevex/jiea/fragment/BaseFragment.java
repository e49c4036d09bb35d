package valbevex.jiea.fragment;

/**
 * Base of the tab and page fragments: times how long the fragment is shown for the page-stay
 * statistics and reloads its data when the user logs in or out.
 */
public class BaseFragment extends FraBase {

    /** When the fragment was last shown (-1 while not shown) and how long it stayed. */
    protected long entryTime = -1;
    protected long entryDuration;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            entryTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            release();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            release();
        } else {
            entryTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onLoginUpdate() {
        loadData();
    }

    /**
     * The fragment leaves the screen: its stay is recorded.
     */
    public void release() {
        recordPageStatistics();
        entryTime = -1;
    }

    /** Records the page stay from entryTime; fragments that are counted override it. */
    public void recordPageStatistics() {
        trackPageStay();
    }

    /** The same hook under the name MineFragment overrides. */
    public void trackPageStay() {
    }

    /** Loads the fragment's data (again). */
    public void loadData() {
    }

    /** Loads again after a failed load. */
    public void onRetry() {
    }

    /** Loads the next part, or all again after a failure. */
    public void reload() {
    }
}
