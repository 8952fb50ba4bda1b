/*
 * A pager page that reads its image URL from the arguments bundle set by newInstance. It loads the
 * image with Picasso into the layout's image view and shows an animated placeholder until the
 * picture arrives.
 */
package com.melnorex.shootyourdream.com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnorex.shootyourdream.com.R;
import com.squareup.picasso.Picasso;

/**
 * One pager page that shows a single image loaded from a URL.
 */
public class SingleImageFragment extends Fragment {
    private static final String IMAGE_URL_EXTRA = "extra_image_url";

    private String mImageUrl;

    /**
     * Use this method instead of the constructor, so the URL survives recreation in the
     * arguments bundle.
     */
    public static SingleImageFragment newInstance(String imageUrl) {
        final SingleImageFragment f = new SingleImageFragment();
        final Bundle args = new Bundle();
        args.putString(IMAGE_URL_EXTRA, imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments and gets a null URL.
        mImageUrl = getArguments() != null ? getArguments().getString(IMAGE_URL_EXTRA) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container itself.
        final View v = inflater.inflate(R.layout.single_tutorial_item, container, false);
        Picasso.with(getActivity())
                .load(mImageUrl)
                .placeholder(R.drawable.progress_animation)
                .into((ImageView) v.findViewById(R.id.image));
        return v;
    }
}
