/*
 * Consumes throwables and discards them, so a stream using this as its error handler stops without
 * crashing or reporting anything.
 */
package com.talrerix.qz.app.ui.loan;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {

    final LoanListSubFragment fragment;

    ErrorConsumer(LoanListSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Errors are ignored.
    }
}
