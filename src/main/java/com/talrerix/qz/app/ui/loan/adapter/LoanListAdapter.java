/*
 * Feeds a RecyclerView from one list of plain Objects that can hold an optional banner
 * (ShowInfoEntity), an optional HTML description (String) and loan rows (LoanItemEntity). For a
 * loan row, its show type picks one of three layouts: plain, confirm or change-card.
 * getItemViewType maps each element to a view type, createItemViewHolder inflates the matching
 * layout, and onBindViewHolder dispatches on the holder class to one bind method. Clicks go
 * through one shared listener object per action, built with this adapter, and the bind methods
 * store the row's item as the tapped view's tag. The banner's height-to-width ratio is kept in
 * imageScale, learned from loaded banner images and pushed into every banner holder on bind.
 */
package com.talrerix.qz.app.ui.loan.adapter;

import valbevex.jiea.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.obbetia.nirvana.base.BaseRecyclerAdapter;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;
import com.obbetia.nirvana.data.net.entity.response.LoanListEntity.LoanItemEntity;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;
import com.obbetia.nirvana.widget.RoundView;
import com.obbetia.nirvana.widget.ScaleHeightImageView;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Items are typed as Object because the list mixes three element kinds; the runtime class of each
 * element, not a field, decides which row it becomes.
 */
public class LoanListAdapter extends BaseRecyclerAdapter<Object, BaseRecyclerAdapter.BaseViewHolder> {

    /**
     * Receives the LoanItemEntity of the row whose action was tapped; there is one field of this
     * type per action kind, each set through its own setter.
     */
    public interface LoanItemClickListener {
        void onLoanItemClick(LoanListEntity.LoanItemEntity loanItemEntity);
    }

    /**
     * Looks up a color resource for the status dot by the item's state value; a state with no
     * entry falls back to turquoise in bindLoanItem.
     */
    private Map<String, Integer> stateColors = new StateColorMap(this);

    /**
     * One listener object per action serves every row, and the bind methods set the row's item as
     * the view tag next to each of them.
     */
    private View.OnClickListener changeClickListener = new PrimaryActionClickListener(this);
    private View.OnClickListener confirmClickListener = new SecondaryActionClickListener(this);
    private View.OnClickListener bottomClickListener = new TertiaryActionClickListener(this);

    /**
     * Each stays null until its setter is called.
     */
    LoanItemClickListener changeCardListener;
    LoanItemClickListener confirmListener;
    LoanItemClickListener bottomListener;

    /**
     * Banner height divided by width; it stays null until a ratio is learned, and bindBanner uses
     * that null to choose which request listener to attach.
     */
    Float imageScale;

    /**
     * Unit sizes used by formatRemainingTime: 60,000, 3,600,000, 86,400,000 and 1,000
     * milliseconds.
     */
    private final long minuteMillis = TimeUnit.MINUTES.toMillis(1);
    private final long hourMillis = TimeUnit.HOURS.toMillis(1);
    private final long dayMillis = TimeUnit.DAYS.toMillis(1);
    private final long secondMillis = TimeUnit.SECONDS.toMillis(1);

    public LoanListAdapter(List<Object> itemList) {
        super(itemList);
    }

    @Override
    public int getItemViewType(int position) {
        // The banner and description rows get view types far above the loan show types 0 to 2, so
        // the two ranges cannot collide.
        Object item = getItem(position);
        if (item instanceof ShowInfoEntity) {
            return 1000000;
        }
        if (item instanceof String) {
            return 1000001;
        }
        // Any element that is neither a banner nor a String must be a LoanItemEntity, or this cast
        // throws ClassCastException.
        LoanItemEntity loanItemEntity = (LoanItemEntity) item;

        //2: 确认视图，1: 换卡视图，0: 普通视图
        if (2 == loanItemEntity.getShowType()) {
            return 2;
        }

        if (1 == loanItemEntity.getShowType()) {
            return 1;
        }

        // Show types other than 1 and 2 fall back to the plain loan row.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, which createItemViewHolder picked from the view type, so
        // each cast below matches the element that getItemViewType saw at this position.
        Object item = getItem(position);
        if (holder instanceof BannerViewHolder) {
            bindBanner((BannerViewHolder) holder, (ShowInfoEntity) item);
        } else if (holder instanceof DescriptionViewHolder) {
            bindDescription((DescriptionViewHolder) holder, (String) item);
        } else if (holder instanceof LoanViewHolder) {
            bindLoanItem((LoanViewHolder) holder, (LoanItemEntity) item);
        } else if (holder instanceof ConfirmViewHolder) {
            bindConfirmItem((ConfirmViewHolder) holder, (LoanItemEntity) item);
        } else {
            // Only change-card holders reach this branch, since the other four holder classes are
            // caught above.
            bindChangeCardItem((ChangeCardViewHolder) holder, (LoanItemEntity) item);
        }
    }

