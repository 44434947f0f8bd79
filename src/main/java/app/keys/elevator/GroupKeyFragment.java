package app.keys.elevator;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import app.usher.AbstractUsherModel;
import app.usher.GroupKeyEntity;
import app.usher.ModelBase;
import app.usher.ResourceDescriptor;

import java.util.List;

/**
 * Lets the user pick one resource of a group key. The listener supplies the group key and
 * receives the resourceId of the chosen resource.
 */
public class GroupKeyFragment extends AppCompatDialogFragment {

    public GroupKeyFragmentListener listener;
    /**
     * True while a choice is being handed on; the listener turns it off when it is done.
     */
    public boolean loading;

    public GroupKeyFragment() {
    }

    public static GroupKeyFragment newInstance() {
        return new GroupKeyFragment();
    }

    public void setListener(GroupKeyFragmentListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        setCancelable(!loading);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Every resource of the group is listed by its name; ModelBase.toString gives the name.
        final List<ModelBase> resources = ((GroupKeyEntity) listener.getColumns()).totalItems;
        CharSequence[] names = new CharSequence[resources.size()];
        for (int i = 0; i < resources.size(); i++) {
            names[i] = resources.get(i).toString();
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> {
                    if (!loading) {
                        setLoading(true);
                        listener.onColumnKeySelected(((ResourceDescriptor) resources.get(which)).resourceId);
                    }
                })
                .create();
    }

    /**
     * Supplies the group key whose resources are offered and receives the chosen resourceId.
     */
    public interface GroupKeyFragmentListener {
        AbstractUsherModel getColumns();

        void onColumnKeySelected(String column);
    }
}
