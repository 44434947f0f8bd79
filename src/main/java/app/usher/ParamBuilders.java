/*
 * Declares abstract Param, whose nested ParamBuilder declares setKeyId returning a builder and
 * build returning a Param.
 */
package app.usher;

public abstract class  ParamBuilders{
  public abstract static class Param{

  public static abstract class ParamBuilder {
    public abstract ParamBuilder setKeyId(int keyId);
    public abstract Param build();
  }
}}
