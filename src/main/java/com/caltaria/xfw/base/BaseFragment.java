/*
 * Fragment that shows the "info" string from its arguments in a single TextView; tapping the text
 * shows a short Snackbar.
 */
package com.caltaria.xfw.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltaria.xfw.R;

public class BaseFragment extends Fragment {


    public BaseFragment() {
        // Required empty public constructor
    }
    /**
     * onCreateView reads this argument bundle, so instances are expected to come from here; one
     * made with the bare constructor has no arguments to read.
     */
    public static BaseFragment newInstance(String info){
        Bundle bundle = new Bundle();
        BaseFragment baseFragment = new BaseFragment();
        bundle.putString("info",info);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout params declared on the layout's root are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_base,null);
        TextView textview = (TextView) view.findViewById(R.id.textView);
        textview.setText(getArguments().getString("info"));
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Snackbar.make(v,"Don't click me.please!.",Snackbar.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
