/*
 * Fills a grid of credit-authorization cells from CreditTabBean items, each showing an icon, a
 * name, a highlighted top amount and a status badge. getCount pads the count to a multiple of
 * three, getItem returns null for the padding positions, and getView draws those as blank cells on
 * a plain color background. For real items, bindItem picks the icon by detail type and bindStatus
 * picks the badge by detail status. Icons for types 4 to 8 are enabled only when the type-1 entry
 * in the map given to setBeanByType has status 3 or 5, so that map must be set before rows bind.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.CreditTabBean;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class CreditTabAdapter extends BaseAdapter
{
    private List<CreditTabBean> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Minimum row height in pixels; zero, the default, leaves the layout's own height in place.
     */
    private int minHeight;
    /**
     * Beans keyed by detail type, read only at key 1 by isBasicInfoAuthorized; null until
     * setBeanByType is called.
     */
    private Map<Integer, CreditTabBean> beanByType;

    public CreditTabAdapter(Context context, List<CreditTabBean> items)
    {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns an empty string for a null or empty amount, otherwise HTML-styled text that puts the
     * amount in enlarged text colored #128FD6 after a fixed label.
     */
    private CharSequence formatHighestMoney(String curHighestMoney)
    {
        if (TextUtils.isEmpty(curHighestMoney))
        {
            return "";
        } else
        {
            return Html.fromHtml("增额高达(<big><font color='#128FD6'>" + curHighestMoney + "</font></big>)");
        }
    }

    private void bindItem(CreditTabBean bean, TabViewHolder holder)
    {
        // Visibility and enabled state are reset first because a reused cell may have been hidden
        // as padding or disabled by an earlier bind.
        holder.iconView.setVisibility(View.VISIBLE);
        holder.nameView.setText(bean.getDetailName());
        holder.moneyView.setText(formatHighestMoney(bean.getHighestMoney()));
        holder.iconView.setEnabled(true);
        switch (bean.getDetailType())
        {
            case 1:
                holder.iconView.setImageResource(R.mipmap.credit_normal_basic_info);
                // Type 1 overwrites the amount text set above with a fixed required-field marker,
                // so that cell never shows a top amount.
                holder.moneyView.setText(Html.fromHtml("<span><big> </big>(必填)<big> </big></span>"));
                break;
            case 4:
                holder.iconView.setImageResource(R.drawable.credit_phone_selector);
                // Depends on beanByType, so this cell stays disabled until setBeanByType supplies
                // a type-1 bean whose status is 3 or 5.
                holder.iconView.setEnabled(isBasicInfoAuthorized());
                break;
            case 5:
                holder.iconView.setImageResource(R.drawable.credit_taobao_selector);
                holder.iconView.setEnabled(isBasicInfoAuthorized());
                break;
            case 6:
                holder.iconView.setImageResource(R.drawable.credit_credit_report_selector);
                holder.iconView.setEnabled(isBasicInfoAuthorized());
                break;
            case 7:
                holder.iconView.setImageResource(R.drawable.credit_card_bill_selector);
                holder.iconView.setEnabled(isBasicInfoAuthorized());
                break;
            case 8:
                holder.iconView.setImageResource(R.drawable.credit_bank_bill_selector);
                holder.iconView.setEnabled(isBasicInfoAuthorized());
                break;
            default:
                break;
        }
    }

    /**
     * True only when beanByType holds a type-1 bean whose detail status is 3 or 5, the same values
     * bindStatus maps to the success and updatable badges; a null map or a missing entry gives
     * false.
     */
    private boolean isBasicInfoAuthorized()
    {
        if (beanByType != null && beanByType.get(1) != null)
        {
            int status = beanByType.get(1).getDetailStatus();
            return status == 3 || status == 5;
        }
        return false;
    }

    private void bindStatus(CreditTabBean bean, TabViewHolder holder)
    {
        if (bean != null)
        {
            // Made visible up front so a badge hidden for an unknown status on an earlier bind
            // reappears; statuses outside 1 to 5 hide it again in the default branch.
            holder.statusView.setVisibility(View.VISIBLE);
            switch (bean.getDetailStatus())
            {
                case 1:
                    holder.statusView.setImageResource(R.mipmap.credit_not_auth);
                    break;
                case 2:
                    holder.statusView.setImageResource(R.mipmap.credit_authenticating);
                    break;
                case 3:
                    holder.statusView.setImageResource(R.mipmap.credit_auth_success);
                    break;
                case 4:
                    holder.statusView.setImageResource(R.mipmap.credit_auth_fail);
                    break;
                case 5:
                    holder.statusView.setImageResource(R.mipmap.credit_updatable);
                    break;
                default:
                    holder.statusView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void setMinHeight(int minHeight)
    {
        this.minHeight = minHeight;
    }

    /**
     * Neither this setter nor setBeanByType calls notifyDataSetChanged, so the caller must call it
     * to redraw.
     */
    public void setItems(List<CreditTabBean> items)
    {
        this.items = items;
    }

    public void setBeanByType(Map<Integer, CreditTabBean> beanByType)
    {
        this.beanByType = beanByType;
    }

    @Override
    public int getCount()
    {
        // Rounds up to full rows of three: 7 items give 7 % 3 = 1, plus 2, so 9 cells; 6 stays 6,
        // and a null or empty list gives 0.
        int itemSize = items == null ? 0 : items.size();
        if (itemSize % 3 != 0)
        {
            itemSize = itemSize + (3 - itemSize % 3);
        }
        return itemSize;
    }

    @Override
    public Object getItem(int position)
    {
        // Positions past the real items are the padding cells and yield null.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TabViewHolder holder;
        // The holder is created once per inflated view and kept in its tag, so reused views skip
        // the findViewById lookups.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_credit_tab, parent, false);
            holder = new TabViewHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (TabViewHolder) convertView.getTag();
        }
        CreditTabBean item = (CreditTabBean) getItem(position);
        if (item != null)
        {
            holder.rootView.setBackgroundResource(R.drawable.credit_tab_layout_bg_selector);
            bindItem(item, holder);
            bindStatus(item, holder);
        } else
        {
            // Padding cell: text is cleared and icon and badge hidden so nothing from a reused
            // item cell remains visible.
            holder.rootView.setBackgroundResource(R.color.colorE);
            holder.nameView.setText("");
            holder.moneyView.setText("");
            holder.iconView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        }
        // Applied only when positive; a reused view keeps any minimum height set on it earlier.
        if (minHeight > 0)
        {
            holder.rootView.setMinimumHeight(minHeight);
        }
        return convertView;
    }

    /**
     * Caches the four child views of one cell plus the cell root, whose background switches
     * between the item and padding styles.
     */
    private static class TabViewHolder
    {
        ImageView iconView;
        TextView nameView;
        TextView moneyView;
        ImageView statusView;
        View rootView;

        TabViewHolder(View view)
        {
            rootView = view;
            iconView = (ImageView) view.findViewById(R.id.icon_iv);
            nameView = (TextView) view.findViewById(R.id.tab_name_tv);
            moneyView = (TextView) view.findViewById(R.id.tab_money_tv);
            statusView = (ImageView) view.findViewById(R.id.status_iv);
        }
    }
}
