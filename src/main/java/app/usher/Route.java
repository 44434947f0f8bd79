/*
 * Abstract route and step types, each with an abstract Builder whose build returns its type.
 */
package app.usher;

public abstract class Route {

  public abstract static class Step {

    public abstract static class Builder {

      public abstract Step build();
    }
  }

  public abstract static class Builder {

    public abstract Route build();
  }
}
