/*
 * Shows the user's blacklist and removes entries from it. initView binds the adapter to the data
 * list, and initData registers the row-child click listener and requests the list. Results are
 * appended to data, and llNull is hidden once data has rows. To remove an entry, the user
 * confirms, the row is recorded in pendingRemovals, and the presenter is given that row's index
 * there as a key. outBlackSuccess uses the key to remove that exact row and refresh the view.
 */
package com.normevia.app.simplechat.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.app.simplechat.R;
import com.normevia.app.simplechat.base.BaseActivity;
import com.normevia.app.simplechat.ui.setting.adapter.BlackListAdapter;
import com.normevia.app.simplechat.ui.setting.bean.BlackListBean;
import com.normevia.app.simplechat.ui.setting.contract.BlackListContract;
import com.normevia.app.simplechat.ui.setting.presenter.BlackListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * class:我的黑名单列表
 **/
public class BlackListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,BlackListContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_black_list)
    RecyclerView rvBlackList;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    private BlackListAdapter blackListAdapter;
    private List<BlackListBean> data;
    /**
     * Only ever appended to, so an index handed to the presenter keeps pointing at the same bean.
     * The first removal gets key 0, the second key 1.
     */
    private final List<BlackListBean> pendingRemovals = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BlackListPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("黑名单");
        data = new ArrayList<>();
        blackListAdapter = new BlackListAdapter(R.layout.rv_item_black_list, data);
        rvBlackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        rvBlackList.setAdapter(blackListAdapter);
    }

    @Override
    public void initData() {
        blackListAdapter.setOnItemChildClickListener(this);
        ((BlackListPresenter)mPresenter).getBlackList(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.ll_delete:
                // Only taps on a row's delete view act; other child clicks are ignored.
                deleteBlack(position);
                break;
            default:
                break;
        }
    }



    private void deleteBlack(int pos) {
        // The row is captured when the dialog opens. The presenter hands back its key into
        // pendingRemovals to outBlackSuccess, so that exact row is removed.
        final BlackListBean bean = data.get(pos);
        showConfirmDialog(null, "确定要移除黑名单吗？", null, () -> {
            pendingRemovals.add(bean);
            ((BlackListPresenter)mPresenter).putUserOutBlack(this, bean.getMember_id(), pendingRemovals.size() - 1);
        });

    }


    @Override
    public void blackListResult(List<BlackListBean> result) {
        // A null or empty result changes neither the list nor the placeholder, and a non-empty one
        // is appended after any existing rows.
        if(result != null && result.size()>0){
            data.addAll(result);
            blackListAdapter.notifyDataSetChanged();
            if (data != null && data.size()>0){
                llNull.setVisibility(View.GONE);
            }else {
                llNull.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void outBlackSuccess(int pos) {
       // Removes the row recorded under this key and then redraws the whole list. If the list
       // is now empty, the placeholder is shown.
       data.remove(pendingRemovals.get(pos));
        blackListAdapter.notifyDataSetChanged();
        showError("移除黑名单成功");
        if (data != null && data.size()>0){
            llNull.setVisibility(View.GONE);
        }else {
            llNull.setVisibility(View.VISIBLE);
        }
    }
}
