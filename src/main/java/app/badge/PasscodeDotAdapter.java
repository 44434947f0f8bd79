/*
 * Shows one dot per passcode digit in a RecyclerView. The item count is fixed at digitCount, and
 * the shared Stack of entered characters decides the shading. The adapter only reads the stack, so
 * whoever pushes or pops it must call a notify method before the dots redraw.
 */
package app.badge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableRes;
import app.resources.LayoutRes;

import java.util.Stack;

public class PasscodeDotAdapter extends RecyclerView.Adapter {
    public Stack<Character> dots;
    public int digitCount;

    public static class PasscodeDotViewHolder extends RecyclerView.ViewHolder {
        public PasscodeDotViewHolder(View itemView) {
            super(itemView);
        }
    }

    public PasscodeDotAdapter(Stack<Character> dots, int digitCount) {
        this.dots = dots;
        this.digitCount = digitCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_passcode_digit, parent, false);
        return new PasscodeDotViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dots for already entered digits are shown darker
        RecyclerView.ViewHolder viewHolder = (PasscodeDotViewHolder) holder;
        // Positions below the stack size get the filled shade: with 2 of 4 digits entered,
        // positions 0 and 1 are gray and positions 2 and 3 are light gray.
        int size = dots.size();

        ((ImageView)viewHolder.itemView).setImageResource(size > position ? DrawableRes.shape_passcode_dot_gray : DrawableRes.shape_passcode_dot_light_gray);
    }

    @Override
    public int getItemCount() {
        return digitCount;
    }
}
