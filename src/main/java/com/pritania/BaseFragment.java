/*
 * Base fragment that inflates the subclass layout, binds ButterKnife fields for each view lifetime
 * and starts activities by class.
 */
package com.pritania;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields, so they must not be used after this point until the
        // view is created again.
        unbinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initLayout();

    protected void toLinkPageNormal(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }
}
