/*
 * Base fragment that builds its data binding and ViewModel from the subclass's type arguments in
 * onCreate, so onCreateView only returns the root inflated there. The ViewModel is set as the
 * layout's viewModel variable, the fragment becomes the binding's lifecycle owner, and the
 * ViewModel is added as an observer of the fragment's lifecycle. getBinding and getViewModel
 * return null until onCreate has run.
 */
package com.lorvinix.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * fragment 基类：按范型创建 DataBinding 和 ViewModel（第一个范型为 Binding，第二个为 ViewModel）
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, M extends BaseViewModel> extends Fragment {
    private V binding;
    private M viewModel;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the concrete class to extend this one directly with real type arguments,
        // binding first and ViewModel second; otherwise the cast or the array indexing fails.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            // Calls the binding class's static inflate(LayoutInflater), hence the null receiver; a
            // missing method surfaces as a RuntimeException.
            binding = (V) ((Class<?>) types[0]).getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // NewInstanceFactory needs a public no-argument constructor on M; the instance is kept in
        // this fragment's ViewModelStore.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get((Class<M>) types[1]);
        binding.setVariable(BR.viewModel, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return binding.getRoot();
    }

    public V getBinding() {
        return binding;
    }

    public M getViewModel() {
        return viewModel;
    }
}
