package valbevex.jiea.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the picker dialogs: a full-width window at the bottom of the screen holding a list of
 * items, the chosen one handed to a SelectCallback.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadItems();
    }

    /** Fills the dialog's items; runs first in onCreate. */
    protected void loadItems() {
    }

    /** Full width at the bottom of the screen, without the window's own background. */
    protected void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    protected void setupList() {
        setupWindow();
    }

    protected void setupViews() {
        setupWindow();
    }

    protected void initView() {
        setupWindow();
    }

    /**
     * One choice of a picker: the id sent to the server and the text shown.
     */
    public static class MyItem {
        public int typeId;
        public String displayName;

        public MyItem(int typeId, String displayName) {
            this.typeId = typeId;
            this.displayName = displayName;
        }
    }

    /**
     * The items as rows of text; the row whose id is selectedId shows as selected.
     */
    public static class DialogAdapter extends BaseAdapter {
        private final Context context;
        private final List<MyItem> items;
        private final int selectedId;

        public DialogAdapter(Context context, List<MyItem> items, int selectedId) {
            this.context = context;
            this.items = items;
            this.selectedId = selectedId;
        }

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
            MyItem item = items.get(position);
            textView.setText(item.displayName);
            textView.setGravity(Gravity.CENTER);
            textView.setSelected(item.typeId == selectedId);
            return textView;
        }
    }

    public interface SelectCallback {
        void onSelected(String displayName, int typeId);
    }
}
