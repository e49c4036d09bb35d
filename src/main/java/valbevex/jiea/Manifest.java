/*
 * Declares an empty nested permission class; no permission names are defined.
 */
package valbevex.jiea;

public final class Manifest {
  public static final class permission {
  }
}
