/*
 * Presents a bottom sheet of share targets and shares through ShareSDK when one is tapped. Both
 * constructors fill the same three items, and the with* setters let title, text, image and link be
 * supplied later, since they are only read when an item is tapped. onCreate inflates the layout,
 * binds the grid and calls initWindow, which installs ShareItemAdapter and the click listener; the
 * adapter draws each item with bindShareItem. A tap builds parameters with createShareParams,
 * hands them to the chosen platform with the caller's PlatformActionListener, and closes the
 * dialog.
 */
package valbevex.jiea.dialog;

import valbevex.jiea.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Share content read at tap time; a value left null or empty is not set on the share
     * parameters, except the image, which falls back to the app logo.
     */
    String title,text,imageUrl,url;

    private List<ShareItem> shareItems;


    PlatformActionListener platformActionListener;

    @Bind(R.id.share_gv)
    GridView shareGridView;

    /**
     * Dispatch is by list position, so it relies on the constructor order: 0 is WeChat friends, 1
     * WeChat Moments, 2 Sina Weibo. Both WeChat targets are told to share a web page, while the
     * Weibo share keeps the default type.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            if(position == 0){
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                Platform.ShareParams sp = createShareParams(title,text,imageUrl,url);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                wechat.setPlatformActionListener(platformActionListener);
                wechat.share(sp);
                dismiss();
            }else if(position == 1){
                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                Platform.ShareParams sp = createShareParams(title,text,imageUrl,url);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                wechat.setPlatformActionListener(platformActionListener);
                wechat.share(sp);
                dismiss();
            }else if(position == 2){
                Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                Platform.ShareParams sp = createShareParams(title,text,imageUrl,url);
                sinaWeibo.setPlatformActionListener(platformActionListener);
                sinaWeibo.share(sp);
                dismiss();
            }
        }
    };




    /**
     * Items are added with type ids 1 to 3, in the same order the click listener expects for
     * positions 0 to 2.
     */
    public ShareDialog(Context context,String title,String text,String imageUrl,String url,PlatformActionListener platformActionListener) {
        super(context, R.style.share_dialog_style);
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
        this.platformActionListener = platformActionListener;
        shareItems = new ArrayList<>();
        shareItems.add(new ShareItem(1, "微信好友"));

        shareItems.add(new ShareItem(2, "微信朋友圈"));

        shareItems.add(new ShareItem(3, "新浪微博"));
    }

    /**
     * Leaves all content fields null. Set them with the with* methods before an item is tapped, or
     * the share goes out with only the logo image.
     */
    public ShareDialog(Context context,PlatformActionListener platformActionListener){
        super(context,R.style.share_dialog_style);
        this.platformActionListener = platformActionListener;
        shareItems = new ArrayList<>();
        shareItems.add(new ShareItem(1, "微信好友"));

        shareItems.add(new ShareItem(2, "微信朋友圈"));

        shareItems.add(new ShareItem(3, "新浪微博"));
    }


    /**
     * Builds a fresh parameter set for each share. With an empty imageUrl, the logo resource is
     * decoded to a bitmap and sent as image data; otherwise only the URL is passed.
     */
    final Platform.ShareParams createShareParams(String title, String text, String imageUrl, String url) {
        Platform.ShareParams sp = new Platform.ShareParams();
        if( !TextUtils.isEmpty( title ) ){
            sp.setTitle(title);
        }
        if( !TextUtils.isEmpty( text )){
            sp.setText(text);
        }
        if( TextUtils.isEmpty( imageUrl ) ){
            sp.setImageData(BitmapFactoryInstrumentation.decodeResource(getContext().getResources(), R.mipmap.logo));
        }else{
            sp.setImageUrl( imageUrl );
        }
        if( !TextUtils.isEmpty( url ) ){
            sp.setUrl( url );
        }
        return sp;
    }

    /**
     * Needs the bound grid, so it must run after ButterKnife.bind. The window spans the full width
     * at the bottom of the screen with an empty drawable as background. The empty ColorDrawable
     * selector replaces the grid's default pressed highlight.
     */
    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());
        shareGridView.setSelector(new ColorDrawable());
        shareGridView.setAdapter(new ShareItemAdapter());
        shareGridView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Sets the label and picks the icon from typeId; an id with no case leaves whatever icon a
     * recycled view last showed.
     */
    private void bindShareItem(final ShareItemViewHolder viewHolder, ShareItem shareItem) {
        viewHolder.labelView.setText(shareItem.label);
        switch (shareItem.typeId) {
            case 1:
                viewHolder.iconView.setImageResource(R.mipmap.wechat);
                break;
            case 2:
                viewHolder.iconView.setImageResource(R.mipmap.wechatmoments);
                break;
            case 3:
                viewHolder.iconView.setImageResource(R.mipmap.sinaweibo);
                break;
            case 4:
                viewHolder.iconView.setImageResource(R.mipmap.qq);
                break;
            case 5:
                viewHolder.iconView.setImageResource(R.mipmap.qzone);
                break;
        }
    }

    /**
     * Each with* method returns this, so calls can be chained on a new dialog.
     */
    public  ShareDialog withTitle(String title){
        this.title = title;
        return this;
    }

    public  ShareDialog withUrl(String url){
        this.url = url;
        return this;
    }

    public  ShareDialog withText(String text){
        this.text = text;
        return this;
    }

    public  ShareDialog withImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * Reached through the generated binder's debounced listener; the switch reacts only to the
     * cancel button id.
     */
    @OnClick({R.id.cancel_btn})
    public void onCancelClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                this.dismiss();
                break;
        }
    }

    private class ShareItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shareItems.size();
        }

        @Override
        public Object getItem(int position) {
            return shareItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when no recycled view is given and keeps its two child views in a
         * tagged holder, so recycled rows skip the findViewById lookups.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShareItemViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_share, parent, false);
                viewHolder = new ShareItemViewHolder();
                viewHolder.labelView = (TextView) convertView.findViewById(R.id.share_tv);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.share_iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ShareItemViewHolder) convertView.getTag();
            }
            ShareItem shareItem = (ShareItem) getItem(position);
            bindShareItem(viewHolder, shareItem);
            return convertView;
        }
    }

    private class ShareItemViewHolder {
        ImageView iconView;
        TextView labelView;
    }

    /**
     * typeId selects the icon in bindShareItem, and label is the text shown under it.
     */
    static class ShareItem {
        int typeId;
        String label;

        public ShareItem() {

        }

        public ShareItem(int type, String label) {
            this.typeId = type;
            this.label = label;
        }
    }

}
