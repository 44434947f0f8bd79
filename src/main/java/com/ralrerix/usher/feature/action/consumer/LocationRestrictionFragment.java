package com.ralrerix.usher.feature.action.consumer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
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

import d.k.a.d_2;
import d.u.v;

import f.h.a.a.j.j.h_2;
import f.h.a.a.j.j.j_2;
import f.h.a.a.j.j.k_2;
import f.h.a.a.l.b;
import f.h.a.a.l.g.r_2;
import f.h.a.a.l.h.c_2;
import app.usher.LocationConditionEntity;
import app.usher.LocationRestrictionModel;
import app.usher.RestrictionCondition;
import app.usher.RestrictionItem;
import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.usher.text.StringFormatter;

/**
 * Shows one location restriction as a map marker, a radius circle and a text description. position
 * selects the entry from the host's restrictions.
 */
public class LocationRestrictionFragment extends d_2 implements f.h.a.a.l.d_2 {
    @State
    public int position;

    public RestrictionSource restrictionHost;

    public TextView descriptionView;

    @Override
    public View a(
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
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Reread from the "extra_position" argument on every create, so it replaces any restored
        // value.
        position = i_3.getInt("extra_position");
    }

    @Override
    public void a(b map) {
        map.a().b(false);
        map.a().d(false);
        map.a().c(false);

        // position must be a valid index and that entry must be a LocationRestrictionModel,
        // otherwise this throws.
        LocationRestrictionModel restriction = (LocationRestrictionModel)
                ((BadgeRestrictionActivity.RestrictionProvider) restrictionHost).restrictions.get(position);
        RestrictionCondition.Location condition = restriction.condition;
        LocationConditionEntity locationCondition = (LocationConditionEntity) condition;
        LatLng latLng = new LatLng(locationCondition.latitude, locationCondition.longitude);

        // marker at the restricted location
        c_2 markerOptions = new c_2();
        markerOptions.c = latLng;
        markerOptions.i = false;
        // The enclosing method declares no checked exceptions, so each RemoteException from the
        // map delegate is rethrown as an unchecked exception and is not swallowed.
        try {
            f.h.a.a.j.j.a delegate = (r_2) map.a;
            Parcel data = delegate.c();
            f.h.a.a.j.j.c_2.a(data, markerOptions);
            Parcel reply = delegate.a(11, data);
            j_2 marker = k_2.a(reply.readStrongBinder());
            // The reply is recycled after the binder is read. The marker is only passed on when it
            // is non-null.
            reply.recycle();
            if (marker != null) {
                v.a(marker);
            }
        } catch (RemoteException e) {
            throw new f.h.a.a.l.h.e_2(e);
        }

        // circle showing the allowed radius
        f.h.a.a.l.h.b circleOptions = new f.h.a.a.l.h.b();
        circleOptions.c = latLng;
        // The radius is taken unchanged from the restriction condition.
        circleOptions.d_4 = locationCondition.radius;
        circleOptions.e = 8.0F;
        circleOptions.f = A0().getColor(ColorRes.condition_location_circle);
        try {
            f.h.a.a.j.j.a delegate = (r_2) map.a;
            Parcel data = delegate.c();
            f.h.a.a.j.j.c_2.a(data, circleOptions);
            Parcel reply = delegate.a(35, data);
            f.h.a.a.j.j.g_2 circle = h_2.a(reply.readStrongBinder());
            reply.recycle();
            v.a(circle);
        } catch (RemoteException e) {
            throw new f.h.a.a.l.h.e_2(e);
        }

        // move the camera to the location
        f.h.a.a.l.a cameraUpdate = v.a(latLng, restriction.zoom);
        try {
            f.h.a.a.l.g.b mapDelegate = map.a;
            f.h.a.a.e.b wrapper = cameraUpdate.a;
            f.h.a.a.j.j.a delegate = (r_2) mapDelegate;
            Parcel data = delegate.c();
            f.h.a.a.j.j.c_2.a(data, wrapper);
            delegate.b(4, data);
        } catch (RemoteException e) {
            throw new f.h.a.a.l.h.e_2(e);
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        SupportMapFragment mapFragment = (SupportMapFragment) n0().a(ViewIds.map);
        mapFragment.a(this);

        final RestrictionItem restrictionItem =
                ((BadgeRestrictionActivity.RestrictionProvider) restrictionHost).getRestriction(position);
        final RestrictionCondition.Location condition = ((LocationRestrictionModel) restrictionItem).condition;
        StringFormatter formatter = StringFormatter.from(StringIds.condition_location_des, o0());
        // Both values are HTML-escaped before they go into the bold placeholders, so characters
        // such as "<" in an address show literally.
        formatter.put("distance", escapeHtml(restrictionItem.getDistanceText()), StringFormatter.Style.BOLD);
        LocationConditionEntity conditionItem = (LocationConditionEntity) condition;
        String address = conditionItem.address;
        // A null or empty address falls back to the this_location string.
        if (TextUtils.isEmpty(address)) {
            address = c(StringIds.this_location);
        }
        formatter.put("address", escapeHtml(address), StringFormatter.Style.BOLD);

        descriptionView.setText(formatter.format());
    }

    public final Object escapeHtml(String s) {
        return Html.escapeHtml(s).toString();
    }

    /**
     * The only place that puts "extra_position" into the arguments that b reads.
     */
    public static LocationRestrictionFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("extra_position", position);

        LocationRestrictionFragment fragment = new LocationRestrictionFragment();
        fragment.k(args);
        return fragment;
    }

    public interface RestrictionSource {
    }
}
