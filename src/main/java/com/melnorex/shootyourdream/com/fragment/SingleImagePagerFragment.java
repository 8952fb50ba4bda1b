/*
 * Shows one drawable resource on a pager page. newInstance stores the resource id and position in
 * the argument bundle, onCreate reads them back, and onCreateView inflates the page layout and
 * sets the image. Once the activity exists, onActivityCreated may hook image clicks up to it.
 */
package com.melnorex.shootyourdream.com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.util.AndroidVersionUtil;

public class SingleImagePagerFragment extends Fragment {

    private static final String IMAGE_DATA_EXTRA = "extra_image_data";

    private static final String POS_DATA_EXTRA = "extra_pos_data";

    private int mImageId;

    private int pos;

    private ImageView mImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the argument bundle rather than a constructor lets the values survive when
        // the system recreates the fragment with its no-argument constructor; with no bundle both
        // become 0.
        mImageId = getArguments() != null ? getArguments().getInt(IMAGE_DATA_EXTRA) : 0;
        pos = getArguments() != null ? getArguments().getInt(POS_DATA_EXTRA) : 0;
    }

    public static SingleImagePagerFragment newInstance(int imageId, int pos) {
        final SingleImagePagerFragment f = new SingleImagePagerFragment();

        final Bundle args = new Bundle();
        args.putInt(IMAGE_DATA_EXTRA, imageId);
        args.putInt(POS_DATA_EXTRA, pos);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.single_tutorial_item, container, false);
        // mImageView is assigned here and used again in onActivityCreated, which the support
        // fragment lifecycle calls after onCreateView.
        mImageView = (ImageView) v.findViewById(R.id.image);
        mImageView.setImageResource(mImageId);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (SingleImagePagerFragment.class.isInstance(getActivity())) {

            mImageView.setImageResource(mImageId);
        }

        // Forward image clicks to the activity when it listens for them, on Honeycomb and later.
        if (View.OnClickListener.class.isInstance(getActivity()) && AndroidVersionUtil.hasHoneycomb()) {
            mImageView.setOnClickListener((View.OnClickListener)getActivity());
        }
    }
}
