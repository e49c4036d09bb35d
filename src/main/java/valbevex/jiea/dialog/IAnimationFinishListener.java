/*
 * Declares an interface with no methods, which types can implement as a marker.
 */
package valbevex.jiea.dialog;

public interface IAnimationFinishListener {
}
