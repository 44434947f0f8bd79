/*
 * Value base class pairing a numeric id and a required name with an optional LayoutNode resource.
 * The constructor rejects a null name, so equals and hashCode call name's methods directly. A null
 * resource equals only another null resource and hashes as 0.
 */
package app.usher;

public abstract class KeyBean extends BaseResult {
	public final int id;
	public final String name;
	public final LayoutNode resource;

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof BaseResult) {
			final KeyBean keyBean = (KeyBean) o;
			return id == ((KeyBean) keyBean).id && name.equals(((KeyBean) keyBean).name) && ((resource == null) ? (((KeyBean) keyBean).resource == null) : resource.equals(((KeyBean) keyBean).resource));
		}
		return false;
	}

	public KeyBean(final int id, final String name, final LayoutNode resource) {
		this.id = id;
		if (name == null) {
			throw new NullPointerException("Null name");
		}
		this.name = name;
		this.resource = resource;
	}

	@Override
	public int hashCode() {
		// For example, id 0 seeds 0 ^ 1000003 = 1000003 before the name's hash is folded in.
		final int n = (id ^ 0xF4243) * 1000003 ^ name.hashCode();
		int hashCode;
		if (resource == null) {
			hashCode = 0;
		} else {
			hashCode = resource.hashCode();
		}
		return n * 1000003 ^ hashCode;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("KeyBean{id=");
		sb.append(id);
		sb.append(", name=");
		sb.append(name);
		sb.append(", resource=");
		sb.append(resource);
		sb.append("}");
		return sb.toString();
	}
}