    public void setChangeCardListener(LoanItemClickListener changeCardListener) {
        this.changeCardListener = changeCardListener;
    }

    public void setConfirmListener(LoanItemClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setBottomListener(LoanItemClickListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    /**
     * Puts the description row after the banner, if there is one, and before the loans.
     */
    public void setDescription(String description) {
        // With [banner, loanA] the list becomes [banner, description, loanA]; with no leading
        // banner, including an empty list, the string goes to addFirst instead.
        if (getItemCount() > 0 && getItem(0) instanceof ShowInfoEntity) {
            getItems().add(1, description);
        } else {
            addFirst(description);
        }
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (1000000 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_res_item_banner, parent, false);
            BannerViewHolder bannerViewHolder = new BannerViewHolder(view);
            // imageScale may still be null at creation time; bindBanner applies it again on every
            // bind once a ratio is known.
            bannerViewHolder.bannerImage.setScale(imageScale);
            return bannerViewHolder;
        }

        if (1000001 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_res_item_loan_list_description, parent, false);
            return new DescriptionViewHolder(view);
        }

        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_res_item_loan_list_change_card, parent, false);
            return new ChangeCardViewHolder(view);
        }

        if (2 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_res_item_loan_list_confirm, parent, false);
            return new ConfirmViewHolder(view);
        }

        // View type 0, the plain loan row, is the default for any other value.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loan_res_item_loan_list, parent, false);
        return new LoanViewHolder(view);
    }

    private void bindLoanItem(LoanViewHolder holder, LoanItemEntity item) {
        Context context = holder.itemView.getContext();
        holder.amountTitleText.setText(item.getAmountTitle());
        holder.amountText.setText(item.getAmount());
        holder.periodsTitleText.setText(item.getPeriodTitle());
        holder.periodsText.setText(item.getPeriod());
        holder.dateTitleText.setText(item.getDateTitle());
        holder.dateText.setText(item.getDate());
        holder.stateText.setText(item.getStateDes());

        //设置状态颜色
        holder.roundView.setColor(context.getResources().getColor(R.color.blue));

        // A mapped state colors the dot with its own resource; a state with no entry in
        // stateColors gets turquoise.
        Integer colorRes = stateColors.get(item.getState());
        if (colorRes != null) {
            holder.roundView.setColor(context.getResources().getColor(colorRes));
        } else {
            //未定义状态
            holder.roundView.setColor(context.getResources().getColor(R.color.turquoise));
        }

        //渠道
        if (TextUtils.isEmpty(item.getChannelIconUrl())) {
            // An empty or null icon URL hides the icon and the channel name together; the else
            // branch sets both VISIBLE again because a recycled holder may still carry GONE from
            // an earlier row.
            holder.iconImage.setVisibility(View.GONE);
            holder.channelNameText.setVisibility(View.GONE);
        } else {
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.channelNameText.setVisibility(View.VISIBLE);
            // The same placeholder is shown while loading and on failure, so a bad URL still
            // leaves the icon slot filled.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.default_placeholder).error(R.drawable.default_placeholder);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.getChannelIconUrl());
            requestBuilder.apply(requestOptions);
            requestBuilder.into(holder.iconImage);
            holder.channelNameText.setText(item.getChannelName());
        }

        //底部文案
        if (TextUtils.isEmpty(item.getBtoText())) {
            // Empty bottom text hides the view; non-empty text shows it explicitly, undoing a GONE
            // left on a recycled holder.
            holder.bottomText.setVisibility(View.GONE);
        } else {
            holder.bottomText.setText(item.getBtoText());
            holder.bottomText.setVisibility(View.VISIBLE);
        }

        // Listener and tag are set on every bind, even when the text is hidden, because a recycled
        // view would otherwise keep the previous row's item as its tag.
        holder.bottomText.setOnClickListener(bottomClickListener);
        holder.bottomText.setTag(item);
    }

    private void bindConfirmItem(ConfirmViewHolder holder, LoanItemEntity item) {
        // Confirm rows show a message and a button label plus the same amount, period and date
        // pairs as plain rows, but no status dot and no channel icon.
        holder.msgText.setText(item.getMsg());
        holder.confirmText.setText(item.getBtnText());
        holder.amountTitleText.setText(item.getAmountTitle());
        holder.amountText.setText(item.getAmount());
        holder.periodsTitleText.setText(item.getPeriodTitle());
        holder.periodsText.setText(item.getPeriod());
        holder.dateTitleText.setText(item.getDateTitle());
        holder.dateText.setText(item.getDate());

        //底部文案
        if (TextUtils.isEmpty(item.getBtoText())) {
            holder.bottomText.setVisibility(View.GONE);
        } else {
            holder.bottomText.setText(item.getBtoText());
            holder.bottomText.setVisibility(View.VISIBLE);
        }

        // Same bottom-text handling as bindLoanItem, with this item as the tag.
        holder.bottomText.setOnClickListener(bottomClickListener);
        holder.bottomText.setTag(item);
    }

    private void bindChangeCardItem(ChangeCardViewHolder holder, LoanItemEntity item) {
        Context context = holder.itemView.getContext();
        // The row itself is made unclickable, so only the change, confirm and bottom texts
        // respond, and each of them is tagged with this item.
        holder.itemView.setClickable(false);
        holder.confirmText.setText(item.getBtnText());
        holder.changeText.setTag(item);
        holder.changeText.setOnClickListener(changeClickListener);
        holder.confirmText.setOnClickListener(confirmClickListener);
        holder.confirmText.setTag(item);

        if (TextUtils.isEmpty(item.getBtoText())) {
            holder.bottomText.setVisibility(View.GONE);
        } else {
            holder.bottomText.setText(item.getBtoText());
            holder.bottomText.setVisibility(View.VISIBLE);
        }

        holder.bottomText.setOnClickListener(bottomClickListener);
        holder.bottomText.setTag(item);

        holder.amountTitleText.setText(item.getAmountTitle());
        holder.amountText.setText(item.getAmount());
        holder.periodsTitleText.setText(item.getPeriodTitle());
        holder.periodsText.setText(item.getPeriod());
        holder.dateTitleText.setText(item.getDateTitle());
        holder.dateText.setText(item.getDate());

        //银行卡
        String bankCardNo = item.getBankCardNo();
        // An empty or null card number hides the whole card block.
        if (TextUtils.isEmpty(bankCardNo)) {
            holder.bankCardLayout.setVisibility(View.GONE);
        } else {
            holder.bankCardLayout.setVisibility(View.VISIBLE);
            // Shows the bank name followed by the last four characters of the card number; for
            // example, a card ending in 1234 shows as name(1234).
            String tail = bankCardNo.substring(bankCardNo.length() - 4);
            holder.bankCardText.setText(item.getBankName() + "(" + tail + ")");
        }

        //倒计时
        if (item.getExpireTime() != null && item.getExpireTime() > 0) {
            // A positive expireTime counts as the remaining milliseconds; it is formatted and
            // placed either into the built-in template or into the server's tipsText.
            holder.countdownText.setVisibility(View.VISIBLE);
            String time = formatRemainingTime(item.getExpireTime());

            if (TextUtils.isEmpty(item.getTipsText())) {
                String template = "审核通过请在%s内填写资料，过期视为放弃";
                String content = String.format(template, time);
                SpannableString contentSpan = new SpannableString(content);

                // The %s comes after the template's six leading characters, so the highlight runs
                // from index 6 to 6 plus the time's length; for example, a time of 2天 colors
                // characters 6 and 7.
                contentSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue)), 6, 6 + time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.countdownText.setText(contentSpan);
            } else {
                String template = item.getTipsText();
                // ${{}} marks where the time goes in tipsText; text before the marker is not
                // changed by the replacement, so the marker's index is where the inserted time
                // starts.
                int index = template.indexOf("${{}}");

                if (index >= 0) {
                    String content = template.replace("${{}}", time);
                    SpannableString contentSpan = new SpannableString(content);

                    contentSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue)), index, index + time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.countdownText.setText(contentSpan);
                } else {
                    // tipsText without the marker is shown as it is, with no time in it.
                    holder.countdownText.setText(template);
                }
            }

        } else {
            // No remaining time: without tipsText the countdown is hidden; otherwise the marker is
            // filled with 0秒.
            if (TextUtils.isEmpty(item.getTipsText())) {
                holder.countdownText.setVisibility(View.GONE);
            } else {
                String template = item.getTipsText();
                int index = template.indexOf("${{}}");

                if (index >= 0) {
                    String content = template.replace("${{}}", "0秒");
                    SpannableString contentSpan = new SpannableString(content);

                    // index + 2 covers exactly the two characters of 0秒.
                    contentSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue)), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.countdownText.setText(contentSpan);
                } else {
                    holder.countdownText.setText(template);
                }

                // Made visible here because a recycled holder may have had the countdown hidden.
                holder.countdownText.setVisibility(View.VISIBLE);
            }
        }

        //银行图标
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.default_placeholder).error(R.drawable.default_placeholder);
        // The bank icon loads even when the card block is hidden, and the placeholder covers both
        // loading and failure.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(item.getBankIconUrl());
        requestBuilder.apply(requestOptions);

        //显示
        requestBuilder.into(holder.bankIconImage);
    }

    private void bindBanner(BannerViewHolder holder, ShowInfoEntity item) {

        // The scale is applied again on every bind so that a ratio learned after this holder was
        // created still reaches it.
        holder.bannerImage.setScale(imageScale);
        // Only URLs ending in a lowercase .gif take this path; DiskCacheStrategy.DATA caches the
        // downloaded source data, and since no listener is attached, a GIF load does not update
        // imageScale.
        if (!TextUtils.isEmpty(item.getUrl()) && item.getUrl().endsWith(".gif")) {
            RequestOptions gifOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.pic_placeholder).dontAnimate();
            RequestBuilder<Drawable> gifBuilder = Glide.with(holder.bannerImage.getContext()).load(item.getUrl());
            gifBuilder.apply(gifOptions);
            gifBuilder.into(holder.bannerImage);
        } else {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.pic_placeholder).dontAnimate();
            RequestBuilder<Drawable> requestBuilder = Glide.with(holder.bannerImage.getContext()).load(item.getUrl());
            requestBuilder.apply(requestOptions);
            // The first image gives the ratio (ImageRatioListener); later ones update it.
            requestBuilder.listener(null == imageScale ? new ImageRatioListener(this) : imageRequestListener);
            requestBuilder.into(holder.bannerImage);
        }

    }

    /**
     * Attached only when imageScale is already set, so imageScale is non-null inside
     * onResourceReady. Returning false from both callbacks lets Glide go on to set the image or
     * the error drawable on the target.
     */
    private RequestListener<Drawable> imageRequestListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Example: a 750×375 image gives 0.5 and can be accepted, while 750×300 gives 0.4 and
            // is ignored. A drawable with no intrinsic size reports -1, which gives a negative
            // ratio that fails the 0.5 floor, and 0/0 gives NaN, which is also rejected.
            Float scale = (float) resource.getIntrinsicHeight() / (float) resource.getIntrinsicWidth();
            if (scale != null && !imageScale.equals(scale) && scale.isNaN() == false && imageScale.isNaN() == false && scale >= 0.5f) {
                imageScale = scale;
                // Rebinds every row so that bindBanner pushes the new ratio into each banner
                // holder; the inequality check above keeps an unchanged ratio from causing another
                // full refresh.
                notifyDataSetChanged();
            }
            return false;
        }
    };

    private void bindDescription(DescriptionViewHolder holder, String item) {
        try {
            // The description is parsed as HTML; if parsing throws, the raw string is shown
            // instead.
            holder.descText.setText(Html.fromHtml(item));
        } catch (Exception e) {
            holder.descText.setText(item);
        }
        // The description row is not clickable.
        holder.itemView.setClickable(false);
    }

    /**
     * Holder for the banner row; its ScaleHeightImageView receives imageScale both at creation and
     * on every bind.
     */
    static class BannerViewHolder extends BaseViewHolder {

        ScaleHeightImageView bannerImage;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.banner_iv);
        }
    }

    /**
     * Holder for the description String, shown in a single TextView.
     */
    static class DescriptionViewHolder extends BaseViewHolder {

        TextView descText;

        public DescriptionViewHolder(View itemView) {
            super(itemView);
            descText = itemView.findViewById(R.id.desTv);
        }
    }

    /**
     * Holder for show type 0: amount, period and date pairs, a state text with a colored RoundView
     * dot, a channel icon with its name, and bottom text.
     */
    static class LoanViewHolder extends BaseViewHolder {

        ImageView iconImage;
        TextView channelNameText;
        TextView subStateText;
        TextView amountTitleText;
        TextView amountText;
        TextView periodsTitleText;
        TextView periodsText;
        TextView dateTitleText;
        TextView dateText;
        RoundView roundView;
        TextView stateText;
        TextView bottomText;

        LoanViewHolder(View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(R.id.icon_iv);
            channelNameText = (TextView) itemView.findViewById(R.id.channel_name_tv);
            subStateText = (TextView) itemView.findViewById(R.id.sub_state_tv);
            amountTitleText = (TextView) itemView.findViewById(R.id.amount_title_tv);
            amountText = (TextView) itemView.findViewById(R.id.amount_tv);
            periodsTitleText = (TextView) itemView.findViewById(R.id.periods_title_tv);
            periodsText = (TextView) itemView.findViewById(R.id.periods_tv);
            dateTitleText = (TextView) itemView.findViewById(R.id.date_title_tv);
            dateText = (TextView) itemView.findViewById(R.id.date_tv);
            roundView = (RoundView) itemView.findViewById(R.id.round_view);
            stateText = (TextView) itemView.findViewById(R.id.state_tv);
            bottomText = (TextView) itemView.findViewById(R.id.bottom_tv);
        }
    }

    /**
     * Holder for show type 2: a message and a confirm label, the amount, period and date pairs,
     * and bottom text.
     */
    static class ConfirmViewHolder extends BaseViewHolder {

        TextView msgText;
        TextView confirmText;
        TextView amountTitleText;
        TextView amountText;
        TextView periodsTitleText;
        TextView periodsText;
        TextView dateTitleText;
        TextView dateText;
        TextView bottomText;

        ConfirmViewHolder(View itemView) {
            super(itemView);
            msgText = (TextView) itemView.findViewById(R.id.msg_tv);
            confirmText = (TextView) itemView.findViewById(R.id.confirm_tv);
            amountTitleText = (TextView) itemView.findViewById(R.id.amount_title_tv);
            amountText = (TextView) itemView.findViewById(R.id.amount_tv);
            periodsTitleText = (TextView) itemView.findViewById(R.id.periods_title_tv);
            periodsText = (TextView) itemView.findViewById(R.id.periods_tv);
            dateTitleText = (TextView) itemView.findViewById(R.id.date_title_tv);
            dateText = (TextView) itemView.findViewById(R.id.date_tv);
            bottomText = (TextView) itemView.findViewById(R.id.bottom_tv);
        }
    }

    /**
     * Holder for show type 1; bankCardLayout is hidden as a whole when the item has no card
     * number, and countdownText shows the remaining time or the tips.
     */
    static class ChangeCardViewHolder extends BaseViewHolder {

        View bankCardLayout;
        TextView amountTitleText;
        TextView amountText;
        TextView periodsTitleText;
        TextView periodsText;
        TextView dateTitleText;
        TextView dateText;
        TextView confirmText;
        TextView bankCardText;
        ImageView bankIconImage;
        TextView changeText;
        TextView countdownText;
        TextView bottomText;

        ChangeCardViewHolder(View itemView) {
            super(itemView);
            bankCardLayout = (View) itemView.findViewById(R.id.bank_card_layout);
            amountTitleText = (TextView) itemView.findViewById(R.id.amount_title_tv);
            amountText = (TextView) itemView.findViewById(R.id.amount_tv);
            periodsTitleText = (TextView) itemView.findViewById(R.id.periods_title_tv);
            periodsText = (TextView) itemView.findViewById(R.id.periods_tv);
            dateTitleText = (TextView) itemView.findViewById(R.id.date_title_tv);
            dateText = (TextView) itemView.findViewById(R.id.date_tv);
            confirmText = (TextView) itemView.findViewById(R.id.confirm_tv);
            bankCardText = (TextView) itemView.findViewById(R.id.bank_card_tv);
            bankIconImage = (ImageView) itemView.findViewById(R.id.bank_icon_iv);
            changeText = (TextView) itemView.findViewById(R.id.change_tv);
            countdownText = (TextView) itemView.findViewById(R.id.countdown_tv);
            bottomText = (TextView) itemView.findViewById(R.id.bottom_tv);
        }
    }

    /**
     * Picks the largest nonzero unit: days alone; otherwise hours and minutes; otherwise minutes
     * and seconds; otherwise seconds. Smaller units are cut off, not rounded. Example: 5,430,000
     * ms gives 0 days, 1 hour, 30 minutes (1,830,000 / 60,000, cut off) and 30 seconds, so the
     * result is 1时30分.
     */
    private String formatRemainingTime(long millis) {
        long days = millis / dayMillis;
        // Not reduced modulo a day; it is only used when days is 0, where it is always below 24.
        long hours = millis / hourMillis;
        long minutes = millis % hourMillis / minuteMillis;
        long seconds = millis % minuteMillis / secondMillis;

        String template = null;
        if (days > 0) {
            template = String.format(Locale.getDefault(), "%d天", days);
        } else if (hours > 0) {
            template = String.format(Locale.getDefault(), "%d时%02d分", hours, minutes);
        } else if (minutes > 0) {
            template = String.format(Locale.getDefault(), "%d分%02d秒", minutes, seconds);
        } else {
            // Below one minute, including zero, only the seconds are shown, for example 0秒 or 45秒.
            template = String.format(Locale.getDefault(), "%d秒", seconds);
        }

        return template;
    }
}
