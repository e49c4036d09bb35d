/*
 * Shows messages in a load-more RecyclerView list, one row per MessageBean with its text, time and
 * a small status icon. The base adapter's onCreateItemViewHolder and onBindItemViewHolder forward
 * to createItemHolder and bindItemHolder. Each holder takes the click and long-click listeners
 * from the adapter's fields when it is constructed, so both setters must run before rows are first
 * created. selectMode is read only during binding, so after setSelectMode the caller must refresh
 * the list before any row changes.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.MessageBean;
import valbevex.jiea.view.loadmore.BaseLoadMoreRecyclerAdapter;
import valbevex.jiea.view.loadmore.common.ClickableViewHolder;
import valbevex.jiea.view.loadmore.listener.OnRecyclerItemClickListener;
import valbevex.jiea.view.loadmore.listener.OnRecyclerLongClickListener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseLoadMoreRecyclerAdapter {

    /**
     * When true, every bound row shows a delete-selection icon in place of the unread dot.
     */
    private boolean selectMode;
    private OnRecyclerItemClickListener itemClickListener;
    private OnRecyclerLongClickListener longClickListener;
    private Context context;

    public MessageAdapter(Context context, List<MessageBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false);
        return new MyViewHolder(view);
    }

    public void bindItemHolder(MyViewHolder holder, int position) {

        // The base list must hold MessageBean items, or this cast fails.
        MessageBean messageBean = (MessageBean) getList().get(position);
        // A new formatter is built for each bind and formats to the minute in the device's default
        // time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Only a flag of 1 counts as read, which hides the dot and uses colorB. Any other value,
        // including 0, is treated as unread, with the dot visible and colorA text.
        if (messageBean.getIsRead() == 1) {
            holder.pointImage.setVisibility(View.INVISIBLE);
            holder.contextText.setTextColor(context.getResources().getColor(R.color.colorB));
            holder.dateText.setTextColor(context.getResources().getColor(R.color.colorB));
        } else {
            holder.pointImage.setVisibility(View.VISIBLE);
            holder.contextText.setTextColor(context.getResources().getColor(R.color.colorA));
            holder.dateText.setTextColor(context.getResources().getColor(R.color.colorA));
        }
        // This runs after the read check so that it can override it: in select mode the icon is
        // visible even for read messages.
        if (selectMode){
            holder.pointImage.setVisibility(View.VISIBLE);
            if (messageBean.isSelectDel()) {
                holder.pointImage.setImageResource(R.mipmap.del_selected_icon);
            } else {
                holder.pointImage.setImageResource(R.mipmap.del_unselected_icon);
            }
        } else {
            // The image is reset here because a recycled holder may still carry a delete icon from
            // select mode.
            holder.pointImage.setImageResource(R.mipmap.point);
        }
        holder.contextText.setText(messageBean.getContext());
        // createTime is read as epoch milliseconds.
        holder.dateText.setText(sdf.format(new Date(messageBean.getCreateTime())));
    }

    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * As with the click listener, only holders built after this call receive it.
     */
    public void setLongClickListener2(OnRecyclerLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public boolean isSelectMode() {
        return this.selectMode;
    }

    public class MyViewHolder extends ClickableViewHolder {

        ImageView pointImage;
        TextView contextText;
        TextView dateText;

        public MyViewHolder(View itemView) {
            super(itemView);
            // This reads the enclosing adapter's listener fields as they are right now, so a later
            // setter call does not reach this holder.
            setOnRecyclerItemClickListener(itemClickListener);
            addOnItemViewClickListener();
            setLongClickListener(longClickListener);
            addOnItemViewLongClickListener();
            pointImage = (ImageView) itemView.findViewById(R.id.point_iv);
            contextText = (TextView) itemView.findViewById(R.id.context_tv);
            dateText = (TextView) itemView.findViewById(R.id.date_tv);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItemHolder((MyViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }
}
