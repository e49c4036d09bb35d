/*
 * Shows notices in a load-more RecyclerView list, each row with a title, body and creation time.
 * The base adapter's create and bind callbacks forward to createItemHolder and bindItemHolder. The
 * read flag picks the text colors at bind time. Each holder takes the adapter's click listener
 * when it is constructed, so setItemClickListener must be called before rows are first created.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.NoticeBean;
import valbevex.jiea.view.loadmore.BaseLoadMoreRecyclerAdapter;
import valbevex.jiea.view.loadmore.common.ClickableViewHolder;
import valbevex.jiea.view.loadmore.listener.OnRecyclerItemClickListener;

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

public class NoticeAdapter extends BaseLoadMoreRecyclerAdapter {

    private OnRecyclerItemClickListener itemClickListener;
    private Context context;

    public NoticeAdapter(Context context, List<NoticeBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public MyViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_list, parent, false);
        return new MyViewHolder(view);
    }

    public void bindItemHolder(MyViewHolder holder, int position) {

        // Any item that is not a NoticeBean fails this cast.
        NoticeBean bean = (NoticeBean) getList().get(position);
        // A new formatter is built for every bind and formats to the minute in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A flag of 1 selects colorB and any other value selects colorA. Only the title and body
        // are recolored; the date keeps its layout color.
        if (bean.getIsRead() == 1) {
            holder.pointImage.setVisibility(View.INVISIBLE);
            holder.titleText.setTextColor(context.getResources().getColor(R.color.colorB));
            holder.contextText.setTextColor(context.getResources().getColor(R.color.colorB));
        } else {
            holder.pointImage.setVisibility(View.INVISIBLE);
            holder.titleText.setTextColor(context.getResources().getColor(R.color.colorA));
            holder.contextText.setTextColor(context.getResources().getColor(R.color.colorA));
        }
        holder.titleText.setText(bean.getTitle());
        holder.contextText.setText(bean.getContext());
        // createTime is read as epoch milliseconds.
        holder.dateText.setText(sdf.format(new Date(bean.getCreateTime())));
    }

    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class MyViewHolder extends ClickableViewHolder {

        ImageView pointImage;
        TextView titleText;
        TextView contextText;
        TextView dateText;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The holder takes the listener value current at construction, so later setter calls
            // do not reach existing holders.
            setOnRecyclerItemClickListener(itemClickListener);
            addOnItemViewClickListener();
            pointImage = (ImageView) itemView.findViewById(R.id.point_iv);
            titleText = (TextView) itemView.findViewById(R.id.title_tv);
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
