/*
 * Runs on each countdown tick for a batch of loans: it lowers every positive expire time and
 * redraws the list, and once none is positive it disposes the subscriptions and asks the presenter
 * to reload the list for the fragment's state.
 */
package com.talrerix.qz.app.ui.loan;

import com.obbetia.nirvana.common.log.Logger;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

class CountdownConsumer implements Consumer<Long> {

    final CompositeDisposable disposable;
    final LoanListSubFragment fragment;
    final LoanListSubFragment.ExpiredLoanBatch source;

    CountdownConsumer(LoanListSubFragment fragment, LoanListSubFragment.ExpiredLoanBatch source, CompositeDisposable disposable) {
        this.fragment = fragment;
        this.source = source;
        this.disposable = disposable;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        Logger.debug("loan list countdown:", aLong);

        // Count every unexpired loan down; once none is left, stop ticking and reload the list.
        boolean remaining = false;
        // Read once per tick, so every loan gets the same extra amount subtracted alongside the
        // fixed 1000.
        long elapsed = source.takeElapsed();
        for (LoanListEntity.LoanItemEntity entity : source.expiredLoans) {
            long time = entity.getExpireTime();
            if (time > 0) {
                // Example: 2500 with 300 elapsed becomes 1200; with 1600 elapsed it would be -100
                // and is clamped to 0.
                time = time - 1000 - elapsed;
                if (time < 0L) {
                    time = 0L;
                }
                entity.setExpireTime(time);
                remaining = true;
            }
        }

        // A loan just clamped to 0 still counts as remaining, so the reload comes one tick later.
        if (remaining) {
            fragment.adapter.notifyDataSetChanged();
        } else {
            disposable.dispose();
            fragment.presenter.loadList(fragment.state);
        }
    }
}
