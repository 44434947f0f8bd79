// Stands in for Groupie's Section (com.xwray.groupie), which no registry serves: a header followed by its items.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class Section implements Group {
    private final Group header;
    private final List<Group> children = new ArrayList<>();

    public Section(Group header) {
        this.header = header;
    }

    public void add(Group group) {
        // Unlike Groupie's Section, which tells the adapter about the inserted items, this stub
        // notifies nobody.
        children.add(group);
    }

    @Override
    public int getItemCount() {
        int count = header.getItemCount();
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        if (position < header.getItemCount()) {
            return header.getItem(position);
        }
        position -= header.getItemCount();
        for (Group child : children) {
            if (position < child.getItemCount()) {
                return child.getItem(position);
            }
            position -= child.getItemCount();
        }
        throw new IndexOutOfBoundsException();
    }
}
