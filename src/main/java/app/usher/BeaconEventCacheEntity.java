/*
 * Immutable value record of one beacon event: beacon and badge ids, a time in seconds, an exit
 * flag, and latitude/longitude. Equality and hashing cover every field, doubles by their bit
 * patterns.
 */
package app.usher;

public abstract class BeaconEventCacheEntity extends UsherBase {
	public final int beaconId;
	public final int badgeId;
	public final long nowInSeconds;
	public final boolean isExit;
	public final double lat;
	public final double lon;

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof UsherBase) {
			final BeaconEventCacheEntity beaconEventCacheEntity = (BeaconEventCacheEntity) o;
			// Doubles compare by doubleToLongBits, so NaN equals NaN and 0.0 differs from -0.0,
			// matching how hashCode treats them.
			return beaconId == beaconEventCacheEntity.beaconId && badgeId == beaconEventCacheEntity.badgeId && nowInSeconds == beaconEventCacheEntity.nowInSeconds && isExit == beaconEventCacheEntity.isExit && Double.doubleToLongBits(lat) == Double.doubleToLongBits(beaconEventCacheEntity.lat) && Double.doubleToLongBits(lon) == Double.doubleToLongBits(beaconEventCacheEntity.lon);
		}
		return false;
	}

	public BeaconEventCacheEntity(final int beaconId, final int badgeId, final long nowInSeconds, final boolean isExit, final double lat, final double lon) {
		this.beaconId = beaconId;
		this.badgeId = badgeId;
		this.nowInSeconds = nowInSeconds;
		this.isExit = isExit;
		this.lat = lat;
		this.lon = lon;
	}

	@Override
	public int hashCode() {
		// Folds fields in declaration order: seed with beaconId ^ 0xF4243 (1000003), then for each
		// next field multiply by 1000003 and XOR it in; beaconId 0 seeds 1000003.
		final int n = (beaconId ^ 0xF4243) * 1000003 ^ badgeId;
		final long nowInSeconds = this.nowInSeconds;
		// A long is folded to int by XOR-ing its high 32 bits into its low 32, as Long.hashCode
		// does.
		final int n2 = (n * 1000003 ^ (int) (nowInSeconds ^ nowInSeconds >>> 32)) * 1000003;
		int n3;
		if (isExit) {
			// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
			n3 = 1231;
		} else {
			n3 = 1237;
		}
		final long doubleToLongBits = Double.doubleToLongBits(lat);
		final int n4 = (n2 ^ n3) * 1000003 ^ (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
		final long doubleToLongBits2 = Double.doubleToLongBits(lon);
		return n4 * 1000003 ^ (int) (doubleToLongBits2 ^ doubleToLongBits2 >>> 32);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("BeaconEventCacheEntity{beaconId=");
		sb.append(beaconId);
		sb.append(", badgeId=");
		sb.append(badgeId);
		sb.append(", nowInSeconds=");
		sb.append(nowInSeconds);
		sb.append(", isExit=");
		sb.append(isExit);
		sb.append(", lat=");
		sb.append(lat);
		sb.append(", lon=");
		sb.append(lon);
		sb.append("}");
		return sb.toString();
	}
}
