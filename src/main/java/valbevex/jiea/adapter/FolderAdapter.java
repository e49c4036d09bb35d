/*
 * Lists image folders for a picker, with a first row for all pictures and one row per Folder after
 * it, so list position n maps to folder n - 1. Row zero sums every folder's image count and
 * borrows the first folder's cover; other rows show their own name, count and cover through the
 * holder's bind. selectedIndex marks one row with an indicator, and setFolders and
 * setSelectedIndex call notifyDataSetChanged to redraw.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.Folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter
{

    private Context context;
    private List<Folder> folders = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * List position of the marked row, counted with the all-pictures row as 0.
     */
    int selectedIndex = 0;
    /**
     * Cover edge length in pixels, read from a dimension resource and used for both sides of the
     * Picasso resize.
     */
    int coverSize;

    public FolderAdapter(Context context)
    {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
    }

    /**
     * Example: folders holding 3 and 5 images give 8, shown on row zero as 8张.
     */
    private int countAllImages()
    {
        int count = 0;
        if (folders != null && folders.size() > 0)
        {
            for (Folder folder : folders)
            {
                count += folder.images.size();
            }
        }
        return count;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public Folder getFolder(int position)
    {
        // Position 0 is the all-pictures row and has no folder; position 2 gives folders.get(1).
        return position == 0 ? null : folders.get(position - 1);
    }

    public void setFolders(List<Folder> folders)
    {
        // A non-empty list is kept by reference; null or empty clears, in place, whatever list is
        // held now, which may be one an earlier caller passed in.
        if (folders != null && folders.size() > 0)
        {
            this.folders = folders;
        } else
        {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex)
    {
        // Skips the redraw when the index is unchanged.
        if (this.selectedIndex != selectedIndex)
        {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        // One extra row for all pictures, so an empty folder list still gives a count of 1.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int position)
    {
        return getFolder(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        FolderViewHolder holder = null;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.list_item_folder, parent, false);
            holder = new FolderViewHolder(convertView);
        } else
        {
            holder = (FolderViewHolder) convertView.getTag();
        }
        if (holder != null)
        {
            if (position == 0)
            {
                holder.nameView.setText("所有图片");
                holder.sizeView.setText(countAllImages() + "张");
                // With no folders, row zero shows a count of 0 and starts no cover load.
                if (folders.size() > 0)
                {
                    Folder folder = folders.get(0);
                    Picasso.with(context).load(new File(folder.cover.path)).error(R.mipmap.default_error)
                            .resize(coverSize, coverSize).centerCrop().into(holder.coverView);
                }
            } else
            {
                holder.bind(getFolder(position));
            }
            if (selectedIndex == position)
            {
                holder.indicatorView.setVisibility(View.VISIBLE);
            } else
            {
                holder.indicatorView.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    class FolderViewHolder
    {
        ImageView coverView;
        TextView nameView;
        TextView sizeView;
        ImageView indicatorView;

        /**
         * Registers itself as the view's tag so getView can recover it when the view is reused.
         */
        FolderViewHolder(View view)
        {
            coverView = (ImageView) view.findViewById(R.id.cover);
            nameView = (TextView) view.findViewById(R.id.name);
            sizeView = (TextView) view.findViewById(R.id.size);
            indicatorView = (ImageView) view.findViewById(R.id.indicator);
            view.setTag(this);
        }

        /**
         * Loads the cover file scaled to coverSize and center-cropped, showing the placeholder
         * image while it loads.
         */
        void bind(Folder folder)
        {
            nameView.setText(folder.name);
            sizeView.setText(folder.images.size() + "张");
            Picasso.with(context).load(new File(folder.cover.path)).placeholder(R.mipmap.default_error)
                    .resize(coverSize, coverSize).centerCrop().into(coverView);
        }

    }
}
