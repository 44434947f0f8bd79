/*
 * Immutable cache row holding a server url hash, badge id, cache type, timestamp and content,
 * created through the nested Builder, which throws if any of the five is missing. The private
 * constructor also copies serverUrlHashCode into limit, badgeId into offset and content into json,
 * so readers of those names see the same values. Equality and hashing use only the five primary
 * fields.
 */
package app.usher;

public final class CacheEntity extends CacheConfig {
	public final int serverUrlHashCode;
	public final int badgeId;
	public final int cacheType;
	public final long cacheTimeStamp;
	public final String content;
	/**
	 * serverUrlHashCode and badgeId under the names the cache DAO keys its rows by.
	 */
	public final int limit;
	public final int offset;

	private CacheEntity(final int serverUrlHashCode, final int badgeId, final int cacheType, final long timeStamp, final String content) {
		this.serverUrlHashCode = serverUrlHashCode;
		this.badgeId = badgeId;
		this.cacheType = cacheType;
		this.cacheTimeStamp = timeStamp;
		this.content = content;
		this.limit = serverUrlHashCode;
		this.offset = badgeId;
		this.json = content;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof CacheConfig) {
			final CacheConfig cacheConfig = (CacheConfig) o;
			// content is never null here because build() refuses a null content, so equals and
			// hashCode can call its methods directly.
			return serverUrlHashCode == ((CacheEntity) cacheConfig).serverUrlHashCode && badgeId == ((CacheEntity) cacheConfig).badgeId && cacheType == ((CacheEntity) cacheConfig).cacheType && cacheTimeStamp == ((CacheEntity) cacheConfig).cacheTimeStamp && content.equals(((CacheEntity) cacheConfig).content);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Same fold as the other value classes: seed with serverUrlHashCode ^ 1000003, then for
		// each next field multiply by 1000003 and XOR it in.
		final int n = (serverUrlHashCode ^ 0xF4243) * 1000003 ^ badgeId;
		final long timeStamp = cacheTimeStamp;
		return (((n * 1000003 ^ cacheType) * 1000003 ^ (int) (timeStamp ^ timeStamp >>> 32)) * 1000003 ^ content.hashCode());
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("CacheEntity{serverUrlHashCode=");
		sb.append(serverUrlHashCode);
		sb.append(", badgeId=");
		sb.append(badgeId);
		sb.append(", cacheType=");
		sb.append(cacheType);
		sb.append(", cacheTimeStamp=");
		sb.append(cacheTimeStamp);
		sb.append(", content=");
		sb.append(content);
		sb.append("}");
		return sb.toString();
	}

	public static final class Builder extends CacheConfig.CacheConfigBuilder {
		public Integer serverUrlHashCode;
		public Integer badgeId;
		public Integer cacheType;
		public Long cacheTimeStamp;
		public String content;
		/**
		 * badgeId under the name the cache DAO sets it by; build() takes it when badgeId is unset.
		 */
		public Integer offset;

		@Override
		public CacheConfigBuilder setLimit(final int serverUrlHashCode) {
			this.serverUrlHashCode = serverUrlHashCode;
			return this;
		}

		@Override
		public CacheConfig build() {
			// Collects the name of every missing property so one exception lists them all, e.g. "
			// cacheType content" when both are null; an instance is built only when this stays
			// empty.
			String s = "";
			if (badgeId == null) {
				// Must run before the badgeId null check below, otherwise setting only offset
				// would still report badgeId as missing.
				badgeId = offset;
			}
			if (serverUrlHashCode == null) {
				s = s + " serverUrlHashCode";
			}
			if (badgeId == null) {
				s = s + " badgeId";
			}
			if (cacheType == null) {
				s = s + " cacheType";
			}
			if (cacheTimeStamp == null) {
				s = s + " cacheTimeStamp";
			}
			if (content == null) {
				s = s + " content";
			}
			if (s.isEmpty()) {
				return new CacheEntity(serverUrlHashCode, badgeId, cacheType, cacheTimeStamp, content);
			}
			throw new IllegalStateException("Missing required properties:" + s);
		}
	}
}
