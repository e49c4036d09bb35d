/*
 * Shows a fixed list of overdue progress items passed in by its creator. onCreate reads the list
 * from the arguments, onCreateView inflates the shared repayment list layout, binds the view and
 * sets up the adapter, and onDestroyView unbinds.
 */
package valbevex.jiea.fragment;

import valbevex.jiea.R;
import valbevex.jiea.adapter.OverdueProgressAdapter;
import valbevex.jiea.model.OverdueProcessItemBean;
import valbevex.jiea.view.recyclerview.layoutmanager.ABaseLinearLayoutManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class OverdueProgressFragment extends BaseFragment {

    @Bind(R.id.progress_rv)
    RecyclerView progressRv;

    private OverdueProgressAdapter adapter;
    private ArrayList<OverdueProcessItemBean> items;

    private void initRecyclerView() {
        ABaseLinearLayoutManager manager = new ABaseLinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        progressRv.setLayoutManager(manager);
        // The adapter gets the list read in onCreate, so every view rebuilt for this fragment
        // shows the same items.
        adapter = new OverdueProgressAdapter(getActivity(), items, false, false);
        progressRv.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding an ArrayList under "data"; without arguments getArguments
        // returns null and this line throws, and a value of another type fails the cast.
        items = (ArrayList<OverdueProcessItemBean>) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fra_repayment_list, container, false);
        ButterKnife.bind(this, root);
        initRecyclerView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
