// Stands in for Groupie's Group (com.xwray.groupie), which no registry serves: a run of items in a GroupAdapter.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);
}
