/*
 * Inflates fragment_mine, shows a picture decoded from bytes the host may pass in through
 * setMineBytes, and opens AboutUs from the mine_about view. The bytes must be set before the view
 * is created, or they are not shown.
 */
package com.ralterix.bc.habit.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.tools.box.R;

/**
 * The user's page: a picture, and the way to AboutUs.
 */
public class MineFragment extends Fragment {

    private byte[] mineBytes;

    public void setMineBytes(byte[] mineBytes) {
        this.mineBytes = mineBytes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // With no bytes set, the image view keeps what the layout gives it; otherwise the whole
        // array is decoded, from offset 0 to its length.
        if (mineBytes != null) {
            ImageView imageView = view.findViewById(R.id.mine_image);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(mineBytes, 0, mineBytes.length));
        }
        view.findViewById(R.id.mine_about).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), AboutUs.class))
        );
        return view;
    }
}
