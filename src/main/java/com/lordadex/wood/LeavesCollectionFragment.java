/*
 * Fragment whose view is the leaves collection layout, inflated without attaching it, since the
 * framework adds the returned view to the container itself.
 */
package com.lordadex.wood;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.wood.res.R;

public class LeavesCollectionFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.wood_fragment_leaves_collection, container, false);
  }

}
