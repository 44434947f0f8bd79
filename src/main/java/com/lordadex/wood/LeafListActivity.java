/*
 * Activity that does nothing but set the leaf list layout as its content.
 */
package com.lordadex.wood;

import android.app.Activity;
import android.os.Bundle;

import app.wood.res.R;

public class LeafListActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.wood_activity_leaf_list);
  }

}
