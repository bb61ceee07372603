/*
 * Holds the rows and paging state of a list screen and turns page results into list updates and
 * BaseLiveData events. refresh and loadMore set curPage and call requestData, which a subclass
 * overrides to fetch that page and then hand the result to handleItemData. The page sent is
 * getStartPageNum() + curPage - 1, so an API counting from 0 or from 1 only needs getStartPageNum
 * overridden.
 */
package com.lorvinix.base;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.lorvinix.base.utils.OnItemViewClickListener;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 分页列表 ViewModel：items 绑定到列表，子类实现 requestData 并把结果交给 handleItemData。
 * curPage 是已加载的页数（刷新后为 1），请求的页码从 getStartPageNum() 开始
 */
public class BasePageViewModel<T> extends BaseViewModel {
    private final ObservableArrayList<T> items = new ObservableArrayList<>();
    private final MutableLiveData<Integer> curPage = new MutableLiveData<>(1);
    private OnItemViewClickListener<T> itemClick;
    private int pageSize = 10;
    /**
     * Runs for each bound row and reads getItemLayoutId and itemClick at that moment, so
     * setItemClick affects rows bound after the call.
     */
    private final ItemBinding<T> itemBinding = ItemBinding.of((binding, position, item) -> binding.set(BR.item, getItemLayoutId())
            .bindExtra(BR.itemClick, itemClick)
            .bindExtra(BR.viewModel, this));

    public ObservableArrayList<T> getItems() {
        return items;
    }

    public ItemBinding<T> getItemBinding() {
        return itemBinding;
    }

    public MutableLiveData<Integer> getCurPage() {
        return curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 列表项点击，绑定到列表项布局的 itemClick 变量
     */
    public void setItemClick(OnItemViewClickListener<T> itemClick) {
        this.itemClick = itemClick;
    }

    public int getItemLayoutId() {
        return 0;
    }

    public int getStartPageNum() {
        return 0;
    }

    public void requestData(int page) {
    }

    public void refresh() {
        curPage.setValue(1);
        requestData(getStartPageNum());
    }

    public void loadMore() {
        curPage.setValue(curPage.getValue() + 1);
        // Example with start page 0: refresh sets curPage 1 and asks for page 0; the next loadMore
        // sets curPage 2 and asks for page 1.
        requestData(getStartPageNum() + curPage.getValue() - 1);
    }

    /**
     * 第一页替换列表，之后的页追加；并发出刷新/加载更多/空页面事件
     */
    protected void handleItemData(int page, List<T> data) {
        boolean first = page == getStartPageNum();
        if (first) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
        if (first) {
            getBaseLiveData().getRefresh().setValue(true);
        } else {
            // False for a null or empty page, true when the page added rows.
            getBaseLiveData().getLoadMore().setValue(data != null && !data.isEmpty());
        }
        getBaseLiveData().getSwitchToEmpty().setValue(items.isEmpty() ? 1 : 0);
    }
}
