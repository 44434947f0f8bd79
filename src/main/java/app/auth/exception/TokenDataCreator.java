/*
 * Rebuilds a TokenData from a Parcel. It reads tagged fields until an end position is reached,
 * picks each field by the low 16 bits of its header int, and then builds a TokenData from whatever
 * values were collected.
 */
package app.auth.exception;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;

import d.u.v;

import java.util.ArrayList;

public final class TokenDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned int is used only as the parcel position that ends the field loop.
        int validate = v.b(parcel);
        // These defaults (0, null, false) stay in place for any field the parcel does not contain.
        int versionCode = 0;
        String token = null;
        Long issuedAt = null;
        boolean isPlusPageAccount = false;

        boolean isGooglePlusAccount = false;
        ArrayList<String> scoops = null;
        String signInUrl = null;

        while (parcel.dataPosition() < validate) {
            int field = parcel.readInt();
            // The mask keeps only the low 16 bits, so a header of 0x00080003 gives 0x00080003 &
            // 0xFFFF = 3 and selects case 3.
            switch (0xFFFF & field) {
                case 1:
                    versionCode = v.o(parcel, field);
                    break;
                case 2:
                    token = v.e(parcel, field);
                    break;
                case 3:
                    int length3 = v.q(parcel, field);
                    // A zero result leaves issuedAt null; otherwise a raw long is read from the
                    // parcel.
                    if (length3 != 0) {
                        v.c(parcel, length3, 8);
                        issuedAt = parcel.readLong();
                        break;
                    }
                    issuedAt = null;
                    break;
                case 4:
                    isPlusPageAccount = v.i(parcel, field);
                    break;
                case 5:
                    isGooglePlusAccount = v.i(parcel, field);
                    break;
                case 6:
                    scoops = v.g(parcel, field);
                    break;
                case 7:
                    signInUrl = v.e(parcel, field);
                    break;
                default:
                    // Ids outside 1 to 7 are passed to v.r instead of being stored, and the loop
                    // continues.
                    v.r(parcel, field);
            }
        }

        v.h(parcel, validate);
        // A parcel without field 3 yields a TokenData whose issuedAt is null.
        return new TokenData(
                versionCode, token, issuedAt, isPlusPageAccount,
                isGooglePlusAccount, scoops, signInUrl);
    }

    @Override
    public final Object[] newArray(int length) {
        // The new array's elements are all null, as Java initialises object arrays.
        return new TokenData[length];
    }
}
