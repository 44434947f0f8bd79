package com.ralrerix.usher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.usher.CurrentLocationCallback;
import app.usher.resources.location.LayoutIds;
import app.usher.resources.location.MapViewIds;

import d.a.k.l_2;
import d.u.v;

import f.h.a.a.k.h_2;
import f.h.a.a.k.j_2;
import f.h.a.a.l.a;
import f.h.a.a.l.d_2;
import f.h.a.a.p.c_2;
import f.h.a.a.p.g_2;

import java.util.List;

/**
 * Location permission must already be granted; otherwise the location calls here throw
 * SecurityException.
 */
@SuppressLint("MissingPermission")
public class CurrentLocationActivity extends l_2 implements f.h.a.a.l.b.a, f.h.a.a.l.b.b_2, d_2 {

    @Override
    public boolean q0() {
        return false;
    }

    public f.h.a.a.l.b map;
    public f.h.a.a.k.b fusedLocationClient;
    public h_2 locationCallback;

    public static Intent createIntent(Context context){
        return new Intent(context, CurrentLocationActivity.class);
    }

    /**
     * Location updates are delivered on the main looper, so the map can be moved without switching
     * threads. onDestroy removes the same callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_my_current_location);

        fusedLocationClient= j_2.a(this);
        SupportMapFragment mapFragment =
                (SupportMapFragment) J0().a(MapViewIds.map);
        // The cast selects the overload taking this activity as d_2. The ready map arrives later
        // in a(f.h.a.a.l.b) below.
        mapFragment.a((d_2) this);

        locationCallback=new CurrentLocationCallback(this);

        f.h.a.a.k.b fusedLocationClient=this.fusedLocationClient;
        LocationRequest locationRequest=new LocationRequest();
        locationRequest.a(105);
        locationRequest.i(1500L);
        locationRequest.h(1000L);
        fusedLocationClient.a(locationRequest, locationCallback, Looper.getMainLooper());
    }


    /**
     * Keeps the map, registers this activity for both listener types, then asks for the last known
     * location to center the camera.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void a(f.h.a.a.l.b googleMap) {
        this.map = googleMap;
        this.map.a((f.h.a.a.l.b.a) this);
        this.map.a((f.h.a.a.l.b.b_2) this);
        f.h.a.a.l.b map=this.map;
        if(map!=null){
            map.a(true);
            map.a().a(true);
        }


        this.fusedLocationClient.c().a((c_2<Location>) this::onLastLocationResult);
    }

    @Override
    public void a(Location location) {
        /*Do nothing*/
    }

    /**
     * Centers the camera at zoom 15 on the last known location. A null location is only logged.
     */
    public final void onLastLocationResult(g_2<Location> task) {
        Location location = task.b();

        if (location != null) {
            double lat=location.getLatitude();
            double lng=location.getLongitude();
            LatLng latLng=new LatLng(lat,lng);
            float zoom=15;
            a update=v.a(latLng,zoom);
            f.h.a.a.l.b map=this.map;
            if(map!=null){
                map.a(update);
            }
        }
        else{
            Object[] args=new Object[0];
            s.a.a.d.b ("Location result is null, which is not expected",args);
        }
    }
    /**
     * Uses the newest fix, the last in the list. An empty list is treated like a null location and
     * only logged.
     */
    public final void onLocationUpdate(LocationResult locationResult) {
        CurrentLocationActivity activity=this;
        List<Location> locations=locationResult.c;
        Location location;
        if(locations.size() == 0){
            location=null;
        }else{
            location=locations.get(locations.size() - 1);
        }
        if (location != null) {
            double lat=location.getLatitude();
            double lng=location.getLongitude();
            LatLng latLng=new LatLng(lat,lng);
            float zoom=15;
            a update=v.a(latLng,zoom);
            f.h.a.a.l.b map=activity.map;
            if(map!=null){
                map.a(update);
            }
        }else{
            Object[] args=new Object[0];
            s.a.a.d.b ("Location data is null, which is not expected",args);
        }
    }
    public static void handleLocationUpdate(CurrentLocationActivity activity,LocationResult it){
        activity.onLocationUpdate(it);
    }
    /**
     * Stops the updates started in onCreate, so the callback created with this activity is not
     * called after destruction.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();

        this.fusedLocationClient.a(locationCallback);
    }

}
