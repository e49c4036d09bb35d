/*
 * Carries a receive flag and an action code between components, and the int constants name the
 * codes it uses.
 */
package valbevex.jiea.model;

public class MessageCenterEvent {
    /**
     * The codes run from 1 to 8 with no duplicates, so a new constant needs an unused value for
     * receivers to tell them apart.
     */
    public static final int DELETE_ACTION = 3;
    public static final int SELECT_ALL_ACTION = 1;
    public static final int SELECT_PART_MODE = 5;
    public static final int SELECT_ALL_MODE = 4;
    public static final int DELETE_MODE = 6;
    public static final int CANCEL_ACTION = 7;
    public static final int SHOW = 8;
    public static final int CANCEL_ALL_ACTION = 2;
    public int receiveFlag;
    public int action;

    public MessageCenterEvent() {
    }

    public MessageCenterEvent(int flag, int state) {
        this.receiveFlag = flag;
        this.action = state;
    }
}
