/*
 * Supplies views for a tag flow layout of user labels. Each position inflates a fresh TextView
 * from the label layout and sets the label's name. The passed-in view is never reused, so every
 * call builds a new view.
 */
package com.talrerix.qz.app.ui.uc.adapter;

import valbevex.jiea.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetia.nirvana.data.net.entity.response.UserCenterInfoEntity;
import com.obbetia.nirvana.widget.tagflowlayout.TagAdapter;

public class LabelTagAdapter extends TagAdapter<UserCenterInfoEntity.LabelsEntity> {

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        UserCenterInfoEntity.LabelsEntity labelsEntity = getItem(position);
        // The cast requires the root element of uc_res_item_mine_label to be a TextView.
        TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.uc_res_item_mine_label, parent, false);
        textView.setText(labelsEntity.getName());
        return textView;
    }
}
