/*
 * Tests whether a point lies within this region's radius, applying the spherical law of cosines to
 * the region's latitude and longitude, which come from casting this to RegionEntity.
 */
package app.usher;

public abstract class GeoLocation implements RegionItem {

    // 计算两点间球面距离（米），判断是否在半径内
    public boolean isWithinDistance(double latitude, double longitude) {
        RegionEntity location = (RegionEntity) this;
        double lonDiff = longitude - location.longitude;
        // acos gives the central angle in radians. Converting to degrees, then multiplying by 60
        // nautical miles per degree, 1.1515 statute miles per nautical mile and 1609.344 metres
        // per mile, gives metres; for example, 0.01 degrees comes to about 1112 m.
        double distance = Math.acos(Math.cos(toRadians(lonDiff))
                * (Math.cos(toRadians(location.latitude)) * Math.cos(toRadians(latitude)))
                + Math.sin(toRadians(location.latitude)) * Math.sin(toRadians(latitude)))
                * 180.0 / Math.PI * 60.0 * 1.1515 * 1609.344;
        // The test is strict, so a point exactly at the radius counts as outside.
        return distance < location.radius;
    }

    public final double toRadians(double d) {
        return d * Math.PI / 180.0;
    }

}
