/*
 * Empty class in the constants package; it declares no members.
 */
package valbevex.jiea.Constants;

public class NetConst {
}
