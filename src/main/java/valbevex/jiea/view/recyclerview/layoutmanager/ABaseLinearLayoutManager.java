/*
 * A LinearLayoutManager with its default vertical, top-to-bottom layout; it adds nothing to its
 * parent.
 */
package valbevex.jiea.view.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The lists' layout manager.
 */
public class ABaseLinearLayoutManager extends LinearLayoutManager {

    public ABaseLinearLayoutManager(Context context) {
        super(context);
    }
}
