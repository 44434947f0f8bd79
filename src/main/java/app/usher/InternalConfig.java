/*
 * Immutable holder of three string lists (garage, legacy garage and elevator resources), created
 * through the nested Builder and exposed to ListHolder callers through the three positional
 * getters. Equality, hashing and toString use all three lists in constructor order.
 */
package app.usher;

import java.util.List;

import app.usher.ModelBase.ListHolder;

public final class InternalConfig extends ListHolder {
	public final List<String> garageResourceList;
	public final List<String> legacyGarageResourceList;
	public final List<String> elevatorResourceList;

	/**
	 * Package-private, so outside this package instances come only from builder().
	 */
	InternalConfig(final List<String> garageResourceList, final List<String> legacyGarageResourceList, final List<String> elevatorResourceList) {
		this.garageResourceList = garageResourceList;
		this.legacyGarageResourceList = legacyGarageResourceList;
		this.elevatorResourceList = elevatorResourceList;
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * build() passes the lists on unchecked; the constructor needs all three non-null.
	 */
	public static final class Builder {
		private List<String> garageResourceList;
		private List<String> legacyGarageResourceList;
		private List<String> elevatorResourceList;

		/**
		 * Each setter overwrites any earlier value and returns this for chaining; a list never set
		 * stays null.
		 */
		public Builder garageResourceList(final List<String> garageResourceList) {
			this.garageResourceList = garageResourceList;
			return this;
		}

		public Builder legacyGarageResourceList(final List<String> legacyGarageResourceList) {
			this.legacyGarageResourceList = legacyGarageResourceList;
			return this;
		}

		public Builder elevatorResourceList(final List<String> elevatorResourceList) {
			this.elevatorResourceList = elevatorResourceList;
			return this;
		}

		public InternalConfig build() {
			return new InternalConfig(garageResourceList, legacyGarageResourceList, elevatorResourceList);
		}
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ListHolder) {
			final ListHolder listHolder = (ListHolder) o;
			// List.equals compares elements in order, so the same resources in a different order
			// make two configs unequal.
			return garageResourceList.equals(((InternalConfig) listHolder).garageResourceList) && legacyGarageResourceList.equals(((InternalConfig) listHolder).legacyGarageResourceList) && elevatorResourceList.equals(((InternalConfig) listHolder).elevatorResourceList);
		}
		return false;
	}

	@Override
	public List<String> getFirstList() {
		// The getters reorder the lists: first is the elevator list, second the garage list, third
		// the legacy garage list.
		return elevatorResourceList;
	}

	@Override
	public List<String> getSecondList() {
		return garageResourceList;
	}

	@Override
	public List<String> getThirdList() {
		return legacyGarageResourceList;
	}

	@Override
	public int hashCode() {
		// Seeds with the garage list hash ^ 1000003, then folds in the legacy and elevator hashes
		// by multiplying by 1000003 and XOR-ing, over the same three lists equals compares.
		return ((garageResourceList.hashCode() ^ 0xF4243) * 1000003 ^ legacyGarageResourceList.hashCode()) * 1000003 ^ elevatorResourceList.hashCode();
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("InternalConfig{garageResourceList=");
		sb.append(garageResourceList);
		sb.append(", legacyGarageResourceList=");
		sb.append(legacyGarageResourceList);
		sb.append(", elevatorResourceList=");
		sb.append(elevatorResourceList);
		sb.append("}");
		return sb.toString();
	}

	/**
	 * The configured server of the app (org id and server url) as the server url resolver takes
	 * it; {@link ServerInfoEntity} holds the values.
	 */
	public interface ServerInfo {
	}
}
