/*
 * Shows favorite keys in a RecyclerView as garage rows, elevator rows and plain key rows. Each
 * item's row kind comes from its key entity's layout type, and a single placeholder row is shown
 * when the list is null or empty. getItemCount, getItemViewType and onBindViewHolder test that
 * empty state the same way, so the placeholder always binds to an EmptyViewHolder. Binding reads a
 * row's expansion state from preferences, sets its name, tinted color swatch and accessibility
 * text, and wires clicks to the shared KeyActionListener with that row's key id and badge id.
 */
package app.usher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.usher.presenter.ElevatorKeysPreferences;
import app.keys.elevator.ArrowToggleCallback;
import app.keys.elevator.ElevatorViewHolder;
import app.keys.elevator.EmptyViewHolder;
import app.keys.elevator.ExpandArrowListener;
import app.keys.elevator.GarageKeyViewHolder;
import app.keys.elevator.GarageLongClickListener;
import app.keys.elevator.ItemLongClickListener;
import app.keys.elevator.KeyNameLongClickListener;
import app.keys.elevator.KeyNameViewHolder;

public class FavoriteKeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * Receives the clicks and long clicks of every row kind.
	 */
	public final KeyNameViewHolder.KeyActionListener listener;
	public final Context context;
	
	/**
	 * Set from outside and read on every count, type and bind call; this class does not notify the
	 * RecyclerView when it changes.
	 */
	public List<ComparableValue> items;
	
	public FavoriteKeyAdapter(KeyNameViewHolder.KeyActionListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	public int getItemCount() {
		// An empty or missing list still yields one row for the placeholder: 0 items give 1 row, 3
		// items give 3.
		return items == null || items.size() == 0 ? 1 : items.size();
	}
	
	@Override
	public int getItemViewType(int position) {
		// Returns the enum's getValue, which onCreateViewHolder compares against the same
		// constants.
		return (items == null || items.size() == 0 ?
				CacheItem.LayoutItemType.LAYOUT_ITEM_VIEW_TYPE_EMPTY : ((KeyEntity) ((KeyModel)items.get(position)).keyEntity).keyLayoutType)
			.getValue();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		
		RecyclerView.ViewHolder viewHolder;
		
		// Layout types other than empty, garage and elevator fall through to the plain key row.
		if (viewType == CacheItem.LayoutItemType.LAYOUT_ITEM_VIEW_TYPE_EMPTY.getValue())
			viewHolder = new EmptyViewHolder(
					inflater.inflate(LayoutRes.empty_key_view, parent, false)
			);
		else if (viewType == CacheItem.LayoutItemType.LAYOUT_ITEM_VIEW_TYPE_GARAGE.getValue())
			viewHolder = new GarageKeyViewHolder(
					inflater.inflate(LayoutRes.item_favorite_key_garage, parent, false), context, new ElevatorKeysPreferences(context)
			);
		else if (viewType == CacheItem.LayoutItemType.LAYOUT_ITEM_VIEW_TYPE_ELEVATOR.getValue())
			viewHolder = new ElevatorViewHolder(
					inflater.inflate(LayoutRes.item_favorite_key_elevator, parent, false), context, new ElevatorKeysPreferences(context)
			);
		else
			return new KeyNameViewHolder(
					inflater.inflate(LayoutRes.item_favorite_key_default, parent, false), context
			);
		
		// Only the empty, garage and elevator holders reach this line; the plain KeyNameViewHolder
		// is returned above and stays recyclable.
		viewHolder.setIsRecyclable(false);
		
		return viewHolder;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		// Must mirror the empty test in getItemViewType, or the cast to EmptyViewHolder fails.
		if (items == null || items.size() == 0) {
			((EmptyViewHolder) viewHolder).bindEmpty();
			return;
		}
		
		final ComparableValue item = items.get(position);
		
		if (viewHolder instanceof GarageKeyViewHolder) {
			GarageKeyViewHolder holder = ((GarageKeyViewHolder) viewHolder);
			KeyNameViewHolder.KeyActionListener listener = this.listener;

            // One preference key holds the expansion state for all garage rows, defaulting to
            // expanded. The layout is only expanded or collapsed when its current state differs
            // from the stored one.
            boolean expandedState = holder.preferenceStore.prefs.getBoolean("key_garage_key_expansion", true);

			holder.expanded = expandedState;

			holder.expandableLayout.setEnabled(true);
			if (expandedState && !holder.expandableLayout.isExpanded())
				holder.expandableLayout.expand();
			else if (!expandedState && holder.expandableLayout.isExpanded())
				holder.expandableLayout.collapse();
			
			int keyId = ((KeyEntity) (((KeyModel) item).keyEntity)).keyId;
			int badgeId = (((KeyModel) item).badgeId);
			
			AbstractUsherModel groupKeyItem = (((KeyEntity) (((KeyModel) item).keyEntity)).groupKeyEntity);
			// A garage key must carry a group key entity; its totalItems list is handed to every
			// lane button handler.
			if (groupKeyItem == null)
				throw new RuntimeException("Invalid state");
			
			List<ModelBase> groupKeyLegacyList = (((GroupKeyEntity) groupKeyItem).totalItems);
			
			// Each lambda captures this row's keyId, badgeId and group list, so a rebind replaces
			// the listeners with ones for the new item.
			holder.garageLayout.setOnLongClickListener(new ItemLongClickListener(listener, keyId));
			holder.headerView.setOnClickListener(view -> holder.toggleExpanded(view));
			holder.laneOneInButton.setOnClickListener(view -> holder.onLaneOneInClick(listener, keyId, badgeId, groupKeyLegacyList, view));
			holder.laneTwoInButton.setOnClickListener(view -> holder.onLaneTwoInClick(listener, keyId, badgeId, groupKeyLegacyList, view));
			holder.laneTwoOutButton.setOnClickListener(view -> holder.onLaneTwoOutClick(listener, keyId, badgeId, groupKeyLegacyList, view));
			holder.laneThreeOutButton.setOnClickListener(view -> holder.onLaneThreeOutClick(listener, keyId, badgeId, groupKeyLegacyList, view));
			
			holder.expandableLayout.setListener(new ExpandArrowListener(holder));
			
			holder.nameView.setText(((KeyEntity) (((KeyModel) item).keyEntity)).name);
			
			String keyColor = ((KeyModel) item).keyColor;
			
			// The shared locker background is wrapped before tinting, and the tint is only applied
			// on Lollipop and newer, so older devices show the untinted drawable.
			Drawable background = holder.context.getResources().getDrawable(DrawableRes.background_locker_icon);
			Drawable newBackground = androidx.core.graphics.drawable.DrawableCompat.wrap(background);
			
			int col = AppHelper.parseColor(keyColor);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				newBackground.setTint(col);
			
			holder.colorView.setBackground(newBackground);

			// The arrow follows holder.expanded as set from the preference at the start of this
			// bind.
			holder.expandHandle.setImageDrawable(holder.context.getResources().getDrawable(holder.expanded ? DrawableRes.ic_collapse_arrow : DrawableRes.ic_expand_arrow));
			
			holder.garageLayout.setContentDescription(((KeyEntity) (((KeyModel) item).keyEntity)).name);
			
		} else if (viewHolder instanceof ElevatorViewHolder) {
			ElevatorViewHolder holder = ((ElevatorViewHolder) viewHolder);
			KeyNameViewHolder.KeyActionListener listener = this.listener;

            // Elevator rows use their own preference key, separate from garage rows, also
            // defaulting to expanded.
            boolean expandedState = holder.prefs.prefs.getBoolean("key_elevator_key_expansion", true);

			holder.expanded = expandedState;

			holder.expandableLayout.setEnabled(true);
			if (expandedState && !holder.expandableLayout.isExpanded())
				holder.expandableLayout.expand();
			else if (!expandedState && holder.expandableLayout.isExpanded())
				holder.expandableLayout.collapse();
			
			int keyId = ((KeyEntity) (((KeyModel) item).keyEntity)).keyId;
			int badgeId = (((KeyModel) item).badgeId);
			
			// A header tap toggles expansion, and each floor button calls its handler with this
			// row's keyId and badgeId.
			holder.garageHeader.setOnClickListener(view -> holder.toggleExpansion(view));
			holder.keyElevatorLayout.setOnLongClickListener(new GarageLongClickListener(listener, keyId));
			holder.elevatorButton1.setOnClickListener(view -> holder.onElevatorFiveClick(listener, keyId, badgeId, view));
			holder.elevatorButton2.setOnClickListener(view -> holder.onElevatorOneClick(listener, keyId, badgeId, view));
			holder.elevatorButton3.setOnClickListener(view -> holder.onElevatorTwoClick(listener, keyId, badgeId, view));
			holder.elevatorButton4.setOnClickListener(view -> holder.onElevatorThreeClick(listener, keyId, badgeId, view));
			holder.elevatorButton5.setOnClickListener(view -> holder.onElevatorFourClick(listener, keyId, badgeId, view));
			
			holder.expandableLayout.setListener(new ArrowToggleCallback((holder)));
			
			holder.keyName.setText(((KeyEntity) (((KeyModel) item).keyEntity)).name);
			
			String keyColor = ((KeyModel) item).keyColor;
			
			Drawable background = holder.context.getResources().getDrawable(DrawableRes.background_locker_icon);
			Drawable newBackground = androidx.core.graphics.drawable.DrawableCompat.wrap(background);
			
			int col = AppHelper.parseColor(keyColor);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				newBackground.setTint(col);
			
			holder.keyColor.setBackground(newBackground);
			
			holder.expandHandle.setImageDrawable(holder.context.getResources().getDrawable(holder.expanded ? DrawableRes.ic_collapse_arrow : DrawableRes.ic_expand_arrow));
			
			holder.keyElevatorLayout.setContentDescription(((KeyEntity) (((KeyModel) item).keyEntity)).name);
		} else {
			// Plain key rows have no expansion state, and their click handlers get the whole item
			// instead of separate ids.
			KeyNameViewHolder holder = ((KeyNameViewHolder) viewHolder);
			KeyNameViewHolder.KeyActionListener listener = this.listener;
			
			holder.nameView.setText(((KeyEntity) (((KeyModel) item).keyEntity)).name);
			
			String keyColor = ((KeyModel) item).keyColor;
			
			Drawable background = holder.context.getResources().getDrawable(DrawableRes.background_locker_icon);
			Drawable newBackground = androidx.core.graphics.drawable.DrawableCompat.wrap(background);
			
			int col = AppHelper.parseColor(keyColor);
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				newBackground.setTint(col);
			
			holder.colorView.setBackground(newBackground);
			
			holder.rootView.setOnClickListener(view -> KeyNameViewHolder.onKeyClick(listener, item, view));
			holder.rootView.setOnLongClickListener(new KeyNameLongClickListener(listener, item));
		}
	}
	
}
