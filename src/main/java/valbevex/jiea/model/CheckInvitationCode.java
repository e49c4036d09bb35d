/*
 * Parcelable wrapper for one boolean flag, so it can be passed between Android components;
 * writeToParcel and the Parcel constructor behind CREATOR must stay a matching pair.
 */
package valbevex.jiea.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckInvitationCode implements Parcelable {

    private boolean isExist;

    public CheckInvitationCode() {
    }

    protected CheckInvitationCode(Parcel in) {
        // Reads back the single byte that writeToParcel wrote, and any nonzero byte counts as
        // true; any added field must be written and read in the same order on both sides.
        isExist = in.readByte() != 0;
    }

    public static final Creator<CheckInvitationCode> CREATOR = new Creator<CheckInvitationCode>() {
        @Override
        public CheckInvitationCode createFromParcel(Parcel in) {
            return new CheckInvitationCode(in);
        }

        @Override
        public CheckInvitationCode[] newArray(int size) {
            return new CheckInvitationCode[size];
        }
    };

    public boolean isIsExist() {
        return isExist;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isExist ? 1 : 0));
    }

    @Override
    public String toString() {
        return "CheckInvitationCode{" +
                "isExist=" + isExist +
                '}';
    }
}
