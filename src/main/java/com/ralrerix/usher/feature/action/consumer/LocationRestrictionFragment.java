/*
 * One pager page showing a single location restriction. The position from the arguments picks the
 * restriction from the host. The map gets a fixed marker and a radius circle centred on it, and
 * the text names the distance and address in bold. restrictionHost must be set, and be a
 * BadgeRestrictionActivity.RestrictionProvider, before the view is created.
 */
package com.ralrerix.usher.feature.action.consumer;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evernote.android.state.State;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.ralrerix.usher.BadgeRestrictionActivity;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import app.usher.LocationConditionEntity;
import app.usher.LocationRestrictionModel;
import app.usher.RestrictionCondition;
import app.usher.RestrictionItem;
import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.text.StringFormatter;

public class LocationRestrictionFragment extends Fragment implements OnMapReadyCallback {
    @State
    public int position;

    /**
     * Cast to BadgeRestrictionActivity.RestrictionProvider in onViewCreated and onMapReady, so it
     * must be set before either runs.
     */
    public RestrictionSource restrictionHost;

    /**
     * The pager adapter that made this page: it hands itself over here, and the page reads its
     * location list from it.
     */
    public LocationHolder locationHolder;

    public TextView descriptionView;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(
                LayoutRes.fragment_location_restriction,
                container,
                false);
        descriptionView = (TextView) view.findViewById(ViewIds.tv_content);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required and come from newInstance. This overwrites any restored position
        // with the argument value.
        position = getArguments().getInt("extra_position");
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // All gestures are turned off, so the camera stays on the restriction.
        map.getUiSettings().setScrollGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);

        LocationRestrictionModel restriction = (LocationRestrictionModel)
                ((BadgeRestrictionActivity.RestrictionProvider) restrictionHost).restrictions.get(position);
        RestrictionCondition.Location condition = restriction.condition;
        LocationConditionEntity locationCondition = (LocationConditionEntity) condition;
        LatLng latLng = new LatLng(locationCondition.latitude, locationCondition.longitude);

        // marker at the restricted location
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        map.addMarker(markerOptions);

        // circle showing the allowed radius
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(latLng);
        // Per the Maps API, the circle radius is in metres, taken directly from the condition.
        circleOptions.radius(locationCondition.radius);
        circleOptions.strokeWidth(8.0F);
        circleOptions.strokeColor(getResources().getColor(ColorRes.condition_location_circle));
        map.addCircle(circleOptions);

        // move the camera to the location
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, restriction.zoom);
        map.moveCamera(cameraUpdate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.map);
        // The map loads asynchronously, and onMapReady runs later on this fragment.
        mapFragment.getMapAsync(this);

        final RestrictionItem restrictionItem =
                ((BadgeRestrictionActivity.RestrictionProvider) restrictionHost).getRestriction(position);
        final RestrictionCondition.Location condition = ((LocationRestrictionModel) restrictionItem).condition;
        StringFormatter formatter = StringFormatter.from(StringIds.condition_location_des, getContext());
        // Distance and address pass through Html.escapeHtml, so characters such as < or & become
        // entities before formatting.
        formatter.put("distance", escapeHtml(restrictionItem.getDistanceText()), StringFormatter.Style.BOLD);
        LocationConditionEntity conditionItem = (LocationConditionEntity) condition;
        String address = conditionItem.address;
        // A null or empty address falls back to the localized "this location" text.
        if (TextUtils.isEmpty(address)) {
            address = getString(StringIds.this_location);
        }
        formatter.put("address", escapeHtml(address), StringFormatter.Style.BOLD);

        descriptionView.setText(formatter.build());
    }

    public final Object escapeHtml(String s) {
        // Returns the escaped String typed as Object, as the formatter's put takes it.
        return Html.escapeHtml(s).toString();
    }

    /**
     * Stores the position in the arguments that onCreate reads back.
     */
    public static LocationRestrictionFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("extra_position", position);

        LocationRestrictionFragment fragment = new LocationRestrictionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public interface RestrictionSource {
    }

    /**
     * The restriction pager as the host that hands each page its restriction.
     */
    public interface LocationHolder extends RestrictionSource {
    }
}
