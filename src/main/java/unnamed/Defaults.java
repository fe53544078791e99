/*
 * Holds one shared, constant Bounds instance built from 22.
 */
package unnamed;

public final class Defaults {
  public static final Bounds defaultValue=new Bounds(22);
}
