/*
 * Feeds an image-picker grid: an optional camera cell at position 0 followed by one thumbnail per
 * Image, so with the camera shown position n maps to image n - 1. Selection is held in
 * selectedImages, changed by toggleSelection and selectPaths and cleared by setImages; each bind
 * checks it to pick the checkmark and show or hide the mask. Thumbnails load only after
 * setThumbSize has given a positive size.
 */
package valbevex.jiea.adapter;

import valbevex.jiea.R;
import valbevex.jiea.model.Image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter
{
    /**
     * Caches one image cell's views and registers itself as the view tag; getView relies on a null
     * tag to tell a camera view from an image view.
     */
    class ImageViewHolder
    {
        ImageView imageView;
        ImageView checkmarkView;
        View maskView;

        ImageViewHolder(View view)
        {
            imageView = (ImageView) view.findViewById(R.id.image);
            checkmarkView = (ImageView) view.findViewById(R.id.checkmark);
            maskView = view.findViewById(R.id.mask);
            view.setTag(this);
        }

        void bind(Image image)
        {
            if (image != null)
            {
                // Selected images get the selected checkmark and a visible mask, unselected ones
                // the normal checkmark and no mask.
                if (showCheckmarks)
                {
                    checkmarkView.setVisibility(View.VISIBLE);

                    if (selectedImages.contains(image))
                    {
                        checkmarkView.setImageResource(R.mipmap.choice_selected);
                        maskView.setVisibility(View.VISIBLE);
                    } else
                    {
                        checkmarkView.setImageResource(R.mipmap.choice_normal);
                        maskView.setVisibility(View.GONE);
                    }
                } else
                {
                    checkmarkView.setVisibility(View.GONE);
                }

                File imageFile = new File(image.path);
                // While thumbSize is zero, the default, no load starts, so setThumbSize must run
                // before cells bind.
                if (thumbSize > 0)
                {
                    // RGB_565 stores two bytes per pixel instead of four, and tagging by file path
                    // lets these Picasso requests be paused, resumed or cancelled by that tag.
                    Picasso.with(context).load(imageFile).config(Bitmap.Config.RGB_565).placeholder(R.mipmap.default_error)
                            .resize(thumbSize, thumbSize).centerCrop().tag(imageFile.toString()).into(imageView);
                }
            }
        }
    }

    private Context context;
    private LayoutInflater inflater;
    private int thumbSize;
    private boolean showCamera = true;
    private boolean showCheckmarks = true;
    /**
     * Replaced by reference in setImages when the new list is non-empty, otherwise cleared in
     * place.
     */
    private List<Image> images = new ArrayList<>();
    private List<Image> selectedImages = new ArrayList<>();

    public ImageGridAdapter(Context context, boolean showCamera)
    {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
    }

    /**
     * Compares paths ignoring case and returns the first match, or null when nothing matches or
     * the list is empty.
     */
    private Image findImageByPath(String path)
    {
        if (images != null && images.size() > 0)
        {
            for (Image image : images)
            {
                if (image.path.equalsIgnoreCase(path))
                {
                    return image;
                }
            }
        }
        return null;
    }

    public void setThumbSize(int thumbSize)
    {
        this.thumbSize = thumbSize;
    }

    /**
     * Membership is decided by List.contains, that is by Image.equals.
     */
    public void toggleSelection(Image image)
    {
        if (selectedImages.contains(image))
        {
            selectedImages.remove(image);
        } else
        {
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * Paths with no matching image are skipped; the redraw runs only when the selection is
     * non-empty afterwards.
     */
    public void selectPaths(ArrayList<String> paths)
    {
        for (String p : paths)
        {
            Image matchImage = findImageByPath(p);
            if (matchImage != null)
            {
                selectedImages.add(matchImage);
            }
        }
        if (selectedImages.size() > 0)
        {
            notifyDataSetChanged();
        }
    }

    public void setImages(List<Image> images)
    {
        // Selection is cleared first, so images from the previous list are not left selected.
        selectedImages.clear();
        if (images != null && images.size() > 0)
        {
            this.images = images;
        } else
        {
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike setShowCamera, this does not redraw; the caller must call notifyDataSetChanged.
     */
    public void setShowCheckmarks(boolean show)
    {
        this.showCheckmarks = show;
    }

    public boolean isShowCamera()
    {
        return showCamera;
    }

    public Image getImageAt(int position)
    {
        // Example with the camera shown: position 0 gives null and position 3 gives images.get(2).
        if (showCamera)
        {
            return position == 0 ? null : images.get(position - 1);
        } else
        {
            return images.get(position);
        }
    }

    public void setShowCamera(boolean show)
    {
        if (showCamera != show)
        {
            showCamera = show;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        // The camera cell adds one to the count.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getImageAt(position);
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
        return showCamera && position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        int type = getItemViewType(position);
        if (type == 0)
        {
            // The camera cell is inflated fresh on every call and its tag set to null, so if that
            // view is later passed back for an image cell, the null tag forces a new image layout
            // below.
            convertView = inflater.inflate(R.layout.list_item_camera, parent, false);
            convertView.setTag(null);
        } else if (type == 1)
        {
            ImageViewHolder holder = null;
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.list_item_image, parent, false);
                holder = new ImageViewHolder(convertView);
            } else
            {
                holder = (ImageViewHolder) convertView.getTag();
                if (holder == null)
                {
                    convertView = inflater.inflate(R.layout.list_item_image, parent, false);
                    holder = new ImageViewHolder(convertView);
                }
            }
            holder.bind(getImageAt(position));
        }

        return convertView;
    }
}
