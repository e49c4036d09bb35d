/*
 * A bottom sheet with a save option and a cancel option, shown as a list. The constructor fills
 * the items, so they exist before onCreate binds the ListView and setupWindow attaches the adapter
 * and the click listener. Choosing save draws a bundled drawable into a bitmap, inserts it into
 * the device's media store, shows a toast with the result and closes the dialog; cancel only
 * closes it.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;
import valbevex.jiea.utils.MToast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SaveWxPictureDialog extends Dialog {
    @Bind(R.id.lv)
    ListView listView;
    /**
     * Positions and ids line up as position 0 → id 1 (save) and position 1 → id 2 (cancel).
     */
    private List<DialogItem> items = new ArrayList<>();

    public SaveWxPictureDialog(Context context) {
        super(context, R.style.dialog_style);
        items.add(new DialogItem(1, "保存图片"));
        items.add(new DialogItem(2, "取消"));
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());
        // The adapter reads the outer dialog's items, so a change to the list appears on the next
        // redraw.
        listView.setAdapter(new OptionAdapter());
        listView.setOnItemClickListener(new SaveWxPictureItemClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lv);
        ButterKnife.bind(this);
        setupWindow();
    }

    class DialogItem {
        int id;
        String label;

        public DialogItem(int id, String label) {
            this.id = id;
            this.label = label;
        }
    }

    private class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id; the item's own id is read only by the click
            // listener.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OptionViewHolder holder;
            // A row is inflated only when there is no view to reuse, and the holder stored in its
            // tag saves a findViewById on every later bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_selector, parent, false);
                holder = new OptionViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (OptionViewHolder) convertView.getTag();
            }
            DialogItem item = (DialogItem) getItem(position);
            // The color is set on every bind, so a reused row always gets it.
            holder.textView.setTextColor(getContext().getResources().getColor(R.color.colorA));
            holder.textView.setText(item.label);
            return convertView;
        }
    }

    private class OptionViewHolder {
        TextView textView;
    }

    /**
     * Item 1 saves the service account's picture to the gallery; either item closes the sheet.
     */
    static class SaveWxPictureItemClickListener implements AdapterView.OnItemClickListener {
        private final SaveWxPictureDialog dialog;

        SaveWxPictureItemClickListener(SaveWxPictureDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The listener acts on the item's id, not the position, so changing the order of items
            // would not change which entry saves.
            if (dialog.items.get(position).id == 1) {
                Context context = dialog.getContext();
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_wx_service_account_iv);
                // getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable with no size,
                // and Math.max turns that into 1. This keeps createBitmap from throwing on a zero
                // or negative size; for example, -1 by -1 becomes a 1 by 1 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                        Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The bounds cover the whole canvas, so the drawable is scaled to fill the bitmap.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                // insertImage returns the new entry's URI as a string, or null when the insert
                // fails; that result picks the toast. It runs on the thread that handled the
                // click.
                String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                        "wx_service_account", null);
                MToast.showToast(uri != null ? "图片已保存到相册" : "图片保存失败");
            }
            // Both options, and a failed save, close the sheet.
            dialog.dismiss();
        }
    }
}
