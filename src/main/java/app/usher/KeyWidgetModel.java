/*
 * Immutable widget value holding an id, a key name and an alias, created through
 * KeyWidgetModelBuilder, which requires only the id. keyName and alias may be null, and equals,
 * hashCode and toString cover all three fields.
 */
package app.usher;

public final class KeyWidgetModel extends WidgetPresenter.Widget {
  public final int widgetId;
  public final String keyName;
  public final String alias;

  private KeyWidgetModel(int widgetId, String keyName, String alias) {
    this.widgetId = widgetId;
    this.keyName = keyName;
    this.alias = alias;
  }

  @Override
  public String toString() {
    return "KeyWidgetModel{"
         + "widgetId=" + widgetId + ", "
         + "keyName=" + keyName + ", "
         + "alias=" + alias
         + "}";
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof WidgetPresenter.Widget) {
      WidgetPresenter.Widget that = (WidgetPresenter.Widget) obj;
      return this.widgetId == ((KeyWidgetModel) that).widgetId
           && (this.keyName == null ? ((KeyWidgetModel) that).keyName == null : this.keyName.equals(((KeyWidgetModel) that).keyName))
           && (this.alias == null ? ((KeyWidgetModel) that).alias == null : this.alias.equals(((KeyWidgetModel) that).alias));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs its hash, with null as 0,
    // letting the int wrap; objects equal under equals give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.widgetId;
    h *= 1000003;
    h ^= (this.keyName == null) ? 0 : this.keyName.hashCode();
    h *= 1000003;
    h ^= (this.alias == null) ? 0 : this.alias.hashCode();
    return h;
  }

  public static final class KeyWidgetModelBuilder extends WidgetPresenter.Widget.Builder {
    /**
     * Boxed so that null marks a widget id that was never set.
     */
    public Integer widgetId;
    public String keyName;
    public String alias;
    public KeyWidgetModelBuilder() {
    }

    @Override
    public WidgetPresenter.Widget.Builder setWidgetId(int widgetId) {
      this.widgetId = widgetId;
      return this;
    }

    @Override
    public WidgetPresenter.Widget.Builder setKeyName(String keyName) {
      this.keyName = keyName;
      return this;
    }

    @Override
    public WidgetPresenter.Widget.Builder setAlias(String alias) {
      this.alias = alias;
      return this;
    }

    @Override
    public WidgetPresenter.Widget build() {
      // Collects the names of unset required properties; with no widget id the message is "Missing
      // required properties: widgetId".
      String missing = "";
      if (this.widgetId == null) {
        missing += " widgetId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new KeyWidgetModel(
          this.widgetId,
          this.keyName,
          this.alias);
    }
  }

}
