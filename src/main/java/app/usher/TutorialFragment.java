/*
 * Shows one tutorial page: an image, a title and a description, each given as a resource id.
 * newInstance picks the ids at one index from three parallel arrays and stores them in the
 * arguments. The lifecycle then runs in order: onCreate reads the ids back, onCreateView finds the
 * views, and onViewCreated fills them.
 */
package app.usher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrerix.usher.world2014.R;

public class TutorialFragment extends androidx.fragment.app.Fragment {

  public int imageRes;
  public int titleRes;
  public int textRes;

  public ImageView iconView;
  public TextView descView;
  public TextView titleView;

  @Override public View onCreateView(LayoutInflater inflater,
                          ViewGroup container,
                          Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_tutorial, container, false);
    iconView  = (ImageView) root.findViewById(R.id.iv_icon);
    descView  = (TextView) root.findViewById(R.id.tv_intro_desc);
    titleView = (TextView) root.findViewById(R.id.tv_intro_title);
    return root;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      // Keys must match those written in newInstance; a missing key reads as 0.
      imageRes = args.getInt("extra_image");
      titleRes = args.getInt("extra_title");
      textRes  = args.getInt("extra_text");
    }
  }

  /**
   * position must be a valid index in all three arrays, or an ArrayIndexOutOfBoundsException is
   * thrown; for example, position 1 takes images[1], titles[1] and texts[1].
   */
  public static TutorialFragment newInstance(int position,
                                             int[] images,
                                             int[] titles,
                                             int[] texts) {
    Bundle args = new Bundle();
    args.putInt("extra_image", images[position]);
    args.putInt("extra_title", titles[position]);
    args.putInt("extra_text", texts[position]);

    TutorialFragment fragment = new TutorialFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    iconView.setImageResource(imageRes);
    // titleRes and textRes must be real string ids; with no arguments they stay 0 and getString
    // throws.
    titleView.setText(getString(titleRes));
    descView.setText(getString(textRes));
  }
}
