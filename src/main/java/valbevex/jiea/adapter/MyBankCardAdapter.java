/*
 * Lists the user's bank cards followed by one footer row with an add button. Card rows and the
 * footer button share one click listener. Card rows carry their adapter position as a view tag, so
 * the listener can pass it to getCard, which returns null for the footer. When selectionMode is
 * non-zero, a tick marks one card: the card whose recordId equals selectedId, or the deduct card
 * while selectedId is still -1. setList and setSelectedId only store values, so the caller must
 * notify the adapter afterwards.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.JieaApplication;
import valbevex.jiea.R;
import valbevex.jiea.model.BankCardBean;
import valbevex.jiea.utils.BankNumberUtils;
import valbevex.jiea.utils.ImageUtils;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MyBankCardAdapter extends RecyclerView.Adapter {

    private List<BankCardBean> cards;
    private final int cardViewType = 1;
    private final int footerViewType = 2;
    private View.OnClickListener clickListener;
    /**
     * Zero hides every tick; any other value turns on the tick logic in onBindViewHolder.
     */
    private int selectionMode = 0;
    /**
     * -1 means no explicit choice has been made, so the card flagged deduct is ticked instead.
     */
    private long selectedId = -1;

    public MyBankCardAdapter(List<BankCardBean> cards, View.OnClickListener clickListener, int selectionMode) {
        this.cards = cards;
        this.selectionMode = selectionMode;
        this.clickListener = clickListener;
    }

    public void setList(List<BankCardBean> cards) {
        this.cards = cards;
    }

    /**
     * In selection mode the tick moves from the deduct card to the card with this recordId.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Position cards.size() is the footer and maps to null; a null list is not handled here.
     */
    public BankCardBean getCard(int position) {
        return (position < cards.size()) ? cards.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // The footer row is always counted: three cards give four rows with the footer at position
        // 3, and a null list gives just the footer.
        return cards == null ? 1 : cards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? footerViewType : cardViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BankCardHolder) {
            BankCardHolder bankCardHolder = (BankCardHolder) holder;
            bankCardHolder.itemView.setOnClickListener(clickListener);
            // The tag is set on every bind so that a recycled view reports its current position,
            // not an earlier one.
            bankCardHolder.itemView.setTag(position);
            BankCardBean card = cards.get(position);
            // The icon path is prefixed with the channel id and a slash. The default image covers
            // both loading and failure, and RGB_565 uses half the memory per pixel of ARGB_8888.
            ImageUtils.getPicasso(bankCardHolder.bankLogoIcon.getContext()).
                    load(JieaApplication.getInstance().getChannelId() + "/" + card.getIconUrl())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .config(Bitmap.Config.RGB_565)
                    .fit()
                    .into(bankCardHolder.bankLogoIcon);
            bankCardHolder.cardNameText.setText(card.getBankName());
            if (selectionMode == 0) {
                bankCardHolder.selectIcon.setVisibility(View.GONE);
            } else {
                bankCardHolder.selectIcon.setVisibility(View.VISIBLE);
                // With selectedId -1 the card flagged deduct is ticked; with selectedId 42 only
                // the card whose recordId is 42 is ticked.
                if (selectedId == -1 ? card.isDeduct() : card.getRecordId() == selectedId) {
                    bankCardHolder.selectIcon.setImageResource(R.mipmap.basic_info_done);
                } else {
                    // Visibility is set in every branch, so a recycled row never keeps a stale
                    // tick.
                    bankCardHolder.selectIcon.setVisibility(View.GONE);
                }
            }
            bankCardHolder.cardNoText.setText(BankNumberUtils.maskBankNumber(card.getBankCardNO()));
        } else {
            AddCardFooterHolder footer = (AddCardFooterHolder) holder;
            footer.addButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any other view type, in practice the footer type, inflates the add-card footer.
        if (viewType == cardViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_bank_card, parent, false);
            viewHolder = new BankCardHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_bank_card_footer, parent, false);
            viewHolder = new AddCardFooterHolder(view);
        }
        return viewHolder;
    }


    private static class BankCardHolder extends RecyclerView.ViewHolder {
        ImageView bankLogoIcon;
        TextView cardNameText;
        ImageView receiveCardIcon;
        TextView cardNoText;
        ImageView selectIcon;

        public BankCardHolder(View itemView) {
            super(itemView);
            bankLogoIcon = (ImageView) itemView.findViewById(R.id.bank_logo_iv);
            cardNameText = (TextView) itemView.findViewById(R.id.card_name_tv);
            receiveCardIcon = (ImageView) itemView.findViewById(R.id.receive_card_iv);
            cardNoText = (TextView) itemView.findViewById(R.id.card_no_tv);
            selectIcon = (ImageView) itemView.findViewById(R.id.select_iv);
        }
    }


    private static class AddCardFooterHolder extends RecyclerView.ViewHolder {

        Button addButton;

        public AddCardFooterHolder(View itemView) {
            super(itemView);
            addButton = (Button) itemView.findViewById(R.id.add_btn);
        }
    }
}
