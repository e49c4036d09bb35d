/*
 * Forwards a row click in the sub-item dialog to its OnSubItemClickListener with the clicked
 * entity. With no listener set the click does nothing, and the dialog is not dismissed here.
 */
package com.talrerix.qz.app.credit.dialog;

import android.view.View;

import com.obbetia.nirvana.base.BaseRecyclerAdapter;

class SubItemClickListener implements BaseRecyclerAdapter.RecyclerItemClickListener {

    final SubItemDialog dialog;

    SubItemClickListener(SubItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (dialog.listener != null) {
            dialog.listener.onItemClick(dialog.adapter.getItem(position));
        }
    }
}
