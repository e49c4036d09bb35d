/*
 * Maps loan state codes to color resource ids for the adapter. The map is filled once in the
 * constructor and not changed here afterwards.
 */
package com.talrerix.qz.app.ui.loan.adapter;

import valbevex.jiea.R;

import com.obbetia.nirvana.base.constant.LoanState;

import java.util.HashMap;

class StateColorMap extends HashMap<String, Integer> {

    final LoanListAdapter adapter;

    StateColorMap(LoanListAdapter adapter) {
        super();

        this.adapter = adapter;

        // Keys come from each state's getState code, and several states share one color. get
        // returns null for any state not put here, so a lookup for an unlisted state yields no
        // color.
        put(LoanState.FRONT_SUBMIT_WITHDRAW_APPLY_FAILED.getState(), R.color.orange);
        put(LoanState.FRONT_RISK_CHECK_DENY.getState(), R.color.orange);
        put(LoanState.FRONT_CONFIRM_TIMEOUT.getState(), R.color.light_gray);

        put(LoanState.FRONT_NOT_REPAY.getState(), R.color.cornflower_blue);
        put(LoanState.FRONT_REPAID.getState(), R.color.cornflower_blue);
        put(LoanState.FRONT_OVERDUE.getState(), R.color.pink);

        put(LoanState.FRONT_WITHDRAW_FAILED.getState(), R.color.cornflower_blue);
        put(LoanState.FRONT_SETTLE.getState(), R.color.light_gray);
        put(LoanState.FRONT_COOLING_PERIOD_GIVE_UP.getState(), R.color.light_gray);
    }
}
