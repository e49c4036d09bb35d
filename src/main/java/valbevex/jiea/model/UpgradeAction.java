/*
 * Public success flag and progress value, read and written directly because the class has no
 * accessors.
 */
package valbevex.jiea.model;

public class UpgradeAction {
    public boolean isSuccess;

    public int progress;
}
