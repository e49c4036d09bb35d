/*
 * Shows up to three cells for feedback pictures: one thumbnail per file path in the shared list,
 * followed by an add cell while fewer than three pictures exist. A long press on a thumbnail
 * switches every thumbnail into delete mode, which reveals a delete button; pressing it removes
 * that path and refreshes. Ordinary clicks on any cell go to the listener passed in. Each view's
 * position is written into its tag in getView, and the listeners read it back from there.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.utils.DevUtils;
import valbevex.jiea.utils.ImageUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

public class FeedbackPicAdapter extends BaseAdapter
{
    protected LayoutInflater inflater;
    List<String> paths;
    protected Context context;
    //删除模式
    boolean deleteMode;
    private int thumbSize;
    private View.OnClickListener clickListener;

    public FeedbackPicAdapter(Context context, List<String> paths, View.OnClickListener listener)
    {
        this.paths = paths;
        this.context = context;
        // Thumbnails are decoded at 60dp, converted to pixels, on both sides.
        thumbSize = DevUtils.dpToPx(context, 60);
        inflater = LayoutInflater.from(context);
        this.clickListener = listener;
    }

    /**
     * Drops the picture at position from the list the adapter shares with its screen.
     */
    public void deleteAt(int position)
    {
        paths.remove(position);
    }

    /**
     * Only sets the flag; exitDeleteMode and the long-press listener also call
     * notifyDataSetChanged so the delete buttons redraw.
     */
    public void setDeleteMode(boolean deleted)
    {
        this.deleteMode = deleted;
    }

    public boolean isDeleteMode()
    {
        return deleteMode;
    }

    /**
     * Positions at or past the end of the path list are the add cell.
     */
    public boolean isAddItem(int position)
    {
        return position >= paths.size();
    }

    public void exitDeleteMode()
    {
        if (isDeleteMode())
        {
            setDeleteMode(false);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        // Example: no paths give 1 (just the add cell), two paths give 3 (two thumbnails plus
        // add), three paths give min(3, 4) = 3, all thumbnails and no add cell.
        return Math.min(3, paths.isEmpty() ? 1 : paths.size() + 1);
    }

    @Override
    public Object getItem(int position)
    {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public int getItemViewType(int position)
    {
        return isAddItem(position) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        int type = getItemViewType(position);
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_feedback_image, parent, false);
            holder = new ViewHolder();
            holder.picView = (ImageView) convertView.findViewById(R.id.pic_iv);
            holder.deleteView = (ImageView) convertView.findViewById(R.id.del_iv);
            // Listeners are attached once per inflated view; because they read positions from tags
            // refreshed on every bind, reused views route events to the item they now show.
            holder.picView.setOnLongClickListener(longClickListener);
            holder.picView.setOnClickListener(clickListener);
            holder.deleteView.setOnClickListener(deleteListener);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // The outer click listener can read this tag and call isAddItem to tell the add cell from
        // a thumbnail.
        holder.picView.setTag(position);
        if (type == 1)
        {
            String path = paths.get(position);
            ImageUtils.getPicasso(context).load(new File(path)).placeholder(R.mipmap.default_error).resize(thumbSize, thumbSize).centerInside().into
                    (holder.picView);
            holder.deleteView.setTag(position);
            if (deleteMode)
            {
                holder.deleteView.setVisibility(View.VISIBLE);
            } else
            {
                holder.deleteView.setVisibility(View.INVISIBLE);
            }
        } else
        {
            holder.picView.setImageResource(R.drawable.add_picture_selector);
            // The add cell's delete button carries -1 and stays invisible.
            holder.deleteView.setTag(-1);
            holder.deleteView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener()
    {
        @Override
        public boolean onLongClick(View v)
        {
            int position = (int) v.getTag();
            if (!isAddItem(position))
            {
                setDeleteMode(true);
                notifyDataSetChanged();
            }
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            return true;
        }
    };

    private View.OnClickListener deleteListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            int position = (int) v.getTag();
            // A position below the list size removes that path from the shared list and redraws;
            // any other position leaves delete mode. Delete mode stays on after a removal.
            if (position < paths.size() && paths != null)
            {
                paths.remove(position);
                notifyDataSetChanged();
            } else
            {
                exitDeleteMode();
            }
        }
    };

    public static class ViewHolder
    {
        public ImageView picView;
        public ImageView deleteView;

    }

}
