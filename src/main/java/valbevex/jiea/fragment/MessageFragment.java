/*
 * Shows a paged list of messages with pull-to-refresh, a load-more footer and a multi-select
 * delete mode driven by EventBus events. loadMessages, guarded by the loading flag, fetches ten
 * items after a given mid. A MessageResponseListener made for each request either replaces the
 * list (mid 0) or appends to it, then picks the empty view and footer state from the reported
 * total. Selection is kept both in each MessageBean's select flag and in selectedMessages, which
 * the click and event handlers keep in step; each change posts a MessageCenterEvent with
 * receiveFlag 0, while only events with receiveFlag 2 are acted on here.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.activity.BaseActivity;
import valbevex.jiea.activity.mine.MessageCenterActivity;
import valbevex.jiea.activity.mine.MessageDetailsActivity;
import valbevex.jiea.adapter.MessageAdapter;
import valbevex.jiea.model.MessageBean;
import valbevex.jiea.model.MessageCenterEvent;
import valbevex.jiea.model.ResponseBean;
import valbevex.jiea.net.IDataListener;
import valbevex.jiea.net.NetHelper;
import valbevex.jiea.utils.GsonUtils;
import valbevex.jiea.view.EmptyLayout;
import valbevex.jiea.view.loadmore.listener.CallbackWithId;
import valbevex.jiea.view.loadmore.listener.LongClickListener;
import valbevex.jiea.view.loadmore.listener.OnRecyclerItemClickListener;
import valbevex.jiea.view.recyclerview.divider.DividerItemDecoration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息列表
 */
