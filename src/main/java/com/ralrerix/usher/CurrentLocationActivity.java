/*
 * Shows a map with the device's my-location layer and keeps the camera centred on the device at
 * zoom 15. onCreate starts location updates on the main thread and requests the map. Once the map
 * is ready, the last known location recentres it, and each later update does the same. Updates
 * that arrive before the map is ready move nothing, because map is still null. onDestroy stops the
 * updates.
 */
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
import app.resources.LayoutRes;
import app.resources.ViewIds;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.CameraUpdateFactory;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

@SuppressLint("MissingPermission")
public class CurrentLocationActivity extends AppCompatActivity implements com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener, com.google.android.gms.maps.GoogleMap.OnMyLocationClickListener, OnMapReadyCallback {

    /**
     * Returning false lets the map run its default behaviour of moving the camera to the user's
     * location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    public com.google.android.gms.maps.GoogleMap map;
    public com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient;
    /**
     * Kept so onDestroy can unregister the same callback instance that was registered.
     */
    public LocationCallback locationCallback;

    public static Intent createIntent(Context context){
        return new Intent(context, CurrentLocationActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_my_current_location);

        fusedLocationClient= LocationServices.getFusedLocationProviderClient(this);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.map);
        // onMapReady runs later and asynchronously, so map stays null until then.
        mapFragment.getMapAsync(this);

        locationCallback=new CurrentLocationCallback(this);

        com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient=this.fusedLocationClient;
        LocationRequest locationRequest=new LocationRequest();
        // PRIORITY_NO_POWER triggers no location work of its own and only receives fixes computed
        // for other clients; the intervals ask for one every 1.5 s and accept them as often as
        // every 1 s.
        locationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);
        locationRequest.setInterval(1500L);
        locationRequest.setFastestInterval(1000L);
        // Delivery on the main looper keeps the camera calls in onLocationUpdate on the UI thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }


    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        this.map = googleMap;
        this.map.setOnMyLocationButtonClickListener(this);
        this.map.setOnMyLocationClickListener(this);
        com.google.android.gms.maps.GoogleMap map=this.map;
        if(map!=null){
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
        }


        // The first camera move uses the cached last location instead of waiting for a fresh
        // update.
        this.fusedLocationClient.getLastLocation().addOnCompleteListener((OnCompleteListener<Location>) this::onLastLocationResult);
    }

    @Override
    public void onMyLocationClick(Location location) {
        /*Do nothing*/
    }

    /**
     * The result is null when no location is cached, and that case is only logged.
     */
    public final void onLastLocationResult(Task<Location> task) {
        Location location = task.getResult();

        if (location != null) {
            double lat=location.getLatitude();
            double lng=location.getLongitude();
            LatLng latLng=new LatLng(lat,lng);
            float zoom=15;
            CameraUpdate update=CameraUpdateFactory.newLatLngZoom(latLng,zoom);
            com.google.android.gms.maps.GoogleMap map=this.map;
            if(map!=null){
                map.animateCamera(update);
            }
        }
        else{
            Object[] args=new Object[0];
            timber.log.Timber.e ("Location result is null, which is not expected",args);
        }
    }
    /**
     * A result may batch several fixes; the last, newest one is used, and an empty batch is logged
     * like a null location.
     */
    public final void onLocationUpdate(LocationResult locationResult) {
        CurrentLocationActivity activity=this;
        List<Location> locations=locationResult.getLocations();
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
            CameraUpdate update=CameraUpdateFactory.newLatLngZoom(latLng,zoom);
            com.google.android.gms.maps.GoogleMap map=activity.map;
            if(map!=null){
                map.animateCamera(update);
            }
        }else{
            Object[] args=new Object[0];
            timber.log.Timber.e ("Location data is null, which is not expected",args);
        }
    }
    /**
     * Static hook that hands a location result to the given activity's onLocationUpdate.
     */
    public static void handleLocationUpdate(CurrentLocationActivity activity,LocationResult it){
        activity.onLocationUpdate(it);
    }
    @Override
    public void onDestroy(){
        super.onDestroy();

        // Stops further deliveries to a callback tied to this destroyed activity.
        this.fusedLocationClient.removeLocationUpdates(locationCallback);
    }

}