public class MessageFragment extends BaseFragment implements OnRecyclerItemClickListener,SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.message_rv)
    RecyclerView messageRecyclerView;

    @Bind(R.id.refresh_Layout)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Shares the list passed in setupViews, and after each refresh it is handed the new list
     * through setList.
     */
    MessageAdapter adapter;

    /**
     * Set when a request starts and cleared by its listener's onSuccess or onError, so a refresh
     * and a load-more never run at the same time.
     */
    private boolean loading;

    /**
     * Replaced by a fresh list on every refresh; the adapter is given that same list object.
     */
    List<MessageBean> messages = new ArrayList<>();
    /**
     * Holds the messages whose select flag is set; deleteSelected builds its request from this
     * list.
     */
    List<MessageBean> selectedMessages = new ArrayList<>();

    /**
     * Requests ten messages after mid. A mid of 0 means from the top and is answered in mode 0
     * (replace); any other mid, such as 57, is answered in mode 1 (append). A call made while
     * loading is set is dropped, so a footer tap during a refresh does nothing.
     */
    final void loadMessages(long mid){
        if(!loading) {
            loading = true;
            NetHelper.getMessageList(mid, 10, new MessageResponseListener(mid == 0 ? 0 : 1));
        }
    }

    private void setupViews() {

        adapter = new MessageAdapter(getActivity(), messages);
        // The footer stays hidden until a response reports a total of at least ten.
        adapter.setHasFooter(false);
        adapter.setLoadMoreText("更多消息");
        adapter.setItemClickListener(this);
        adapter.setLongClickListener2(new LongClickListener() {
            @Override
            public void onLongClick(View view, int position) {

            }
        });
        // A footer tap fetches the next page through loadMore.
        adapter.setFooterClickCallback(new CallbackWithId() {
            @Override
            public void doCallback(int id) {
                loadMore();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        messageRecyclerView.setLayoutManager(manager);
        refreshLayout.setColorSchemeResources(R.color.color_item_press, R.color.GRAY_L, R.color.colorJ, R.color.colorH);
        refreshLayout.setOnRefreshListener(this);
        messageRecyclerView.setAdapter(adapter);
        messageRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        messageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        emptyLayout.setNoDataContent("暂无消息!");
        // The empty view's retry goes through onRefresh, so the loading guard and the spinner
        // apply to it as well.
        emptyLayout.setOnRefreshClick(new EmptyLayout.OnRefreshClickListener() {
            @Override
            public void onRefresh() {
                MessageFragment.this.onRefresh();
            }
        });

    }

    /**
     * Uses the mid of the last shown message as the cursor, e.g. a last mid of 57 calls
     * loadMessages(57) and the reply is appended. The list must hold at least one message.
     */
    final void loadMore(){
        loadMessages(messages.get(messages.size() - 1).getMid());
    }

    /**
     * Tells the host whether every listed message is selected: action 4 when the selected count
     * equals the list size, otherwise 5. Its receiveFlag of 0 keeps this fragment's own handler,
     * which reacts only to flag 2, from acting on it.
     */
    final void postSelectionChanged(){
        MessageCenterEvent event=new MessageCenterEvent();
        event.receiveFlag = 0;
        if(selectedMessages.size()==messages.size()){
            event.action=4;
        }else{
            event.action=5;
        }
        EventBus.getDefault().post(event);
    }

    private void deleteSelected() {
        if(!selectedMessages.isEmpty()) {
            // Builds a parenthesised, comma-separated list of the flagged mids, e.g. mids 3 and 8
            // give "(3,8)"; the delete call below removes the trailing comma.
            StringBuilder builder = new StringBuilder();
            builder.append("(");
            for (MessageBean messageBean : selectedMessages) {
                if(messageBean.isSelectDel()){
                    builder.append(messageBean.getMid()).append(",");
                }
            }
            builder.delete(builder.length() - 1, builder.length());
            builder.append(")");
            ((BaseActivity)getActivity()).onRequestStart("/customer/deleteMessage",null, null);
            // The host activity must be a BaseActivity for the onRequestStart cast above.
            NetHelper.deleteMessages(builder.toString(),new IDataListener<ResponseBean>(){

                // Clears the selection, leaves select mode and reloads from the top, so the
                // deleted items drop out of the list.
                @Override
                public void onSuccess(ResponseBean result) {
                    selectedMessages.clear();
                    adapter.setSelectMode(false);
                    onRefresh();
                }

                @Override
                public void onError(int errorCode, String message) {
                }
            });
        }
    }

    /**
     * Starts from the top when nothing is held yet and shows the loading view; otherwise it
     * fetches the page after the last message.
     */
    @Override
    public void loadData() {

        if (messages == null || messages.isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadMessages(0);
        }else{
            loadMessages(messages.get(messages.size() - 1).getMid());
        }
    }

    /**
     * Disables the swipe while a request runs so a second pull can't start; the null check covers
     * responses that arrive after the views are unbound.
     */
    protected void showRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            refreshLayout.setEnabled(false);
        }
    }

    protected void hideRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
    }

    /**
     * Outside select mode a tap opens the message. In select mode it toggles the message's
     * selection instead.
     */
    @Override
    public void onClick(View view, int position) {
        if(!adapter.isSelectMode()) {
            Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
            // Passes the mid under "int_data", then marks the item read locally so the list
            // redraws without a reload.
            intent.putExtra("int_data", ((MessageBean)adapter.getItem(position)).getMid());
            startActivity(intent);
            ((MessageBean)adapter.getItem(position)).setIsRead(1);
            adapter.notifyDataSetChanged();
        }else{
            MessageBean message= (MessageBean) adapter.getItem(position);
            // Flips the flag and mirrors it in selectedMessages, so the list and the flags agree
            // before the host is told the new state.
            message.setIsSelectDel(!message.isSelectDel());
            if(message.isSelectDel()){
                selectedMessages.add(message);
            }else {
                selectedMessages.remove(message);
            }
            adapter.notifyDataSetChanged();
            postSelectionChanged();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered early so events reach the fragment even before its first view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fra_message, container, false);
        ButterKnife.bind(this, v);
        setupViews();
        // onDestroyView unregisters, but a fragment can get a new view without a new onCreate, so
        // registration is repeated here when it is missing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A recreated view reuses the messages already held instead of fetching them again.
        if (messages == null || messages.isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadMessages(0);
        }else{
            emptyLayout.dismiss();
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(MessageCenterEvent event){
        // Only events tagged receiveFlag 2 are handled, so this fragment's own flag-0 posts are
        // ignored.
        if(event.receiveFlag==2){

            switch (event.action){
                // Flags every listed message and makes selectedMessages a full copy of the list.
                case 1:
                    for (MessageBean message : messages) {
                        message.setIsSelectDel(true);
                    }
                    selectedMessages.clear();
                    selectedMessages.addAll(messages);
                    adapter.notifyDataSetChanged();
                    break;
                // Unflags only the messages that were selected, then empties the selection.
                case 2:
                    for (MessageBean selectedMessage : selectedMessages) {
                        selectedMessage.setIsSelectDel(false);
                    }
                    selectedMessages.clear();
                    adapter.notifyDataSetChanged();
                    break;
                // Sends the delete request for the current selection.
                case 3:
                    deleteSelected();
                    break;
                // Entering select mode disables pull-to-refresh so the list can't be replaced
                // while items are selected.
                case 6:
                    refreshLayout.setEnabled(false);
                    adapter.setSelectMode(true);
                    adapter.notifyDataSetChanged();
                    break;
                // Leaving select mode re-enables the swipe and drops every selection flag.
                case 7:
                    refreshLayout.setEnabled(true);
                    adapter.setSelectMode(false);
                    adapter.notifyDataSetChanged();
                    for (MessageBean selectedMessage : selectedMessages) {
                        selectedMessage.setIsSelectDel(false);
                    }
                    selectedMessages.clear();
                    break;
                case 8:
                    // The right button is enabled only when there are messages; the host must be a
                    // MessageCenterActivity for the cast.
                    if(!messages.isEmpty()) {
                        ((MessageCenterActivity) getActivity()).updateRightButton(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {

        // A pull while a request is in flight starts nothing new and just stops the spinner that
        // the gesture started.
        if(!loading) {
            showRefreshing();
            loadMessages(0);
        }else{
            hideRefreshing();
        }
    }

    /**
     * One instance per request; mode decides whether the reply replaces the list or extends it.
     */
    class MessageResponseListener implements IDataListener<ResponseBean>{

        // 0: refresh, 1: load more
        int mode;

        MessageResponseListener(int mode){

            this.mode=mode;
        }

        @Override
        public void onError(int errorCode, String message) {
            // Clears the guard first so a refresh or retry can be started again.
            loading=false;
            switch (mode){
                case 0:
                    hideRefreshing();
                    // A failed refresh keeps any list already shown and puts the network error
                    // only over an empty list.
                    if((messages==null || messages.isEmpty()) && emptyLayout != null) {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                    break;
                case 1:
                    // A failed load-more changes only the footer's state.
                    adapter.setState(3);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSuccess(ResponseBean result) {
            // Cleared before parsing, so a parse failure that ends in onError still leaves the
            // guard off.
            loading=false;

            parseMessages(result.getBody(), mode);
        }

        /**
         * Expects a JSON object with an int "total" and, when the total is above zero, an "items"
         * array. The footer is shown only for a total of 10 or more: a total of 25 shows it in
         * state 1, while a total of 7 hides it and sets state 2.
         */
        private void parseMessages(String body, int mode) {

            try{
                JSONObject jsonObject = new JSONObject(body);
                int total=jsonObject.getInt("total");
                // With a total of 0 a refresh empties the list and a load-more leaves it as it is,
                // and the checks below pick the empty or list state.
                if(total>0){
                    // A TypeToken keeps the element type that erasure would drop, so Gson builds
                    // MessageBean objects.
                    Type type = new TypeToken<List<MessageBean>>(){}.getType();
                    // This local shadows the field, hence the explicit
                    // MessageFragment.this.messages below.
                    List<MessageBean> messages = GsonUtils.fromJson(jsonObject.getString("items"), type);
                    switch (mode){
                        case 0:
                            hideRefreshing();
                            // The field and the adapter get the same new list.
                            MessageFragment.this.messages=messages;
                            adapter.setList(messages);
                            adapter.notifyDataSetChanged();
                            break;
                        case 1:
                            adapter.appendToList(messages);
                            // Appending changes the list size, so the "all selected" state is
                            // posted again: 10 of 10 selected becomes 10 of 20, giving action 5.
                            if(adapter.isSelectMode()){
                                postSelectionChanged();
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }else if(mode==0){
                    // A refresh that reports no messages swaps in an empty list, so the empty view
                    // shows below.
                    hideRefreshing();
                    MessageFragment.this.messages=new ArrayList<>();
                    adapter.setList(MessageFragment.this.messages);
                    adapter.notifyDataSetChanged();
                }

                // The empty view follows the field's list after either mode, so an append to a
                // list that already has items never brings it back.
                if(MessageFragment.this.messages==null||MessageFragment.this.messages.isEmpty()) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }else {
                    emptyLayout.dismiss();
                }
                adapter.setHasFooter(total>= 10);
                if(total>=10){
                    adapter.setState(1);
                }else{
                    adapter.setState(2);
                }
            }catch (Exception e){
                // Malformed JSON or a missing key goes through onError with code -1, giving the
                // same per-mode handling as a network failure.
                onError(-1, e.getMessage());
            }
        }
    }
}
